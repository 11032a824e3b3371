/*
 * Binds the fragment_usage_history_cell_item layout: a title, a date, a coin icon and a
 * possessed-coins value text, laid out with an inner LinearLayout and a Space. inflate creates the
 * tree and passes it to bind. bind looks up all seven children and builds the binding only when
 * none is missing; otherwise it throws, naming the missing view. The root and coin are both
 * ConstraintLayouts but are different views: coin is found by its own id below the root.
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

public final class FragmentUsageHistoryCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by R.id.coin, not the root, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout coin;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final TextView date;

  /**
   * The Space shows nothing, but it is still a required lookup: removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space informationInnerTopSpace;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final TextView possessedCoinsValueText;

  @NonNull
  public final TextView titleName;

  private FragmentUsageHistoryCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coin, @NonNull ImageView coinIconImage, @NonNull TextView date,
      @NonNull Space informationInnerTopSpace, @NonNull LinearLayout innerLayout,
      @NonNull TextView possessedCoinsValueText, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.coin = coin;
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
  public static FragmentUsageHistoryCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageHistoryCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the cell's own root whatever attachToParent is.
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_usage_history_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageHistoryCellItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so the first view missing in this order is the one
    // reported. Example: coin, coin_icon_image and date found but information_inner_top_space
    // absent gives "Missing required view with ID: " followed by that resource's full name from
    // getResourceName.
    missingId: {
      id = R.id.coin;
      ConstraintLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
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

      // The cast requires the tree's root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown after all seven lookups succeed.
      return new FragmentUsageHistoryCellItemBinding((ConstraintLayout) rootView, coin,
          coinIconImage, date, informationInnerTopSpace, innerLayout, possessedCoinsValueText,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
