/*
 * Gives typed access to the views of the title_volume_cell layout, whose root is a
 * ConstraintLayout. The inflate overloads only create the view tree and hand it to bind. bind
 * finds each required child by id in a fixed order, and the first one absent stops the search with
 * a NullPointerException naming that id. The resulting object holds only final view references, so
 * it has no state to refresh or invalidate.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class TitleVolumeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout markOfMiddleReading;

  @NonNull
  public final RelativeLayout readButton;

  @NonNull
  public final TextView readButtonText;

  @NonNull
  public final AppCompatImageView readCoinImage;

  @NonNull
  public final RelativeLayout readTrial;

  @NonNull
  public final RelativeLayout readTrialHide;

  @NonNull
  public final TextView readTrialText;

  @NonNull
  public final ConstraintLayout titleVolumeCell;

  @NonNull
  public final AppCompatImageView titleVolumeShoei;

  @NonNull
  public final RelativeLayout useCoinButton;

  @NonNull
  public final TextView useCoinButtonText;

  @NonNull
  public final TextView volumeNumber;

  private TitleVolumeCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout markOfMiddleReading, @NonNull RelativeLayout readButton,
      @NonNull TextView readButtonText, @NonNull AppCompatImageView readCoinImage,
      @NonNull RelativeLayout readTrial, @NonNull RelativeLayout readTrialHide,
      @NonNull TextView readTrialText, @NonNull ConstraintLayout titleVolumeCell,
      @NonNull AppCompatImageView titleVolumeShoei, @NonNull RelativeLayout useCoinButton,
      @NonNull TextView useCoinButtonText, @NonNull TextView volumeNumber) {
    this.rootView = rootView;
    this.markOfMiddleReading = markOfMiddleReading;
    this.readButton = readButton;
    this.readButtonText = readButtonText;
    this.readCoinImage = readCoinImage;
    this.readTrial = readTrial;
    this.readTrialHide = readTrialHide;
    this.readTrialText = readTrialText;
    this.titleVolumeCell = titleVolumeCell;
    this.titleVolumeShoei = titleVolumeShoei;
    this.useCoinButton = useCoinButton;
    this.useCoinButtonText = useCoinButtonText;
    this.volumeNumber = volumeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleVolumeCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the view comes back unattached, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleVolumeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false, so inflate
    // returns the cell root and not the parent. With true, bind would be handed the parent and
    // would fail.
    View root = inflater.inflate(R.layout.title_volume_cell, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleVolumeCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if mark_of_middle_reading and read_button are found but read_button_text is not,
    // the break leaves id equal to R.id.read_button_text, and the remaining lookups are skipped.
    missingId: {
      id = R.id.mark_of_middle_reading;
      // The lookup searches the root's descendants. Because the checks run in this order, only the
      // first missing id is reported even when several views are absent.
      LinearLayout markOfMiddleReading = ViewBindings.findChildViewById(rootView, id);
      if (markOfMiddleReading == null) {
        break missingId;
      }

      id = R.id.read_button;
      RelativeLayout readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.read_button_text;
      TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
      if (readButtonText == null) {
        break missingId;
      }

      id = R.id.read_coin_image;
      AppCompatImageView readCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (readCoinImage == null) {
        break missingId;
      }

      id = R.id.read_trial;
      RelativeLayout readTrial = ViewBindings.findChildViewById(rootView, id);
      if (readTrial == null) {
        break missingId;
      }

      id = R.id.read_trial_hide;
      RelativeLayout readTrialHide = ViewBindings.findChildViewById(rootView, id);
      if (readTrialHide == null) {
        break missingId;
      }

      id = R.id.read_trial_text;
      TextView readTrialText = ViewBindings.findChildViewById(rootView, id);
      if (readTrialText == null) {
        break missingId;
      }

      // The root itself serves as this view, so it takes no lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout titleVolumeCell = (ConstraintLayout) rootView;

      id = R.id.title_volume_shoei;
      AppCompatImageView titleVolumeShoei = ViewBindings.findChildViewById(rootView, id);
      if (titleVolumeShoei == null) {
        break missingId;
      }

      id = R.id.use_coin_button;
      RelativeLayout useCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (useCoinButton == null) {
        break missingId;
      }

      id = R.id.use_coin_button_text;
      TextView useCoinButtonText = ViewBindings.findChildViewById(rootView, id);
      if (useCoinButtonText == null) {
        break missingId;
      }

      id = R.id.volume_number;
      TextView volumeNumber = ViewBindings.findChildViewById(rootView, id);
      if (volumeNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as titleVolumeCell, so both
      // fields hold the same object.
      return new TitleVolumeCellBinding((ConstraintLayout) rootView, markOfMiddleReading,
          readButton, readButtonText, readCoinImage, readTrial, readTrialHide, readTrialText,
          titleVolumeCell, titleVolumeShoei, useCoinButton, useCoinButtonText, volumeNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
