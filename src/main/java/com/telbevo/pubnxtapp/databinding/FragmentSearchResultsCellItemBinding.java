/*
 * Holds the views of one keyword search result row: the cover image, the title and author names,
 * the good icon and count, and three badges (charge-free, free pass, and the UP or NEW update
 * mark). bind requires all eight and throws naming the first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentSearchResultsCellItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final ImageView chargeFreeIconImageView;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final ImageView goodIconImageView;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final ImageView updateTypeIcon;

  private FragmentSearchResultsCellItemBinding(@NonNull View rootView,
      @NonNull TextView authNameText, @NonNull ImageView chargeFreeIconImageView,
      @NonNull ImageView freePassIcon, @NonNull TextView goodCountText,
      @NonNull ImageView goodIconImageView, @NonNull AppCompatImageView titleImage,
      @NonNull TextView titleNameText, @NonNull ImageView updateTypeIcon) {
    this.rootView = rootView;
    this.authNameText = authNameText;
    this.chargeFreeIconImageView = chargeFreeIconImageView;
    this.freePassIcon = freePassIcon;
    this.goodCountText = goodCountText;
    this.goodIconImageView = goodIconImageView;
    this.titleImage = titleImage;
    this.titleNameText = titleNameText;
    this.updateTypeIcon = updateTypeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_results_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsCellItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.charge_free_icon_image_view;
      ImageView chargeFreeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargeFreeIconImageView == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.good_count_text;
      TextView goodCountText = ViewBindings.findChildViewById(rootView, id);
      if (goodCountText == null) {
        break missingId;
      }

      id = R.id.good_icon_image_view;
      ImageView goodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodIconImageView == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.update_type_icon;
      ImageView updateTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeIcon == null) {
        break missingId;
      }

      return new FragmentSearchResultsCellItemBinding(rootView, authNameText,
          chargeFreeIconImageView, freePassIcon, goodCountText, goodIconImageView, titleImage,
          titleNameText, updateTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
