/*
 * Binds one row from fragment_my_volume_item, a LinearLayout root holding an image and a name
 * text, to typed fields. inflate builds the row and calls bind, which requires both children and
 * throws naming the first one absent.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Unlike most bindings here, the root is a LinearLayout, so getRoot returns that type.
 */
public final class FragmentMyVolumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleName;

  private FragmentMyVolumeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleImage, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets a list or other parent add the row itself; adding it twice would
    // fail.
    View root = inflater.inflate(R.layout.fragment_my_volume_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVolumeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If title_image is missing, title_name is never searched and the error names title_image.
      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a LinearLayout.
      return new FragmentMyVolumeItemBinding((LinearLayout) rootView, titleImage, titleName);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
