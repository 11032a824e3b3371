/*
 * Binds a progress-dialog layout whose LinearLayout root holds a caption text view and a progress
 * bar. bind finds the caption and then the progress bar by id, and exposes the root a second time
 * as layoutRoot.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogBarProgressCenteringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field names follow the BarProgressDialog ids as they stand in the layout.
   */
  @NonNull
  public final TextView BarProgressDialogCaption;

  @NonNull
  public final ProgressBar BarProgressDialogProgress;

  /**
   * Same object as the private root; it is a separately named public field, not another view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private DialogBarProgressCenteringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView BarProgressDialogCaption,
      @NonNull ProgressBar BarProgressDialogProgress, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.BarProgressDialogCaption = BarProgressDialogCaption;
    this.BarProgressDialogProgress = BarProgressDialogProgress;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarProgressCenteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarProgressCenteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bar_progress_centering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarProgressCenteringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The caption is looked up first, so when both views are absent the error names the
      // caption's id.
      id = R.id.BarProgressDialog_caption;
      TextView BarProgressDialogCaption = ViewBindings.findChildViewById(rootView, id);
      if (BarProgressDialogCaption == null) {
        break missingId;
      }

      id = R.id.BarProgressDialog_progress;
      ProgressBar BarProgressDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (BarProgressDialogProgress == null) {
        break missingId;
      }

      // layoutRoot needs no lookup and can never be missing, because it is the root itself; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogBarProgressCenteringBinding((LinearLayout) rootView,
          BarProgressDialogCaption, BarProgressDialogProgress, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
