/*
 * Gives typed access to the views of the title_story_cell layout, whose root is a
 * ConstraintLayout. The inflate overloads only create the view tree and hand it to bind. bind
 * finds each required child by id in a fixed order, and the first one absent stops the search with
 * a NullPointerException naming that id. The resulting object holds only final view references, so
 * it has no state to refresh or invalidate.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class TitleStoryCellBinding implements ViewBinding {
  /**
   * Private copy of the root; getRoot returns it, and it is the same object as titleStoryCell.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView freePassIcon;

  @NonNull
  public final TextView isMayBookText;

  @NonNull
  public final TextView notAccessibleBookText;

  @NonNull
  public final ImageView readingIconImage;

  @NonNull
  public final TextView rentalExpiredAt;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorViewTop;

  @NonNull
  public final TextView storeNumber;

  @NonNull
  public final TextView storeStatusText;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout titleStoryCell;

  @NonNull
  public final AppCompatImageView titleStoryPrice;

  @NonNull
  public final AppCompatImageView titleStoryThumbnailImage;

  private TitleStoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView freePassIcon, @NonNull TextView isMayBookText,
      @NonNull TextView notAccessibleBookText, @NonNull ImageView readingIconImage,
      @NonNull TextView rentalExpiredAt, @NonNull View separatorView,
      @NonNull View separatorViewTop, @NonNull TextView storeNumber,
      @NonNull TextView storeStatusText, @NonNull ConstraintLayout titleStoryCell,
      @NonNull AppCompatImageView titleStoryPrice,
      @NonNull AppCompatImageView titleStoryThumbnailImage) {
    this.rootView = rootView;
    this.freePassIcon = freePassIcon;
    this.isMayBookText = isMayBookText;
    this.notAccessibleBookText = notAccessibleBookText;
    this.readingIconImage = readingIconImage;
    this.rentalExpiredAt = rentalExpiredAt;
    this.separatorView = separatorView;
    this.separatorViewTop = separatorViewTop;
    this.storeNumber = storeNumber;
    this.storeStatusText = storeStatusText;
    this.titleStoryCell = titleStoryCell;
    this.titleStoryPrice = titleStoryPrice;
    this.titleStoryThumbnailImage = titleStoryThumbnailImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleStoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the view comes back unattached, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleStoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attachToRoot stays false, so inflate
    // returns the cell root and not the parent. With true, bind would be handed the parent and
    // would fail.
    View root = inflater.inflate(R.layout.title_story_cell, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleStoryCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if free_pass_icon is found but is_may_book_text is not, the break leaves id equal
    // to R.id.is_may_book_text, and the lookups after it never run.
    missingId: {
      id = R.id.free_pass_icon;
      // The lookup searches the root's descendants. Because the checks run in this order, only the
      // first missing id is reported even when several views are absent.
      AppCompatImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.is_may_book_text;
      TextView isMayBookText = ViewBindings.findChildViewById(rootView, id);
      if (isMayBookText == null) {
        break missingId;
      }

      id = R.id.not_accessible_book_text;
      TextView notAccessibleBookText = ViewBindings.findChildViewById(rootView, id);
      if (notAccessibleBookText == null) {
        break missingId;
      }

      id = R.id.reading_icon_image;
      ImageView readingIconImage = ViewBindings.findChildViewById(rootView, id);
      if (readingIconImage == null) {
        break missingId;
      }

      id = R.id.rental_expired_at;
      TextView rentalExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (rentalExpiredAt == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.separator_view_top;
      View separatorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorViewTop == null) {
        break missingId;
      }

      id = R.id.store_number;
      TextView storeNumber = ViewBindings.findChildViewById(rootView, id);
      if (storeNumber == null) {
        break missingId;
      }

      id = R.id.store_status_text;
      TextView storeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (storeStatusText == null) {
        break missingId;
      }

      // The root itself serves as this view, so it takes no lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout titleStoryCell = (ConstraintLayout) rootView;

      id = R.id.title_story_price;
      AppCompatImageView titleStoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleStoryPrice == null) {
        break missingId;
      }

      id = R.id.title_story_thumbnail_image;
      AppCompatImageView titleStoryThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (titleStoryThumbnailImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as titleStoryCell, so both
      // fields hold the same object.
      return new TitleStoryCellBinding((ConstraintLayout) rootView, freePassIcon, isMayBookText,
          notAccessibleBookText, readingIconImage, rentalExpiredAt, separatorView, separatorViewTop,
          storeNumber, storeStatusText, titleStoryCell, titleStoryPrice, titleStoryThumbnailImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
