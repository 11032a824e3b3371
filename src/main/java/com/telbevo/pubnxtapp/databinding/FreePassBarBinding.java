/*
 * Gives typed, final references to the views of the free_pass_bar layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also be called directly on a tree that already exists. bind checks that the count text, the
 * icon and the info image are present; if one is absent it throws, naming the first one missing.
 * The root ConstraintLayout is reachable through both getRoot() and freePassLayout.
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

public final class FreePassBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freePassCount;

  @NonNull
  public final AppCompatImageView freePassIcon;

  @NonNull
  public final ImageView freePassInfo;

  /**
   * Not a separate child: bind casts the layout root and stores that same object here and in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout freePassLayout;

  private FreePassBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView freePassCount,
      @NonNull AppCompatImageView freePassIcon, @NonNull ImageView freePassInfo,
      @NonNull ConstraintLayout freePassLayout) {
    this.rootView = rootView;
    this.freePassCount = freePassCount;
    this.freePassIcon = freePassIcon;
    this.freePassInfo = freePassInfo;
    this.freePassLayout = freePassLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePassBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreePassBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but false keeps the
    // returned view the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.free_pass_bar, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePassBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      id = R.id.free_pass_count;
      TextView freePassCount = ViewBindings.findChildViewById(rootView, id);
      if (freePassCount == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      AppCompatImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.free_pass_info;
      ImageView freePassInfo = ViewBindings.findChildViewById(rootView, id);
      if (freePassInfo == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-id path; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout freePassLayout = (ConstraintLayout) rootView;

      return new FreePassBarBinding((ConstraintLayout) rootView, freePassCount, freePassIcon,
          freePassInfo, freePassLayout);
    }
    // Reached only through a break, so id holds the first lookup that failed. getResourceName
    // gives its package:type/entry name, for example one ending in id/free_pass_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
