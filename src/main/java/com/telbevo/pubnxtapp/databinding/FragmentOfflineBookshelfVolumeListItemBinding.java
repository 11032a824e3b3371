/*
 * Binds one row of the offline volume list. inflate creates the view tree from
 * fragment_offline_bookshelf_volume_list_item and passes the root to bind. bind finds the divider,
 * barrier, thumbnail, guideline and the title and volume labels by id, and treats the root itself
 * as itemView. Row code uses these final fields directly afterwards. A missing view stops binding
 * with an exception naming its id, so a returned binding never has an unset field.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentOfflineBookshelfVolumeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * The barrier and guideline only position other views, but they are bound like every other id in
   * the layout.
   */
  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final Guideline titleImageSeparator;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final TextView volumeNameText;

  private FragmentOfflineBookshelfVolumeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout itemView, @NonNull Barrier separatorBarrier,
      @NonNull ImageView thumbnailImageView, @NonNull Guideline titleImageSeparator,
      @NonNull TextView titleNameText, @NonNull TextView volumeNameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemView = itemView;
    this.separatorBarrier = separatorBarrier;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageSeparator = titleImageSeparator;
    this.titleNameText = titleNameText;
    this.volumeNameText = volumeNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBookshelfVolumeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout parameters. The caller, typically a list
    // adapter, must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBookshelfVolumeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching, which keeps the parent's layout
    // parameters. addView is called only when attachToParent is true, and then a null parent
    // causes a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offline_bookshelf_volume_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBookshelfVolumeListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A lookup that fails breaks to the error path with its id still recorded.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root needs no lookup because it serves as itemView, and the cast requires it to be a
      // ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_image_separator;
      Guideline titleImageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleImageSeparator == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.volume_name_text;
      TextView volumeNameText = ViewBindings.findChildViewById(rootView, id);
      if (volumeNameText == null) {
        break missingId;
      }

      return new FragmentOfflineBookshelfVolumeListItemBinding((ConstraintLayout) rootView, divider,
          itemView, separatorBarrier, thumbnailImageView, titleImageSeparator, titleNameText,
          volumeNameText);
    }
    // For example, a missing volume label leaves R.id.volume_name_text in id, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
