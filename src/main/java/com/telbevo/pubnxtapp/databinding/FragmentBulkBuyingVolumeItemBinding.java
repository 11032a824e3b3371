/*
 * Holds direct references to every child view of one bulk-buying volume row, looked up once by id
 * so callers avoid repeated findViewById calls. inflate creates the row from its layout resource
 * and passes the new root to bind. bind checks that each required view exists before building the
 * instance, so a layout lacking any of them fails at bind time rather than later. The row's outer
 * ConstraintLayout is exposed both as the root and as titleStoryCell, which are the same object.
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

public final class FragmentBulkBuyingVolumeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final View separatorNextStory;

  @NonNull
  public final View separatorNextVolume;

  @NonNull
  public final TextView storyNumberText;

  @NonNull
  public final TextView storyValueText;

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

  /**
   * Private so instances only come from bind, which has already verified that every view is
   * non-null.
   */
  private FragmentBulkBuyingVolumeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinIconImage, @NonNull View separatorNextStory,
      @NonNull View separatorNextVolume, @NonNull TextView storyNumberText,
      @NonNull TextView storyValueText, @NonNull ConstraintLayout titleStoryCell,
      @NonNull AppCompatImageView titleVolumeImage, @NonNull FrameLayout toggle,
      @NonNull FrameLayout toggleChecked, @NonNull ImageView toggleUncheck,
      @NonNull TextView unbuyableText) {
    this.rootView = rootView;
    this.coinIconImage = coinIconImage;
    this.separatorNextStory = separatorNextStory;
    this.separatorNextVolume = separatorNextVolume;
    this.storyNumberText = storyNumberText;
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
  public static FragmentBulkBuyingVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row is created without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkBuyingVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while still returning
    // the row itself rather than the parent. Attaching happens separately below, and parent must
    // then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bulk_buying_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkBuyingVolumeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // Each lookup sets id before searching, so a break carries the id that failed; e.g. if
    // separator_next_volume is absent, id still holds R.id.separator_next_volume and the exception
    // names it.
    missingId: {
      id = R.id.coin_icon_image;
      ImageView coinIconImage = ViewBindings.findChildViewById(rootView, id);
      if (coinIconImage == null) {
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

      id = R.id.story_value_text;
      TextView storyValueText = ViewBindings.findChildViewById(rootView, id);
      if (storyValueText == null) {
        break missingId;
      }

      // The row's root is itself the cell, so it is cast rather than looked up; a root that is not
      // a ConstraintLayout throws ClassCastException here.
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

      // Reached only when all ten lookups found their view.
      return new FragmentBulkBuyingVolumeItemBinding((ConstraintLayout) rootView, coinIconImage,
          separatorNextStory, separatorNextVolume, storyNumberText, storyValueText, titleStoryCell,
          titleVolumeImage, toggle, toggleChecked, toggleUncheck, unbuyableText);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
