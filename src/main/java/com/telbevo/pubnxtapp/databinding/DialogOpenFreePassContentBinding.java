/*
 * Holds direct references to the views of the free-pass dialog, a constraint layout with three
 * message texts, an icon and open and cancel buttons, without any data-binding rebind cycle. Both
 * inflate overloads inflate dialog_open_free_pass_content and then call bind, which finds every
 * child by id and builds the instance only when all six exist. The resulting object is immutable:
 * getRoot returns the inflated root and the public fields give the children.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogOpenFreePassContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dialogFreePassMessage1;

  @NonNull
  public final TextView dialogFreePassMessage2;

  @NonNull
  public final TextView dialogFreePassMessage3;

  @NonNull
  public final AppCompatImageView freePassIcon;

  @NonNull
  public final Button openFreePassContentButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogOpenFreePassContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView dialogFreePassMessage1,
      @NonNull TextView dialogFreePassMessage2, @NonNull TextView dialogFreePassMessage3,
      @NonNull AppCompatImageView freePassIcon, @NonNull Button openFreePassContentButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogFreePassMessage1 = dialogFreePassMessage1;
    this.dialogFreePassMessage2 = dialogFreePassMessage2;
    this.dialogFreePassMessage3 = dialogFreePassMessage3;
    this.freePassIcon = freePassIcon;
    this.openFreePassContentButton = openFreePassContentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenFreePassContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenFreePassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent still lets it build layout params for the
    // root, and attachment happens separately below.
    View root = inflater.inflate(R.layout.dialog_open_free_pass_content, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenFreePassContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id that was not
      // found.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_free_pass_message_1;
      TextView dialogFreePassMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreePassMessage1 == null) {
        break missingId;
      }

      id = R.id.dialog_free_pass_message_2;
      TextView dialogFreePassMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreePassMessage2 == null) {
        break missingId;
      }

      id = R.id.dialog_free_pass_message_3;
      TextView dialogFreePassMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreePassMessage3 == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      AppCompatImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.open_free_pass_content_button;
      Button openFreePassContentButton = ViewBindings.findChildViewById(rootView, id);
      if (openFreePassContentButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogOpenFreePassContentBinding((ConstraintLayout) rootView, cancelButton,
          dialogFreePassMessage1, dialogFreePassMessage2, dialogFreePassMessage3, freePassIcon,
          openFreePassContentButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a null result, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
