/*
 * Binds the part_vertical_seekbar layout: its LinearLayout root and the app's own VerticalSeekBar.
 * The inflate overloads build the tree and pass its root to bind. bind requires the
 * vertical_seekBar id and throws NullPointerException naming it if it is absent.
 * verticalSeekBarBackground is the same object as the root, so there are two typed handles to one
 * view.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.VerticalSeekBar;

public final class PartVerticalSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  @NonNull
  public final LinearLayout verticalSeekBarBackground;

  private PartVerticalSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar verticalSeekBar,
      @NonNull LinearLayout verticalSeekBarBackground) {
    this.rootView = rootView;
    this.verticalSeekBar = verticalSeekBar;
    this.verticalSeekBarBackground = verticalSeekBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartVerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartVerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view even when a parent is given; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.part_vertical_seekbar, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartVerticalSeekbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      id = R.id.vertical_seekBar;
      // The id is written vertical_seekBar, with mixed case, exactly as the layout declares it.
      VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      // This step makes no lookup, so it cannot lead to the missing-id path; a root of another
      // type throws ClassCastException instead.
      LinearLayout verticalSeekBarBackground = (LinearLayout) rootView;

      return new PartVerticalSeekbarBinding((LinearLayout) rootView, verticalSeekBar,
          verticalSeekBarBackground);
    }
    // With a single lookup, the only id this message can name is vertical_seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
