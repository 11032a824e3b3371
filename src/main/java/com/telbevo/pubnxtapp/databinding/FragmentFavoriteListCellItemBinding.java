/*
 * Gives typed access to the views of one favorite list cell, built from the
 * fragment_favorite_list_cell_item layout. inflate produces the tree and passes its root to bind,
 * which resolves fourteen child views by id and then calls the private constructor. Every public
 * field is therefore non-null for the instance's life. The root ConstraintLayout is exposed twice,
 * through getRoot and through listCell, because listCell is the root itself rather than a
 * looked-up child. Each instance binds one inflated cell, and nothing is shared between instances.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

@SuppressWarnings("all")
public final class FragmentFavoriteListCellItemBinding implements ViewBinding {
  /**
   * The cell's root. bind casts it to ConstraintLayout, so a root of another type fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authNameText;

  /**
   * Typed only as View, so callers get the general View API (size, visibility, layout params) and
   * nothing widget-specific.
   */
  @NonNull
  public final View dummyMargin;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView favoriteIconImageView;

  @NonNull
  public final RelativeLayout favoriteIconLayout;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final ImageView imageTimerFree;

  @NonNull
  public final FrameLayout itemImage;

  /**
   * The same object as rootView, so changes made through it affect the whole cell.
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
  public final ImageView upIcon;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private FragmentFavoriteListCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authNameText, @NonNull View dummyMargin, @NonNull View dummyView,
      @NonNull ImageView favoriteIconImageView, @NonNull RelativeLayout favoriteIconLayout,
      @NonNull ImageView freePassIcon, @NonNull ImageView imageTimerFree,
      @NonNull FrameLayout itemImage, @NonNull ConstraintLayout listCell,
      @NonNull ImageView readingHistoryChargeCompleted,
      @NonNull TextView readingHistoryChargeCountText,
      @NonNull ProgressBar readingHistoryChargeProgressbar, @NonNull ImageView titleImage,
      @NonNull TextView titleNameText, @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.authNameText = authNameText;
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
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce params from at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteListCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is always the cell's own root. Attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_favorite_list_cell_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListCellItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it holds the id that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and only a complete
    // pass reaches the return.
    missingId: {
      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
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
      RelativeLayout favoriteIconLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Not a lookup: the root itself is used, so id is not updated here. A wrong root type
      // surfaces at this cast as ClassCastException, not as the missing-view exception.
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

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // rootView is cast again, so the rootView and listCell fields end up referring to the same
      // object.
      return new FragmentFavoriteListCellItemBinding((ConstraintLayout) rootView, authNameText,
          dummyMargin, dummyView, favoriteIconImageView, favoriteIconLayout, freePassIcon,
          imageTimerFree, itemImage, listCell, readingHistoryChargeCompleted,
          readingHistoryChargeCountText, readingHistoryChargeProgressbar, titleImage,
          titleNameText, upIcon);
    }
    // Example: in a layout lacking up_icon, every earlier lookup passes and id equals R.id.up_icon
    // at the break, so the message ends with a name of the form package:id/up_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
