/*
 * Wraps one row of the rental story list in a view-binding holder. The holder keeps direct,
 * non-null references to the row's root and to twelve views found inside it. Both inflate
 * overloads finish in bind. bind looks up every required view by id in a fixed order, and it
 * either returns a fully filled instance or throws, naming the first id it could not find. All
 * fields are final, so an instance never changes after construction and nothing is observed or
 * rebound.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentBulkBuyingRentalStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final TextView limitedText;

  @NonNull
  public final View separatorNextStory;

  @NonNull
  public final View separatorNextVolume;

  @NonNull
  public final TextView storyNumberText;

  @NonNull
  public final TextView storyStateText;

  @NonNull
  public final TextView storyValueText;

  /**
   * This is the same object as the root view, not a separate child. bind assigns the cast root to
   * both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout titleStoryCell;

  @NonNull
  public final AppCompatImageView titleVolumeImage;

  @NonNull
  public final FrameLayout toggle;

  @NonNull
  public final FrameLayout toggleChecked;

  @NonNull
  public final ImageView toggleUncheck;

  @NonNull
  public final TextView unbuyableText;

  private FragmentBulkBuyingRentalStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinIconImage, @NonNull TextView limitedText,
      @NonNull View separatorNextStory, @NonNull View separatorNextVolume,
      @NonNull TextView storyNumberText, @NonNull TextView storyStateText,
      @NonNull TextView storyValueText, @NonNull ConstraintLayout titleStoryCell,
      @NonNull AppCompatImageView titleVolumeImage, @NonNull FrameLayout toggle,
      @NonNull FrameLayout toggleChecked, @NonNull ImageView toggleUncheck,
      @NonNull TextView unbuyableText) {
    this.rootView = rootView;
    this.coinIconImage = coinIconImage;
    this.limitedText = limitedText;
    this.separatorNextStory = separatorNextStory;
    this.separatorNextVolume = separatorNextVolume;
    this.storyNumberText = storyNumberText;
    this.storyStateText = storyStateText;
    this.storyValueText = storyValueText;
    this.titleStoryCell = titleStoryCell;
    this.titleVolumeImage = titleVolumeImage;
    this.toggle = toggle;
    this.toggleChecked = toggleChecked;
    this.toggleUncheck = toggleUncheck;
    this.unbuyableText = unbuyableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false even when the caller wants it attached. That
    // way the parent still supplies layout params, while root stays the row itself. Inflating with
    // true would return the parent instead, and bind would then search the wrong view. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bulk_buying_rental_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkBuyingRentalStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.coin_icon_image;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Each
      // step sets id before its lookup, so any break leaves the failing id behind.
      ImageView coinIconImage = ViewBindings.findChildViewById(rootView, id);
      if (coinIconImage == null) {
        break missingId;
      }

      id = R.id.limited_text;
      TextView limitedText = ViewBindings.findChildViewById(rootView, id);
      if (limitedText == null) {
        break missingId;
      }

      id = R.id.separator_next_story;
      View separatorNextStory = ViewBindings.findChildViewById(rootView, id);
      if (separatorNextStory == null) {
        break missingId;
      }

      id = R.id.separator_next_volume;
      View separatorNextVolume = ViewBindings.findChildViewById(rootView, id);
      if (separatorNextVolume == null) {
        break missingId;
      }

      id = R.id.story_number_text;
      TextView storyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (storyNumberText == null) {
        break missingId;
      }

      id = R.id.story_state_text;
      TextView storyStateText = ViewBindings.findChildViewById(rootView, id);
      if (storyStateText == null) {
        break missingId;
      }

      id = R.id.story_value_text;
      TextView storyValueText = ViewBindings.findChildViewById(rootView, id);
      if (storyValueText == null) {
        break missingId;
      }

      // No lookup is done here because the cell is the root itself, and id keeps the previous
      // value. A root that is not a ConstraintLayout fails with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout titleStoryCell = (ConstraintLayout) rootView;

      id = R.id.title_volume_image;
      AppCompatImageView titleVolumeImage = ViewBindings.findChildViewById(rootView, id);
      if (titleVolumeImage == null) {
        break missingId;
      }

      id = R.id.toggle;
      FrameLayout toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_checked;
      FrameLayout toggleChecked = ViewBindings.findChildViewById(rootView, id);
      if (toggleChecked == null) {
        break missingId;
      }

      id = R.id.toggle_uncheck;
      ImageView toggleUncheck = ViewBindings.findChildViewById(rootView, id);
      if (toggleUncheck == null) {
        break missingId;
      }

      id = R.id.unbuyable_text;
      TextView unbuyableText = ViewBindings.findChildViewById(rootView, id);
      if (unbuyableText == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded, so every field of the new
      // instance is non-null.
      return new FragmentBulkBuyingRentalStoryItemBinding((ConstraintLayout) rootView, coinIconImage,
          limitedText, separatorNextStory, separatorNextVolume, storyNumberText, storyStateText,
          storyValueText, titleStoryCell, titleVolumeImage, toggle, toggleChecked, toggleUncheck,
          unbuyableText);
    }
    // The last id tried is turned into its resource name for the message. For example, a row
    // without toggle_checked gets past toggle, stops there and reports toggle_checked's name.
    // Views later in the order, such as toggle_uncheck and unbuyable_text, are never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
