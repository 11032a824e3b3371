/*
 * Binds the dialog_coin_required layout to typed view fields, so callers reach each view as a
 * field instead of searching by ID. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up all 32 required child views and throws a NullPointerException naming the
 * first absent ID; otherwise it builds the binding through the private constructor. The binding
 * holds only final references and no changing state; callers use getRoot() to place the tree
 * wherever it belongs.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each instance refers to the views of one inflated tree, so a second inflate yields a separate
 * binding over separate views.
 */
public final class DialogCoinRequiredBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the view it receives to NestedScrollView, so that view must
   * be of this type or bind throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinRequiredText;

  @NonNull
  public final TextView coinValueAfterText;

  @NonNull
  public final TextView contentPriceText;

  @NonNull
  public final TextView contentPriceValueText;

  /**
   * discountGainText, discountValueText and discountViewGroup each have their own lookup in bind,
   * so removing any one of these IDs from the layout makes bind throw, however the views are
   * nested.
   */
  @NonNull
  public final TextView discountGainText;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final LinearLayout discountViewGroup;

  /**
   * Declared as plain View, so the layout may use any view class under this ID; the same holds for
   * separatorInsidePayment, whose lookup can never fail on type.
   */
  @NonNull
  public final View dummySpacerInPayment;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView freeCoinsValueText;

  /**
   * The four Guideline fields require androidx.constraintlayout Guideline views in the layout; the
   * lookup result is cast to the target type where it is assigned, so a different class under one
   * of these IDs fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final Guideline guidelineEndPadding;

  @NonNull
  public final Guideline guidelinePickupCoinEnd;

  @NonNull
  public final Guideline guidelinePickupCoinPurchaseButtonStart;

  @NonNull
  public final Guideline guidelineStartPadding;

  @NonNull
  public final LinearLayoutCompat headerTitle;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set, so code using
   * the binding must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView othersCoinProductList;

  @NonNull
  public final TextView othersCoinProductText;

  @NonNull
  public final TextView paidCoinsText;

  @NonNull
  public final TextView paidCoinsValueText;

  @NonNull
  public final ImageView pickupCoinIcon;

  @NonNull
  public final TextView pickupCoinPriceText;

  /**
   * The layout's view under this ID must be a Button or a subclass of it; a plain TextView there
   * would fail the cast inside bind.
   */
  @NonNull
  public final Button pickupCoinPurchaseButton;

  @NonNull
  public final TextView pickupCoinValueText;

  @NonNull
  public final LinearLayout pickupCoinViewGroup;

  @NonNull
  public final TextView possessedCoinsText;

  @NonNull
  public final TextView possessedCoinsValueText;

  /**
   * purchaseAttentionNote and purchaseAttentionNoteTextView are separate lookups under separate
   * IDs, so both must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout purchaseAttentionNote;

  @NonNull
  public final TextView purchaseAttentionNoteTextView;

  @NonNull
  public final TextView requiredCoinText;

  @NonNull
  public final TextView requiredCoinValueText;

  @NonNull
  public final View separatorInsidePayment;

  /**
   * Stores references only and performs no lookups or checks; it relies on bind to pass non-null
   * views in this parameter order, which follows the field declaration order.
   */
  private DialogCoinRequiredBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeButton, @NonNull TextView coinRequiredText,
      @NonNull TextView coinValueAfterText, @NonNull TextView contentPriceText,
      @NonNull TextView contentPriceValueText, @NonNull TextView discountGainText,
      @NonNull TextView discountValueText, @NonNull LinearLayout discountViewGroup,
      @NonNull View dummySpacerInPayment, @NonNull TextView freeCoinsText,
      @NonNull TextView freeCoinsValueText, @NonNull Guideline guidelineEndPadding,
      @NonNull Guideline guidelinePickupCoinEnd,
      @NonNull Guideline guidelinePickupCoinPurchaseButtonStart,
      @NonNull Guideline guidelineStartPadding, @NonNull LinearLayoutCompat headerTitle,
      @NonNull RecyclerView othersCoinProductList, @NonNull TextView othersCoinProductText,
      @NonNull TextView paidCoinsText, @NonNull TextView paidCoinsValueText,
      @NonNull ImageView pickupCoinIcon, @NonNull TextView pickupCoinPriceText,
      @NonNull Button pickupCoinPurchaseButton, @NonNull TextView pickupCoinValueText,
      @NonNull LinearLayout pickupCoinViewGroup, @NonNull TextView possessedCoinsText,
      @NonNull TextView possessedCoinsValueText, @NonNull FrameLayout purchaseAttentionNote,
      @NonNull TextView purchaseAttentionNoteTextView, @NonNull TextView requiredCoinText,
      @NonNull TextView requiredCoinValueText, @NonNull View separatorInsidePayment) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coinRequiredText = coinRequiredText;
    this.coinValueAfterText = coinValueAfterText;
    this.contentPriceText = contentPriceText;
    this.contentPriceValueText = contentPriceValueText;
    this.discountGainText = discountGainText;
    this.discountValueText = discountValueText;
    this.discountViewGroup = discountViewGroup;
    this.dummySpacerInPayment = dummySpacerInPayment;
    this.freeCoinsText = freeCoinsText;
    this.freeCoinsValueText = freeCoinsValueText;
    this.guidelineEndPadding = guidelineEndPadding;
    this.guidelinePickupCoinEnd = guidelinePickupCoinEnd;
    this.guidelinePickupCoinPurchaseButtonStart = guidelinePickupCoinPurchaseButtonStart;
    this.guidelineStartPadding = guidelineStartPadding;
    this.headerTitle = headerTitle;
    this.othersCoinProductList = othersCoinProductList;
    this.othersCoinProductText = othersCoinProductText;
    this.paidCoinsText = paidCoinsText;
    this.paidCoinsValueText = paidCoinsValueText;
    this.pickupCoinIcon = pickupCoinIcon;
    this.pickupCoinPriceText = pickupCoinPriceText;
    this.pickupCoinPurchaseButton = pickupCoinPurchaseButton;
    this.pickupCoinValueText = pickupCoinValueText;
    this.pickupCoinViewGroup = pickupCoinViewGroup;
    this.possessedCoinsText = possessedCoinsText;
    this.possessedCoinsValueText = possessedCoinsValueText;
    this.purchaseAttentionNote = purchaseAttentionNote;
    this.purchaseAttentionNoteTextView = purchaseAttentionNoteTextView;
    this.requiredCoinText = requiredCoinText;
    this.requiredCoinValueText = requiredCoinValueText;
    this.separatorInsidePayment = separatorInsidePayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, never a parent it may have been
    // attached to.
    return rootView;
  }

  @NonNull
  public static DialogCoinRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated detached; without a parent,
    // LayoutInflater ignores the root's layout_ attributes, and the caller must attach the tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, because with true
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view. The parent is still passed so that the root's layout_ attributes become
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.dialog_coin_required, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps root pointing at the layout's own top view, which is
      // what bind and getRoot() need.
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind; when attachToParent is
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static DialogCoinRequiredBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight past the return to the error code
    // below. id always holds the ID of the lookup that just ran, so the message names the view
    // that failed. When several IDs are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.close_button;
      // Searches the descendants of rootView for the ID; a null result means no view under the
      // root carries it.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coin_required_text;
      TextView coinRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (coinRequiredText == null) {
        break missingId;
      }

      id = R.id.coin_value_after_text;
      TextView coinValueAfterText = ViewBindings.findChildViewById(rootView, id);
      if (coinValueAfterText == null) {
        break missingId;
      }

      id = R.id.content_price_text;
      TextView contentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (contentPriceText == null) {
        break missingId;
      }

      id = R.id.content_price_value_text;
      TextView contentPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (contentPriceValueText == null) {
        break missingId;
      }

      id = R.id.discount_gain_text;
      TextView discountGainText = ViewBindings.findChildViewById(rootView, id);
      if (discountGainText == null) {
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

      id = R.id.dummy_spacer_in_payment;
      View dummySpacerInPayment = ViewBindings.findChildViewById(rootView, id);
      if (dummySpacerInPayment == null) {
        break missingId;
      }

      id = R.id.free_coins_text;
      TextView freeCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsText == null) {
        break missingId;
      }

      id = R.id.free_coins_value_text;
      TextView freeCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinsValueText == null) {
        break missingId;
      }

      id = R.id.guideline_end_padding;
      Guideline guidelineEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndPadding == null) {
        break missingId;
      }

      id = R.id.guideline_pickup_coin_end;
      Guideline guidelinePickupCoinEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePickupCoinEnd == null) {
        break missingId;
      }

      id = R.id.guideline_pickup_coin_purchase_button_start;
      Guideline guidelinePickupCoinPurchaseButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePickupCoinPurchaseButtonStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_padding;
      Guideline guidelineStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartPadding == null) {
        break missingId;
      }

      id = R.id.header_title;
      LinearLayoutCompat headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.others_coin_product_list;
      RecyclerView othersCoinProductList = ViewBindings.findChildViewById(rootView, id);
      if (othersCoinProductList == null) {
        break missingId;
      }

      id = R.id.others_coin_product_text;
      TextView othersCoinProductText = ViewBindings.findChildViewById(rootView, id);
      if (othersCoinProductText == null) {
        break missingId;
      }

      id = R.id.paid_coins_text;
      TextView paidCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (paidCoinsText == null) {
        break missingId;
      }

      id = R.id.paid_coins_value_text;
      TextView paidCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (paidCoinsValueText == null) {
        break missingId;
      }

      id = R.id.pickup_coin_icon;
      ImageView pickupCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinIcon == null) {
        break missingId;
      }

      id = R.id.pickup_coin_price_text;
      TextView pickupCoinPriceText = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinPriceText == null) {
        break missingId;
      }

      id = R.id.pickup_coin_purchase_button;
      Button pickupCoinPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinPurchaseButton == null) {
        break missingId;
      }

      id = R.id.pickup_coin_value_text;
      TextView pickupCoinValueText = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinValueText == null) {
        break missingId;
      }

      id = R.id.pickup_coin_view_group;
      LinearLayout pickupCoinViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupCoinViewGroup == null) {
        break missingId;
      }

      id = R.id.possessed_coins_text;
      TextView possessedCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinsText == null) {
        break missingId;
      }

      id = R.id.possessed_coins_value_text;
      TextView possessedCoinsValueText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinsValueText == null) {
        break missingId;
      }

      id = R.id.purchase_attention_note;
      FrameLayout purchaseAttentionNote = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAttentionNote == null) {
        break missingId;
      }

      id = R.id.purchase_attention_note_text_view;
      TextView purchaseAttentionNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAttentionNoteTextView == null) {
        break missingId;
      }

      id = R.id.required_coin_text;
      TextView requiredCoinText = ViewBindings.findChildViewById(rootView, id);
      if (requiredCoinText == null) {
        break missingId;
      }

      id = R.id.required_coin_value_text;
      TextView requiredCoinValueText = ViewBindings.findChildViewById(rootView, id);
      if (requiredCoinValueText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 32 views were found.
      id = R.id.separator_inside_payment;
      View separatorInsidePayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorInsidePayment == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many parameters
      // share the TextView type, so a swap would still compile but bind fields to the wrong views.
      return new DialogCoinRequiredBinding((NestedScrollView) rootView, closeButton,
          coinRequiredText, coinValueAfterText, contentPriceText, contentPriceValueText,
          discountGainText, discountValueText, discountViewGroup, dummySpacerInPayment,
          freeCoinsText, freeCoinsValueText, guidelineEndPadding, guidelinePickupCoinEnd,
          guidelinePickupCoinPurchaseButtonStart, guidelineStartPadding, headerTitle,
          othersCoinProductList, othersCoinProductText, paidCoinsText, paidCoinsValueText,
          pickupCoinIcon, pickupCoinPriceText, pickupCoinPurchaseButton, pickupCoinValueText,
          pickupCoinViewGroup, possessedCoinsText, possessedCoinsValueText, purchaseAttentionNote,
          purchaseAttentionNoteTextView, requiredCoinText, requiredCoinValueText,
          separatorInsidePayment);
    }
    // getResourceName yields the full package:type/entry form. For example, if free_coins_text
    // were absent, id would still hold R.id.free_coins_text at the break, and the message would
    // end with a name of the form package:id/free_coins_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so a mismatch between
    // the layout and these lookups shows up at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
