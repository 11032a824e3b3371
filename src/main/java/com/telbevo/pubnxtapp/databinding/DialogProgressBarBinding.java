/*
 * Wraps the progress dialog layout, a linear layout root with a progress bar and a caption text,
 * exposing the root both through getRoot and as layoutRoot. inflate builds dialog_progress_bar and
 * hands it to bind, which checks the two children and constructs the instance.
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

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView progressbarCaption;

  private DialogProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progressbar,
      @NonNull TextView progressbarCaption) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progressbar = progressbar;
    this.progressbarCaption = progressbarCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment, which needs a non-null parent, is done
    // below.
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutRoot.
    LinearLayout layoutRoot = (LinearLayout) rootView;

    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if both children exist.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar_caption;
      TextView progressbarCaption = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCaption == null) {
        break missingId;
      }

      return new DialogProgressBarBinding((LinearLayout) rootView, layoutRoot, progressbar,
          progressbarCaption);
    }
    // After a break, id is the first of progressbar then progressbar_caption that was not found,
    // e.g. progressbar_caption if only the bar exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
