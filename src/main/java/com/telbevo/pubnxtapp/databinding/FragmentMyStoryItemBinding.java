/*
 * Gives typed access to a row from fragment_my_story_item whose views come in three numbered sets,
 * each with a LinearLayout, an ImageView and a TextView, under a ConstraintLayout root. inflate
 * creates the row and delegates to bind, and bind locates all nine children before constructing
 * the object. The nine children are checked in a fixed order. If any one of them is absent, bind
 * throws instead of returning a partly filled binding. One instance therefore serves as a complete
 * handle on one inflated row.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Every field refers to a view inside the single tree passed to bind; a new row tree needs its own
 * binding.
 */
public final class FragmentMyStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The suffixes 1 to 3 match across contentItem, titleImage and titleName fields, so code that
   * fills one numbered set touches the three fields with the same suffix.
   */
  @NonNull
  public final LinearLayout contentItem1;

  @NonNull
  public final LinearLayout contentItem2;

  @NonNull
  public final LinearLayout contentItem3;

  @NonNull
  public final ImageView titleImage1;

  @NonNull
  public final ImageView titleImage2;

  @NonNull
  public final ImageView titleImage3;

  @NonNull
  public final TextView titleName1;

  @NonNull
  public final TextView titleName2;

  @NonNull
  public final TextView titleName3;

  /**
   * Only reachable from bind, after all nine lookups succeeded.
   */
  private FragmentMyStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentItem1, @NonNull LinearLayout contentItem2,
      @NonNull LinearLayout contentItem3, @NonNull ImageView titleImage1,
      @NonNull ImageView titleImage2, @NonNull ImageView titleImage3, @NonNull TextView titleName1,
      @NonNull TextView titleName2, @NonNull TextView titleName3) {
    this.rootView = rootView;
    this.contentItem1 = contentItem1;
    this.contentItem2 = contentItem2;
    this.contentItem3 = contentItem3;
    this.titleImage1 = titleImage1;
    this.titleImage2 = titleImage2;
    this.titleImage3 = titleImage3;
    this.titleName1 = titleName1;
    this.titleName2 = titleName2;
    this.titleName3 = titleName3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned ConstraintLayout is the same object bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentMyStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root against it; when this
    // is a list row, the list itself attaches it later, so callers there pass false.
    View root = inflater.inflate(R.layout.fragment_my_story_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run through all three containers first, then the three images, then the three
      // names, so with several views missing the error names the earliest one in that order.
      id = R.id.content_item_1;
      LinearLayout contentItem1 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem1 == null) {
        break missingId;
      }

      id = R.id.content_item_2;
      LinearLayout contentItem2 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem2 == null) {
        break missingId;
      }

      id = R.id.content_item_3;
      LinearLayout contentItem3 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem3 == null) {
        break missingId;
      }

      id = R.id.title_image_1;
      ImageView titleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (titleImage1 == null) {
        break missingId;
      }

      id = R.id.title_image_2;
      ImageView titleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (titleImage2 == null) {
        break missingId;
      }

      id = R.id.title_image_3;
      ImageView titleImage3 = ViewBindings.findChildViewById(rootView, id);
      if (titleImage3 == null) {
        break missingId;
      }

      id = R.id.title_name_1;
      TextView titleName1 = ViewBindings.findChildViewById(rootView, id);
      if (titleName1 == null) {
        break missingId;
      }

      id = R.id.title_name_2;
      TextView titleName2 = ViewBindings.findChildViewById(rootView, id);
      if (titleName2 == null) {
        break missingId;
      }

      id = R.id.title_name_3;
      TextView titleName3 = ViewBindings.findChildViewById(rootView, id);
      if (titleName3 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentMyStoryItemBinding((ConstraintLayout) rootView, contentItem1, contentItem2,
          contentItem3, titleImage1, titleImage2, titleImage3, titleName1, titleName2, titleName3);
    }
    // The numeric id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
