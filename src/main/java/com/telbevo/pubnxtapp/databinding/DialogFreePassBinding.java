/*
 * Holds the views of dialog_free_pass, the free pass dialog: the message and the count texts that
 * the caller formats with the pass limit and count, the control that uses a pass and the close
 * control. The two controls are typed View because only click listeners are set on them. bind looks
 * all four up in alphabetical order and throws naming the first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogFreePassBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView dialogFreePassBarCount;

  @NonNull
  public final TextView dialogFreePassBarMessage;

  @NonNull
  public final View freePassButton;

  private DialogFreePassBinding(@NonNull View rootView, @NonNull View closeButton,
      @NonNull TextView dialogFreePassBarCount, @NonNull TextView dialogFreePassBarMessage,
      @NonNull View freePassButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogFreePassBarCount = dialogFreePassBarCount;
    this.dialogFreePassBarMessage = dialogFreePassBarMessage;
    this.freePassButton = freePassButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_free_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_free_pass_bar_count;
      TextView dialogFreePassBarCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreePassBarCount == null) {
        break missingId;
      }

      id = R.id.dialog_free_pass_bar_message;
      TextView dialogFreePassBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFreePassBarMessage == null) {
        break missingId;
      }

      id = R.id.free_pass_button;
      View freePassButton = ViewBindings.findChildViewById(rootView, id);
      if (freePassButton == null) {
        break missingId;
      }

      return new DialogFreePassBinding(rootView, closeButton, dialogFreePassBarCount,
          dialogFreePassBarMessage, freePassButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
