/*
 * Binds one row of the dialog_mission_item layout, rooted at a ConstraintLayout, to typed
 * references for its eleven views. inflate produces the row and hands it to bind, which looks up
 * each required direct child in turn and throws, naming the id, at the first one that is absent.
 * The row root doubles as the listCell field, so getRoot and listCell refer to one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogMissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView linkButton;

  @NonNull
  public final AppCompatImageView linkText;

  /**
   * Same object as rootView; the row root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout listCell;

  /**
   * Typed only as View, so whatever class the layout places under R.id.mission is accepted without
   * a cast check.
   */
  @NonNull
  public final View mission;

  @NonNull
  public final ImageView missionClear;

  @NonNull
  public final AppCompatImageView missionClearImage;

  @NonNull
  public final ImageView missionCoin;

  @NonNull
  public final AppCompatImageView missionCoinImage;

  @NonNull
  public final TextView missionCoinText;

  @NonNull
  public final TextView missionCount;

  @NonNull
  public final TextView missionName;

  private DialogMissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView linkButton, @NonNull AppCompatImageView linkText,
      @NonNull ConstraintLayout listCell, @NonNull View mission, @NonNull ImageView missionClear,
      @NonNull AppCompatImageView missionClearImage, @NonNull ImageView missionCoin,
      @NonNull AppCompatImageView missionCoinImage, @NonNull TextView missionCoinText,
      @NonNull TextView missionCount, @NonNull TextView missionName) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.linkText = linkText;
    this.listCell = listCell;
    this.mission = mission;
    this.missionClear = missionClear;
    this.missionClearImage = missionClearImage;
    this.missionCoin = missionCoin;
    this.missionCoinImage = missionCoinImage;
    this.missionCoinText = missionCoinText;
    this.missionCount = missionCount;
    this.missionName = missionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating with attach false, so bind receives the row root; a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_mission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissionItemBinding bind(@NonNull View rootView) {
    // Only direct children of the root are searched; the first missing view is reported.
    int id;
    // id is updated before every lookup, so on a break it names the missing view; if only
    // mission_coin_text were absent, every earlier lookup succeeds and the message names
    // R.id.mission_coin_text.
    missingId: {
      id = R.id.link_button;
      ImageView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.link_text;
      AppCompatImageView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // No lookup here, so this step never breaks; a root of another type throws
      // ClassCastException.
      ConstraintLayout listCell = (ConstraintLayout) rootView;

      id = R.id.mission;
      View mission = ViewBindings.findChildViewById(rootView, id);
      if (mission == null) {
        break missingId;
      }

      id = R.id.mission_clear;
      ImageView missionClear = ViewBindings.findChildViewById(rootView, id);
      if (missionClear == null) {
        break missingId;
      }

      id = R.id.mission_clear_image;
      AppCompatImageView missionClearImage = ViewBindings.findChildViewById(rootView, id);
      if (missionClearImage == null) {
        break missingId;
      }

      id = R.id.mission_coin;
      ImageView missionCoin = ViewBindings.findChildViewById(rootView, id);
      if (missionCoin == null) {
        break missingId;
      }

      id = R.id.mission_coin_image;
      AppCompatImageView missionCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (missionCoinImage == null) {
        break missingId;
      }

      id = R.id.mission_coin_text;
      TextView missionCoinText = ViewBindings.findChildViewById(rootView, id);
      if (missionCoinText == null) {
        break missingId;
      }

      id = R.id.mission_count;
      TextView missionCount = ViewBindings.findChildViewById(rootView, id);
      if (missionCount == null) {
        break missingId;
      }

      id = R.id.mission_name;
      TextView missionName = ViewBindings.findChildViewById(rootView, id);
      if (missionName == null) {
        break missingId;
      }

      // listCell appears twice because it fills both the root slot and the public listCell field.
      return new DialogMissionItemBinding(listCell, linkButton, linkText, listCell,
          mission, missionClear, missionClearImage, missionCoin, missionCoinImage, missionCoinText,
          missionCount, missionName);
    }
    // Only reached by break, after which id holds the first required id that was not found.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
