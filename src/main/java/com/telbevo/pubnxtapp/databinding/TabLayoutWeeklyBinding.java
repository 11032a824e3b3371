/*
 * Binds the tab_layout_weekly layout: a ConstraintLayout root with a label text and an image named
 * todayDot. inflate builds the tree and passes it to bind. bind checks both children in order and
 * throws NullPointerException naming the first one missing. The label uses the platform id
 * android.R.id.text1 rather than an app id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class TabLayoutWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView todayDot;

  private TabLayoutWeeklyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull ImageView todayDot) {
    this.rootView = rootView;
    this.text1 = text1;
    this.todayDot = todayDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterward if requested, so bind receives the
    // ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.tab_layout_weekly, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutWeeklyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      // text1 comes from android.R, so a miss here is reported with a name in the android:id/text1
      // form rather than under the app's package.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.today_dot;
      ImageView todayDot = ViewBindings.findChildViewById(rootView, id);
      if (todayDot == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found; a root of another type
      // throws ClassCastException here.
      return new TabLayoutWeeklyBinding((ConstraintLayout) rootView, text1, todayDot);
    }
    // id is either android.R.id.text1 or R.id.today_dot, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
