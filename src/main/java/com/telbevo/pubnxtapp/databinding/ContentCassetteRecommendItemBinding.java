/*
 * Wraps an inflated content_cassette_recommend_item layout: a LinearLayout root with a title image
 * and title text plus three icon ImageViews. inflate always finishes in bind, which looks up the
 * five children in order. bind either returns a complete binding or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Instances are only created by bind, because the constructor is private.
 */
public final class ContentCassetteRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView upIcon;

  private ContentCassetteRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView freeIcon, @NonNull ImageView freePassIcon,
      @NonNull ImageView titleImage, @NonNull TextView titleText, @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.freeIcon = freeIcon;
    this.freePassIcon = freePassIcon;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCassetteRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCassetteRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_cassette_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCassetteRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // A failed lookup leaves its id in id and jumps past the return to the error path.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // five children were found.
      return new ContentCassetteRecommendItemBinding((LinearLayout) rootView, freeIcon,
          freePassIcon, titleImage, titleText, upIcon);
    }
    // For example, a layout that lacks up_icon reaches this line after the four earlier lookups
    // succeed, and is reported under that name in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
