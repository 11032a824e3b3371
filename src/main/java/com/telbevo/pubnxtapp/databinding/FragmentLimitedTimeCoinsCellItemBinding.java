/*
 * Typed holder for one cell of the limited-time coins list. It holds a ConstraintLayout root with
 * a nested coin layout, an icon image, four text views, a spacer and an inner LinearLayout. Both
 * inflate overloads converge on bind, which resolves the eight children by ID in a fixed order.
 * bind stops at the first miss with a NullPointerException naming that view, so a returned binding
 * always has every field set. The three-argument inflate lets a caller inflate against a parent
 * for its layout params without attaching the view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentLimitedTimeCoinsCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both the root and coin are ConstraintLayouts. coin is a child found by ID, separate from the
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coin;

  @NonNull
  public final TextView coinExpirationDate;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final TextView date;

  /**
   * The spacer is checked like every other view, so a layout without it fails bind even though the
   * spacer only takes up room.
   */
  @NonNull
  public final Space informationInnerTopSpace;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView possessedCoinsValueText;

  @NonNull
  public final TextView titleName;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private FragmentLimitedTimeCoinsCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coin, @NonNull TextView coinExpirationDate,
      @NonNull ImageView coinIconImage, @NonNull TextView date,
      @NonNull Space informationInnerTopSpace, @NonNull LinearLayout innerLayout,
      @NonNull TextView possessedCoinsValueText, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinExpirationDate = coinExpirationDate;
    this.coinIconImage = coinIconImage;
    this.date = date;
    this.informationInnerTopSpace = informationInnerTopSpace;
    this.innerLayout = innerLayout;
    this.possessedCoinsValueText = possessedCoinsValueText;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitedTimeCoinsCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitedTimeCoinsCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_limited_time_coins_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitedTimeCoinsCellItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that could not
    // be found.
    missingId: {
      id = R.id.coin;
      ConstraintLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_expiration_date;
      TextView coinExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (coinExpirationDate == null) {
        break missingId;
      }

      id = R.id.coin_icon_image;
      ImageView coinIconImage = ViewBindings.findChildViewById(rootView, id);
      if (coinIconImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // For example, if the spacer is absent, the first four lookups succeed, id holds
      // R.id.information_inner_top_space, and the break skips the remaining three.
      id = R.id.information_inner_top_space;
      Space informationInnerTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (informationInnerTopSpace == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.possessed_coins_value_text;
      TextView possessedCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinsValueText == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentLimitedTimeCoinsCellItemBinding((ConstraintLayout) rootView, coin,
          coinExpirationDate, coinIconImage, date, informationInnerTopSpace, innerLayout,
          possessedCoinsValueText, titleName);
    }
    // getResourceName turns the ID into its package-qualified name, such as package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
