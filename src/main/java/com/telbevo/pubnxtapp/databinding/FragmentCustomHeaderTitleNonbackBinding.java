/*
 * Holds the single titleText view of fragment_custom_header_title_nonback together with its
 * ConstraintLayout root. inflate builds the tree unattached, adds it to the parent when asked,
 * then calls bind. bind requires the title_text ID and throws a NullPointerException carrying that
 * resource's name when it is absent.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentCustomHeaderTitleNonbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only way to create an instance, and titleText is always non-null.
   */
  private FragmentCustomHeaderTitleNonbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomHeaderTitleNonbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomHeaderTitleNonbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is what bind receives. Passing true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_custom_header_title_nonback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomHeaderTitleNonbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      // If a view of a class other than AppCompatTextView carries this ID, the assignment fails
      // with a ClassCastException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new FragmentCustomHeaderTitleNonbackBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
