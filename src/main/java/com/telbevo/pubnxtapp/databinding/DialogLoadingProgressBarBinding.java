/*
 * Binds the dialog_loading_progress_bar layout to typed view references. Both inflate overloads
 * end in bind, which looks up the single required progress bar and throws if it is absent, so a
 * binding object only exists once its view was found. getRoot then hands back the ConstraintLayout
 * that the layout was inflated into.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loading;

  private DialogLoadingProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so parent only
    // supplies layout parameters and bind still receives the inflated root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBarBinding bind(@NonNull View rootView) {
    // Only direct children of the root are searched.
    ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
    // A missing view is turned into a NullPointerException whose message carries the resource name
    // of R.id.loading, so the broken layout can be found from the log.
    if (loading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root of the layout is a ConstraintLayout; passing any other view type
    // to bind throws ClassCastException after the lookup succeeded.
    return new DialogLoadingProgressBarBinding((ConstraintLayout) rootView, loading);
  }
}
