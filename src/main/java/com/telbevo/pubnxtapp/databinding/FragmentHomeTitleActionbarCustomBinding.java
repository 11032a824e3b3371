/*
 * Gives typed access to the two views of the fragment_home_title_actionbar_custom layout, a plain
 * View and an AppCompatTextView, under a ConstraintLayout root. As in the other bindings, inflate
 * hands the root to bind, and bind builds the instance only after both lookups succeed, so neither
 * field is ever null.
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

@SuppressWarnings("all")
public final class FragmentHomeTitleActionbarCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dummyIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so only bind can create an instance, and only once both children are found.
   */
  private FragmentHomeTitleActionbarCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dummyIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dummyIcon = dummyIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTitleActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to produce params from at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTitleActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home_title_actionbar_custom, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTitleActionbarCustomBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, control breaks out here with id holding that lookup's id.
    missingId: {
      id = R.id.dummy_icon;
      View dummyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dummyIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentHomeTitleActionbarCustomBinding((ConstraintLayout) rootView, dummyIcon,
          titleText);
    }
    // Example: if title_text is missing, id equals R.id.title_text at the break, so the message
    // ends with a name of the form package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
