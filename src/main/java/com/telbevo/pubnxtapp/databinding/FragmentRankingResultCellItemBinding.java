/*
 * Wraps the ranking-result cell layout so callers reach its fourteen child views through typed
 * final fields instead of repeated lookups. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up every required child by id in a fixed order
 * and builds the instance only when all of them are present. A missing child stops binding at the
 * first absent id and raises an exception naming that id, so no field is null once an instance
 * exists.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentRankingResultCellItemBinding implements ViewBinding {
  /**
   * Root of the inflated cell; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final ImageView freePassIcon;

  @NonNull
  public final TextView goodCountText;

  @NonNull
  public final ImageView goodIconImageView;

  @NonNull
  public final Space informationInnerTopSpace;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final ImageView matebaIconImageView;

  @NonNull
  public final LinearLayout matebaIconLayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView rankUnit;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final LinearLayout titleNameTextArea;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentRankingResultCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout authLayout, @NonNull TextView authNameText,
      @NonNull ImageView freePassIcon, @NonNull TextView goodCountText,
      @NonNull ImageView goodIconImageView, @NonNull Space informationInnerTopSpace,
      @NonNull LinearLayout informationLayout, @NonNull ImageView matebaIconImageView,
      @NonNull LinearLayout matebaIconLayout, @NonNull TextView rankText,
      @NonNull TextView rankUnit, @NonNull AppCompatImageView titleImage,
      @NonNull TextView titleNameText, @NonNull LinearLayout titleNameTextArea) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.authNameText = authNameText;
    this.freePassIcon = freePassIcon;
    this.goodCountText = goodCountText;
    this.goodIconImageView = goodIconImageView;
    this.informationInnerTopSpace = informationInnerTopSpace;
    this.informationLayout = informationLayout;
    this.matebaIconImageView = matebaIconImageView;
    this.matebaIconLayout = matebaIconLayout;
    this.rankText = rankText;
    this.rankUnit = rankUnit;
    this.titleImage = titleImage;
    this.titleNameText = titleNameText;
    this.titleNameTextArea = titleNameTextArea;
  }

  /**
   * Returns the same root on every call; adding it to a parent is left to the caller unless
   * inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it somewhere to show it.
   */
  @NonNull
  public static FragmentRankingResultCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingResultCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params for the root
    // from the parent without adding it. Attachment is done explicitly below, so bind receives the
    // cell's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ranking_result_cell_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated cell root, such as one a list reuses, and fails at once if the
   * tree does not match this layout.
   */
  @NonNull
  public static FragmentRankingResultCellItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // if rank_text is absent, id equals R.id.rank_text and the nine lookups before it succeeded.
      id = R.id.auth_layout;
      LinearLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.auth_name_text;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.free_pass_icon;
      ImageView freePassIcon = ViewBindings.findChildViewById(rootView, id);
      if (freePassIcon == null) {
        break missingId;
      }

      id = R.id.good_count_text;
      TextView goodCountText = ViewBindings.findChildViewById(rootView, id);
      if (goodCountText == null) {
        break missingId;
      }

      id = R.id.good_icon_imageView;
      ImageView goodIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodIconImageView == null) {
        break missingId;
      }

      id = R.id.information_inner_top_space;
      Space informationInnerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (informationInnerTopSpace == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.mateba_icon_imageView;
      ImageView matebaIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (matebaIconImageView == null) {
        break missingId;
      }

      id = R.id.mateba_icon_layout;
      LinearLayout matebaIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (matebaIconLayout == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rank_unit;
      TextView rankUnit = ViewBindings.findChildViewById(rootView, id);
      if (rankUnit == null) {
        break missingId;
      }

      id = R.id.title_image;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.title_name_text_area;
      LinearLayout titleNameTextArea = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTextArea == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRankingResultCellItemBinding((ConstraintLayout) rootView, authLayout,
          authNameText, freePassIcon, goodCountText, goodIconImageView, informationInnerTopSpace,
          informationLayout, matebaIconImageView, matebaIconLayout, rankText, rankUnit, titleImage,
          titleNameText, titleNameTextArea);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
