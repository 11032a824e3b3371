/*
 * Holds references to the twelve views of a titles list item rooted in a ConstraintLayout,
 * including the Barrier and Guideline helpers that take part in the layout's constraints. Both
 * inflate overloads funnel into bind, which resolves every child by id in one fixed sequence. It
 * constructs the binding only after all twelve are found. Any absent id stops the sequence and
 * becomes a NullPointerException naming that id.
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

public final class ContentCassetteTitlesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView campaignText;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ImageView freePassIcon;

  /**
   * Declared as plain View, so any view type with that id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; they still need ids in the layout
   * because bind treats them as required children like any other.
   */
  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final Guideline titleImageSeparator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topSpace;

  @NonNull
  public final ImageView upIcon;

  private ContentCassetteTitlesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView authorText, @NonNull TextView campaignText,
      @NonNull ImageView freeIcon, @NonNull ImageView freePassIcon, @NonNull View separator,
      @NonNull Barrier separatorBarrier, @NonNull ImageView titleImage,
      @NonNull Guideline titleImageSeparator, @NonNull TextView titleText, @NonNull View topSpace,
      @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.authorText = authorText;
    this.campaignText = campaignText;
    this.freeIcon = freeIcon;
    this.freePassIcon = freePassIcon;
    this.separator = separator;
    this.separatorBarrier = separatorBarrier;
    this.titleImage = titleImage;
    this.titleImageSeparator = titleImageSeparator;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static ContentCassetteTitlesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCassetteTitlesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only place the root joins the
    // parent; with attachToParent true, a null parent makes that call fail.
    View root = inflater.inflate(R.layout.content_cassette_titles_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCassetteTitlesListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left on the first null lookup, and whatever id was assigned last is
    // the one reported. For example, if separator_barrier is missing, abstract_text through
    // separator have been found, id equals R.id.separator_barrier, and nothing after it is
    // searched.
    missingId: {
      id = R.id.abstract_text;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.campaign_text;
      TextView campaignText = ViewBindings.findChildViewById(rootView, id);
      if (campaignText == null) {
        break missingId;
      }

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_image_separator;
      Guideline titleImageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleImageSeparator == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.up_icon;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; the child lookups do not check the root's
      // own type.
      return new ContentCassetteTitlesListItemBinding((ConstraintLayout) rootView, abstractText,
          authorText, campaignText, freeIcon, freePassIcon, separator, separatorBarrier, titleImage,
          titleImageSeparator, titleText, topSpace, upIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, which becomes the text
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
