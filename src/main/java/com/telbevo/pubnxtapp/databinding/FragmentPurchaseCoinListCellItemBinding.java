/*
 * Holds the views of one coin product row, used both by the coin purchase list and by the coin-
 * required dialog: the coin icon and amount, the amount shown after a discount, the discount group
 * and its rate, the price and the purchase button. bind requires all seven and throws naming the
 * first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentPurchaseCoinListCellItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinValueAfterText;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final LinearLayout discountViewGroup;

  @NonNull
  public final ImageView pickupCoinIcon;

  @NonNull
  public final TextView pickupCoinValueText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button purchaseButton;

  private FragmentPurchaseCoinListCellItemBinding(@NonNull View rootView,
      @NonNull TextView coinValueAfterText, @NonNull TextView discountValueText,
      @NonNull LinearLayout discountViewGroup, @NonNull ImageView pickupCoinIcon,
      @NonNull TextView pickupCoinValueText, @NonNull TextView priceText,
      @NonNull Button purchaseButton) {
    this.rootView = rootView;
    this.coinValueAfterText = coinValueAfterText;
    this.discountValueText = discountValueText;
    this.discountViewGroup = discountViewGroup;
    this.pickupCoinIcon = pickupCoinIcon;
    this.pickupCoinValueText = pickupCoinValueText;
    this.priceText = priceText;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseCoinListCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseCoinListCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_purchase_coin_list_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseCoinListCellItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.coin_value_after_text;
      TextView coinValueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (coinValueAfterText == null) {
        break missingId;
      }

      id = R.id.discount_value_text;
      TextView discountValueText = ViewBindings.findChildViewById(rootView, id);
      if (discountValueText == null) {
        break missingId;
      }

      id = R.id.discount_view_group;
      LinearLayout discountViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountViewGroup == null) {
        break missingId;
      }

      id = R.id.pickup_coin_icon;
      ImageView pickupCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinIcon == null) {
        break missingId;
      }

      id = R.id.pickup_coin_value_text;
      TextView pickupCoinValueText = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinValueText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      return new FragmentPurchaseCoinListCellItemBinding(rootView, coinValueAfterText,
          discountValueText, discountViewGroup, pickupCoinIcon, pickupCoinValueText, priceText,
          purchaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
