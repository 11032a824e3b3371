/*
 * Binds one row of the offline story list. inflate builds the view tree from
 * fragment_offline_bookshelf_story_list_item and gives its root to bind. bind looks up the
 * divider, barrier, story and title labels, thumbnail and guideline by id, and uses the root
 * itself as itemView. The row's code then reaches each view through these final fields instead of
 * searching the tree again. If any looked-up view is missing, the binding throws an exception that
 * names its id, so a returned binding always has every field set.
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

public final class FragmentOfflineBookshelfStoryListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final TextView storyNameText;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final Guideline titleImageSeparator;

  @NonNull
  public final TextView titleNameText;

  private FragmentOfflineBookshelfStoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout itemView, @NonNull Barrier separatorBarrier,
      @NonNull TextView storyNameText, @NonNull ImageView thumbnailImageView,
      @NonNull Guideline titleImageSeparator, @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemView = itemView;
    this.separatorBarrier = separatorBarrier;
    this.storyNameText = storyNameText;
    this.thumbnailImageView = thumbnailImageView;
    this.titleImageSeparator = titleImageSeparator;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBookshelfStoryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the row to a container itself. A list
    // adapter usually does this.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBookshelfStoryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, so it gets the parent's layout
    // parameters. Adding it happens separately, and only when attachToParent is true. With a null
    // parent, that step throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offline_bookshelf_story_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBookshelfStoryListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps here to report the id it was searching for. Only a complete set
    // reaches the constructor.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemView needs no lookup because it is the root, and this cast already requires the root
      // to be a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.story_name_text;
      TextView storyNameText = ViewBindings.findChildViewById(rootView, id);
      if (storyNameText == null) {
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

      return new FragmentOfflineBookshelfStoryListItemBinding((ConstraintLayout) rootView, divider,
          itemView, separatorBarrier, storyNameText, thumbnailImageView, titleImageSeparator,
          titleNameText);
    }
    // For example, if the thumbnail is absent, id still holds R.id.thumbnail_image_view, and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
