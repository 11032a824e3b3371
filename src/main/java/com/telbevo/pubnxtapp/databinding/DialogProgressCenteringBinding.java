/*
 * Wraps a centered progress dialog whose linear layout root holds one progress bar, exposing the
 * root both through getRoot and as layoutRoot. inflate builds dialog_progress_centering and passes
 * it to bind, which requires the progress bar child before building the object.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogProgressCenteringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ProgressCenteringDialogProgress;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private DialogProgressCenteringBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressCenteringDialogProgress, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.ProgressCenteringDialogProgress = ProgressCenteringDialogProgress;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressCenteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressCenteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment below is controlled by attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_centering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressCenteringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ProgressCenteringDialog_progress;
      ProgressBar ProgressCenteringDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (ProgressCenteringDialogProgress == null) {
        break missingId;
      }

      // Unlike DialogProgressBarBinding, the root is cast only after the child was found, so a
      // missing child is reported before a wrong root type.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogProgressCenteringBinding((LinearLayout) rootView,
          ProgressCenteringDialogProgress, layoutRoot);
    }
    // With a single lookup, id here is always ProgressCenteringDialog_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
