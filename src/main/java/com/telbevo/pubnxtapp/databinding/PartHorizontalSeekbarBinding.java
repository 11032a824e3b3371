/*
 * Binds the part_horizontal_seekbar layout: its LinearLayout root and the ReversibleSeekBar inside
 * it. inflate creates the tree and delegates to bind. bind resolves the seek bar and throws
 * NullPointerException naming its id if it is absent. seekBarBackground is the root itself rather
 * than a child, so changes made through it also show on getRoot().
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

import com.talbeza.android.publus.widget.ReversibleSeekBar;
import com.telbevo.pubnxtapp.R;

public final class PartHorizontalSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReversibleSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarBackground;

  private PartHorizontalSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull ReversibleSeekBar seekBar, @NonNull LinearLayout seekBarBackground) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarBackground = seekBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartHorizontalSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartHorizontalSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to that parent while keeping
    // it detached; attaching happens below, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.part_horizontal_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartHorizontalSeekbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      id = R.id.seekBar;
      ReversibleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This is the same object as rootView; the cast throws ClassCastException, not the
      // NullPointerException below, if the root is another view type.
      LinearLayout seekBarBackground = (LinearLayout) rootView;

      return new PartHorizontalSeekbarBinding((LinearLayout) rootView, seekBar, seekBarBackground);
    }
    // There is only one lookup, so any message thrown here always names the seekBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
