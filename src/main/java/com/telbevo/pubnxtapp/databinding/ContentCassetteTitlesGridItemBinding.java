/*
 * Holds direct references to the eight views of a titles grid item whose root is a
 * ConstraintLayout. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each child by id in a
 * fixed order and builds the binding only when all of them are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class ContentCassetteTitlesGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final View gridTitleSpace;

  @NonNull
  public final View gridTopSpace;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView upIcon;

  private ContentCassetteTitlesGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freeIcon, @NonNull ImageView freePassIcon, @NonNull TextView genreText,
      @NonNull View gridTitleSpace, @NonNull View gridTopSpace, @NonNull ImageView titleImage,
      @NonNull TextView titleText, @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.freeIcon = freeIcon;
    this.freePassIcon = freePassIcon;
    this.genreText = genreText;
    this.gridTitleSpace = gridTitleSpace;
    this.gridTopSpace = gridTopSpace;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent-derived
   * layout parameters until it is added somewhere.
   */
  @NonNull
  public static ContentCassetteTitlesGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCassetteTitlesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true; the parent only supplies
    // layout parameters here, and the explicit addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_cassette_titles_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCassetteTitlesGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block on the first null keeps
    // that id for the error message; later views are not searched.
    missingId: {
      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.genre_text;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.grid_title_space;
      View gridTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (gridTitleSpace == null) {
        break missingId;
      }

      id = R.id.grid_top_space;
      View gridTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (gridTopSpace == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException even when every child is found.
      return new ContentCassetteTitlesGridItemBinding((ConstraintLayout) rootView, freeIcon,
          freePassIcon, genreText, gridTitleSpace, gridTopSpace, titleImage, titleText, upIcon);
    }
    // Resolves the int id of the missing view to its resource name, e.g. a grid item without the
    // up icon reports the up_icon name after all seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
