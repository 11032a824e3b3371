/*
 * Binds one row of the bulk story list to typed, non-null view references: the root
 * ConstraintLayout plus twelve views found inside it. Both inflate overloads create the row and
 * pass it to bind. bind is the only path to the private constructor. bind checks each required
 * view in a fixed order and returns a complete holder only when all are present; otherwise it
 * throws with the name of the first missing id. The holder is immutable and never observes or
 * updates its views.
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

public final class FragmentBulkBuyingStoryItemBinding implements ViewBinding {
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
   * This aliases the root view: bind casts rootView once for this field and again for rootView
   * itself.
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

  private FragmentBulkBuyingStoryItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBulkBuyingStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the row gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkBuyingStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params. This keeps root
    // as the row instead of the parent that an attached inflate would return. addView then
    // attaches it when asked. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bulk_buying_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkBuyingStoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.coin_icon_image;
      // id is updated before every lookup, and findChildViewById returns null when nothing under
      // rootView has that id. A break therefore always carries the id that failed.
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

      // The row root is used directly and id is left as it was. A root of another type throws
      // ClassCastException here instead of reaching the missing-view message.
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

      // Every lookup above succeeded to get here, so none of the constructor arguments is null.
      return new FragmentBulkBuyingStoryItemBinding((ConstraintLayout) rootView, coinIconImage,
          limitedText, separatorNextStory, separatorNextVolume, storyNumberText, storyStateText,
          storyValueText, titleStoryCell, titleVolumeImage, toggle, toggleChecked, toggleUncheck,
          unbuyableText);
    }
    // The failing id is converted to its resource name for the exception text. For instance, if
    // story_state_text is absent, the checks stop after story_number_text and report
    // story_state_text. Later ids such as title_volume_image are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
