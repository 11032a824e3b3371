/*
 * Holds the views of bottom_sheet, the notice detail panel that dialog_mission includes under the
 * id bottomSheet and drives with a BottomSheetBehavior on its root. It exposes the title, the date
 * and the body text, which the mission dialog fills from a notice, and the close control, typed
 * View because only a click listener is set on it. bind looks the four children up in alphabetical
 * order and throws naming the first one missing.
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

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView title;

  private BottomSheetBinding(@NonNull View rootView, @NonNull View closeButton,
      @NonNull TextView contentText, @NonNull TextView itemDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.itemDate = itemDate;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetBinding(rootView, closeButton, contentText, itemDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
