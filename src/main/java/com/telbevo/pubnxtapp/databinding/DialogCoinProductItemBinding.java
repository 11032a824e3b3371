/*
 * Binds a coin product row rooted in a ConstraintLayout, with discount label and value texts, a
 * coin icon, a price button and a value text. Both inflate overloads end in bind, which checks the
 * five children in a fixed order and reports the first absent id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogCoinProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinDiscountText;

  @NonNull
  public final TextView coinDiscountValueText;

  @NonNull
  public final ImageView coinIcon;

  /**
   * Typed as Button, so a view with this id of an unrelated type fails at the assignment in bind
   * rather than at construction.
   */
  @NonNull
  public final Button coinPriceButton;

  @NonNull
  public final TextView coinValueText;

  private DialogCoinProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinDiscountText, @NonNull TextView coinDiscountValueText,
      @NonNull ImageView coinIcon, @NonNull Button coinPriceButton,
      @NonNull TextView coinValueText) {
    this.rootView = rootView;
    this.coinDiscountText = coinDiscountText;
    this.coinDiscountValueText = coinDiscountValueText;
    this.coinIcon = coinIcon;
    this.coinPriceButton = coinPriceButton;
    this.coinValueText = coinValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent contributes only layout parameters, and
    // addView attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coin_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run discount text, discount value, icon, price button, value text; for example, a
    // row lacking only coin_price_button passes three lookups and then leaves the block with id
    // set to R.id.coin_price_button.
    missingId: {
      id = R.id.coin_discount_text;
      TextView coinDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (coinDiscountText == null) {
        break missingId;
      }

      id = R.id.coin_discount_value_text;
      TextView coinDiscountValueText = ViewBindings.findChildViewById(rootView, id);
      if (coinDiscountValueText == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coin_price_button;
      Button coinPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (coinPriceButton == null) {
        break missingId;
      }

      id = R.id.coin_value_text;
      TextView coinValueText = ViewBindings.findChildViewById(rootView, id);
      if (coinValueText == null) {
        break missingId;
      }

      // Only reached when all five views are found; the root must also be a ConstraintLayout for
      // the cast to succeed.
      return new DialogCoinProductItemBinding((ConstraintLayout) rootView, coinDiscountText,
          coinDiscountValueText, coinIcon, coinPriceButton, coinValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
