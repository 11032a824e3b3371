/*
 * Exposes the single ImageView of the fragment_tutorial layout, under a FrameLayout root, as a
 * typed field. inflate creates the tree and defers to bind, which builds the binding only if the
 * image is present.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tutorialImage;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tutorialImage) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own FrameLayout. Passing
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the error message can only name tutorial_image. The FrameLayout cast
    // below throws ClassCastException if the tree has another root type.
    missingId: {
      id = R.id.tutorial_image;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      return new FragmentTutorialBinding((FrameLayout) rootView, tutorialImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
