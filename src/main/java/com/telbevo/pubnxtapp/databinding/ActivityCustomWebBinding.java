/*
 * Looks up the views of the activity_custom_web layout: inflate creates the layout tree, then bind
 * finds the single required FrameLayout child and pairs it with the root ConstraintLayout.
 * Instances hold only these two final references and have no other state.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class ActivityCustomWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customWebFragment;

  private ActivityCustomWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customWebFragment) {
    this.rootView = rootView;
    this.customWebFragment = customWebFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies LayoutParams, then adds the view
    // by hand; with attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the missing view, so
    // the single throw below reports exactly that view.
    missingId: {
      id = R.id.custom_web_fragment;
      FrameLayout customWebFragment = ViewBindings.findChildViewById(rootView, id);
      if (customWebFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCustomWebBinding((ConstraintLayout) rootView, customWebFragment);
    }
    // For example, a missing custom_web_fragment gives "Missing required view with ID: " followed
    // by its full resource name of the form package:id/custom_web_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
