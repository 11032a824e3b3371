/*
 * Plain view binding for the fragment_search_tag_results_cell_item layout, whose root is a
 * ConstraintLayout holding thirteen named child views. inflate always inflates detached, then adds
 * the root to the parent by hand, and both inflate paths end in bind. bind looks up each child id
 * in a fixed order inside a labelled block. The first lookup that returns null breaks out, and the
 * id being searched for becomes a resource name in the NullPointerException message. The private
 * constructor runs only when all thirteen lookups succeed, so every public field is non-null.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentSearchTagResultsCellItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final ImageView goodIconImageView;

  @NonNull
  public final Space informationInnerTopSpace;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final ImageView matebaIconImageView;

  @NonNull
  public final LinearLayout matebaIconLayout;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final LinearLayout titleNameTextArea;

  @NonNull
  public final ImageView upIcon;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores the references.
   */
  private FragmentSearchTagResultsCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authLayout, @NonNull TextView authNameText,
      @NonNull ImageView freePassIcon, @NonNull TextView goodCountText,
      @NonNull ImageView goodIconImageView, @NonNull Space informationInnerTopSpace,
      @NonNull LinearLayout informationLayout, @NonNull ImageView matebaIconImageView,
      @NonNull LinearLayout matebaIconLayout, @NonNull AppCompatImageView titleImage,
      @NonNull TextView titleNameText, @NonNull LinearLayout titleNameTextArea,
      @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.authNameText = authNameText;
    this.freePassIcon = freePassIcon;
    this.goodCountText = goodCountText;
    this.goodIconImageView = goodIconImageView;
    this.informationInnerTopSpace = informationInnerTopSpace;
    this.informationLayout = informationLayout;
    this.matebaIconImageView = matebaIconImageView;
    this.matebaIconLayout = matebaIconLayout;
    this.titleImage = titleImage;
    this.titleNameText = titleNameText;
    this.titleNameTextArea = titleNameTextArea;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTagResultsCellItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTagResultsCellItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent, which is the view bind needs. Attaching is done on the next step instead.
    View root = inflater.inflate(R.layout.fragment_search_tag_results_cell_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTagResultsCellItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Example: if every view up to title_name_text is found but title_name_text_area is not, id is
    // R.id.title_name_text_area at the break and the thrown message names that resource.
    missingId: {
      id = R.id.auth_layout;
      // findChildViewById searches the children of rootView, not rootView itself.
      LinearLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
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

      id = R.id.good_icon_imageView;
      ImageView goodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodIconImageView == null) {
        break missingId;
      }

      id = R.id.information_inner_top_space;
      Space informationInnerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (informationInnerTopSpace == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.mateba_icon_imageView;
      ImageView matebaIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (matebaIconImageView == null) {
        break missingId;
      }

      id = R.id.mateba_icon_layout;
      LinearLayout matebaIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (matebaIconLayout == null) {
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

      id = R.id.title_name_text_area;
      LinearLayout titleNameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTextArea == null) {
        break missingId;
      }

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentSearchTagResultsCellItemBinding((ConstraintLayout) rootView, authLayout,
          authNameText, freePassIcon, goodCountText, goodIconImageView, informationInnerTopSpace,
          informationLayout, matebaIconImageView, matebaIconLayout, titleImage, titleNameText,
          titleNameTextArea, upIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces as this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
