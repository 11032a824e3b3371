/*
 * Looks up the views of the activity_no_back_web layout: inflate creates the tree and bind
 * resolves the one required FrameLayout, storing it with the root ConstraintLayout. Binding fails
 * with a NullPointerException naming the id if that child is absent.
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

public final class ActivityNoBackWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nbWebFragment;

  private ActivityNoBackWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nbWebFragment) {
    this.rootView = rootView;
    this.nbWebFragment = nbWebFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoBackWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoBackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides LayoutParams; when attachToParent is true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_no_back_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoBackWebBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still set to nb_web_fragment.
    missingId: {
      id = R.id.nb_web_fragment;
      FrameLayout nbWebFragment = ViewBindings.findChildViewById(rootView, id);
      if (nbWebFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new ActivityNoBackWebBinding((ConstraintLayout) rootView, nbWebFragment);
    }
    // getResourceName yields the full package:id/name form, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
