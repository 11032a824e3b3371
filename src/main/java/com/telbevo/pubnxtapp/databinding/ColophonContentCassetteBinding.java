/*
 * Wraps an inflated colophon_content_cassette layout and exposes fifteen typed child views: a name
 * label, a grid, and three items that each have genre text, an image and a name. Callers either
 * inflate the layout through inflate, which always ends in bind, or pass an already inflated root
 * straight to bind. bind resolves every child once, in a fixed order, and either returns a fully
 * populated instance or throws, so no instance is ever built with a missing view. All fields are
 * final, so the references stay fixed for the life of the binding.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ColophonContentCassetteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentCassetteName;

  @NonNull
  public final GridLayout contentGridLayout;

  @NonNull
  public final ConstraintLayout contentItem1;

  @NonNull
  public final ConstraintLayout contentItem2;

  @NonNull
  public final ConstraintLayout contentItem3;

  @NonNull
  public final TextView titleGenre1;

  @NonNull
  public final TextView titleGenre2;

  @NonNull
  public final TextView titleGenre3;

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
   * Only bind calls this, and only after every lookup has returned non-null; the constructor does
   * no checking of its own.
   */
  private ColophonContentCassetteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentCassetteName, @NonNull GridLayout contentGridLayout,
      @NonNull ConstraintLayout contentItem1, @NonNull ConstraintLayout contentItem2,
      @NonNull ConstraintLayout contentItem3, @NonNull TextView titleGenre1,
      @NonNull TextView titleGenre2, @NonNull TextView titleGenre3, @NonNull ImageView titleImage1,
      @NonNull ImageView titleImage2, @NonNull ImageView titleImage3,
      @NonNull TextView titleName1, @NonNull TextView titleName2, @NonNull TextView titleName3) {
    this.rootView = rootView;
    this.contentCassetteName = contentCassetteName;
    this.contentGridLayout = contentGridLayout;
    this.contentItem1 = contentItem1;
    this.contentItem2 = contentItem2;
    this.contentItem3 = contentItem3;
    this.titleGenre1 = titleGenre1;
    this.titleGenre2 = titleGenre2;
    this.titleGenre3 = titleGenre3;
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
    return rootView;
  }

  @NonNull
  public static ColophonContentCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColophonContentCassetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout params
    // and the returned view is the inflated root, not the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.colophon_content_cassette, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColophonContentCassetteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was not found;
    // only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.content_cassette_name;
      // Lookups search beneath rootView. A view that has the id but is of another class fails this
      // assignment with a ClassCastException instead of taking the missing-view path.
      TextView contentCassetteName = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteName == null) {
        break missingId;
      }

      id = R.id.content_grid_layout;
      GridLayout contentGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentGridLayout == null) {
        break missingId;
      }

      id = R.id.content_item_1;
      ConstraintLayout contentItem1 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem1 == null) {
        break missingId;
      }

      id = R.id.content_item_2;
      ConstraintLayout contentItem2 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem2 == null) {
        break missingId;
      }

      id = R.id.content_item_3;
      ConstraintLayout contentItem3 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem3 == null) {
        break missingId;
      }

      id = R.id.title_genre_1;
      TextView titleGenre1 = ViewBindings.findChildViewById(rootView, id);
      if (titleGenre1 == null) {
        break missingId;
      }

      id = R.id.title_genre_2;
      TextView titleGenre2 = ViewBindings.findChildViewById(rootView, id);
      if (titleGenre2 == null) {
        break missingId;
      }

      id = R.id.title_genre_3;
      TextView titleGenre3 = ViewBindings.findChildViewById(rootView, id);
      if (titleGenre3 == null) {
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

      // rootView is cast to ConstraintLayout, so bind accepts only a root of that type; any other
      // root throws ClassCastException even after all fifteen lookups succeed.
      return new ColophonContentCassetteBinding((ConstraintLayout) rootView, contentCassetteName,
          contentGridLayout, contentItem1, contentItem2, contentItem3, titleGenre1, titleGenre2,
          titleGenre3, titleImage1, titleImage2, titleImage3, titleName1, titleName2, titleName3);
    }
    // Turns the numeric id into its full resource name, so a layout that lacks title_name_2 is
    // reported under that name, with its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
