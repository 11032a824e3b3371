/*
 * Binds the reading-history cell layout, exposing sixteen child views plus the root as typed final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order, stops at the first one absent and throws with that id's resource name. The
 * root is stored both privately as rootView and publicly as listCell, so listCell and getRoot
 * return the same object. Once an instance exists, no field is null.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentReadingHistoryCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final FrameLayout checkToggle;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dummyMargin;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView favoriteIconImageView;

  @NonNull
  public final FrameLayout favoriteIconLayout;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final ImageView imageTimerFree;

  @NonNull
  public final FrameLayout itemImage;

  /**
   * The same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout listCell;

  @NonNull
  public final ImageView readingHistoryChargeCompleted;

  @NonNull
  public final TextView readingHistoryChargeCountText;

  @NonNull
  public final ProgressBar readingHistoryChargeProgressbar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final ImageView toggleChecked;

  @NonNull
  public final ImageView upIcon;

  /**
   * bind always passes the same view for rootView and listCell.
   */
  private FragmentReadingHistoryCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authNameText, @NonNull FrameLayout checkToggle,
      @NonNull View dummyMargin, @NonNull View dummyView, @NonNull ImageView favoriteIconImageView,
      @NonNull FrameLayout favoriteIconLayout, @NonNull ImageView freePassIcon,
      @NonNull ImageView imageTimerFree, @NonNull FrameLayout itemImage,
      @NonNull ConstraintLayout listCell, @NonNull ImageView readingHistoryChargeCompleted,
      @NonNull TextView readingHistoryChargeCountText,
      @NonNull ProgressBar readingHistoryChargeProgressbar, @NonNull ImageView titleImage,
      @NonNull TextView titleNameText, @NonNull ImageView toggleChecked,
      @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.authNameText = authNameText;
    this.checkToggle = checkToggle;
    this.dummyMargin = dummyMargin;
    this.dummyView = dummyView;
    this.favoriteIconImageView = favoriteIconImageView;
    this.favoriteIconLayout = favoriteIconLayout;
    this.freePassIcon = freePassIcon;
    this.imageTimerFree = imageTimerFree;
    this.itemImage = itemImage;
    this.listCell = listCell;
    this.readingHistoryChargeCompleted = readingHistoryChargeCompleted;
    this.readingHistoryChargeCountText = readingHistoryChargeCountText;
    this.readingHistoryChargeProgressbar = readingHistoryChargeProgressbar;
    this.titleImage = titleImage;
    this.titleNameText = titleNameText;
    this.toggleChecked = toggleChecked;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no parent layout params until the caller adds
   * it.
   */
  @NonNull
  public static FragmentReadingHistoryCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingHistoryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but never attached by the inflater, so root is
    // always the cell's own root. Attachment happens below only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading_history_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a reused list cell root.
   */
  @NonNull
  public static FragmentReadingHistoryCellItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view; if
      // favorite_icon_layout is absent, the five lookups before it succeeded and the message names
      // favorite_icon_layout. A child found with the right id but the wrong class fails instead
      // with ClassCastException on assignment.
      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.checkToggle;
      FrameLayout checkToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkToggle == null) {
        break missingId;
      }

      id = R.id.dummy_margin;
      View dummyMargin = ViewBindings.findChildViewById(rootView, id);
      if (dummyMargin == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.favorite_icon_imageView;
      ImageView favoriteIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconImageView == null) {
        break missingId;
      }

      id = R.id.favorite_icon_layout;
      FrameLayout favoriteIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconLayout == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.image_timer_free;
      ImageView imageTimerFree = ViewBindings.findChildViewById(rootView, id);
      if (imageTimerFree == null) {
        break missingId;
      }

      id = R.id.item_image;
      FrameLayout itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // listCell needs no lookup because the root itself is used. This cast throws
      // ClassCastException, not the missing-view exception, if the root is not a ConstraintLayout,
      // and the same cast is repeated when building the instance.
      ConstraintLayout listCell = (ConstraintLayout) rootView;

      id = R.id.reading_history_charge_completed;
      ImageView readingHistoryChargeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (readingHistoryChargeCompleted == null) {
        break missingId;
      }

      id = R.id.reading_history_charge_count_text;
      TextView readingHistoryChargeCountText = ViewBindings.findChildViewById(rootView, id);
      if (readingHistoryChargeCountText == null) {
        break missingId;
      }

      id = R.id.reading_history_charge_progressbar;
      ProgressBar readingHistoryChargeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (readingHistoryChargeProgressbar == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.toggle_checked;
      ImageView toggleChecked = ViewBindings.findChildViewById(rootView, id);
      if (toggleChecked == null) {
        break missingId;
      }

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups returned views.
      return new FragmentReadingHistoryCellItemBinding((ConstraintLayout) rootView, authNameText,
          checkToggle, dummyMargin, dummyView, favoriteIconImageView, favoriteIconLayout,
          freePassIcon, imageTimerFree, itemImage, listCell, readingHistoryChargeCompleted,
          readingHistoryChargeCountText, readingHistoryChargeProgressbar, titleImage,
          titleNameText, toggleChecked, upIcon);
    }
    // Resolves the recorded id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
