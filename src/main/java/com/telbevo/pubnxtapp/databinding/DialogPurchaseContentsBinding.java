/*
 * Holds the views of the content purchase dialog: coin balance texts, a confirmation text, a
 * mission icon, a cancel button, and three choice areas for purchase, rental and rewarded video,
 * each made of a Group, a background view and text, all under a coordinator layout root with a
 * nested scroll view. inflate builds dialog_purchase_contents and passes it to bind, which looks
 * up all twenty-four children in a fixed order and constructs the instance only when every one
 * exists, else throws. Callers then read the public fields; the object holds no other state.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogPurchaseContentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Typed as plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View coinInfoBackground;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView freeCoinsValueText;

  @NonNull
  public final AppCompatImageView missionButton;

  @NonNull
  public final TextView paidCoinsText;

  @NonNull
  public final TextView paidCoinsValueText;

  @NonNull
  public final TextView possessedCoinText;

  @NonNull
  public final TextView possessedCoinsText;

  @NonNull
  public final TextView possessedCoinsValueText;

  /**
   * A ConstraintLayout Group refers to other views by id instead of containing them, so changing
   * its visibility changes every referenced view together.
   */
  @NonNull
  public final Group purchaseButton;

  @NonNull
  public final View purchaseButtonBackground;

  @NonNull
  public final TextView purchaseButtonCoin;

  @NonNull
  public final TextView purchaseButtonText;

  /**
   * A Group like purchaseButton, covering the rental choice's views.
   */
  @NonNull
  public final Group rentalButton;

  @NonNull
  public final View rentalButtonBackground;

  @NonNull
  public final TextView rentalButtonCoin;

  @NonNull
  public final TextView rentalButtonText;

  @NonNull
  public final TextView rentalChargeText;

  /**
   * A Group like purchaseButton, covering the rewarded video choice's views.
   */
  @NonNull
  public final Group rewardedVideoButton;

  @NonNull
  public final View rewardedVideoButtonBackground;

  @NonNull
  public final TextView rewardedVideoButtonText;

  /**
   * A NestedScrollView, which can take part in nested scrolling with the coordinator layout root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Twenty-four children plus the root, in alphabetical field order; the call in bind must keep
   * this order exactly, because many parameters share the type TextView and a swap would still
   * compile.
   */
  private DialogPurchaseContentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button cancelButton, @NonNull View coinInfoBackground,
      @NonNull TextView confirmationText, @NonNull TextView freeCoinsText,
      @NonNull TextView freeCoinsValueText, @NonNull AppCompatImageView missionButton,
      @NonNull TextView paidCoinsText, @NonNull TextView paidCoinsValueText,
      @NonNull TextView possessedCoinText, @NonNull TextView possessedCoinsText,
      @NonNull TextView possessedCoinsValueText, @NonNull Group purchaseButton,
      @NonNull View purchaseButtonBackground, @NonNull TextView purchaseButtonCoin,
      @NonNull TextView purchaseButtonText, @NonNull Group rentalButton,
      @NonNull View rentalButtonBackground, @NonNull TextView rentalButtonCoin,
      @NonNull TextView rentalButtonText, @NonNull TextView rentalChargeText,
      @NonNull Group rewardedVideoButton, @NonNull View rewardedVideoButtonBackground,
      @NonNull TextView rewardedVideoButtonText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.coinInfoBackground = coinInfoBackground;
    this.confirmationText = confirmationText;
    this.freeCoinsText = freeCoinsText;
    this.freeCoinsValueText = freeCoinsValueText;
    this.missionButton = missionButton;
    this.paidCoinsText = paidCoinsText;
    this.paidCoinsValueText = paidCoinsValueText;
    this.possessedCoinText = possessedCoinText;
    this.possessedCoinsText = possessedCoinsText;
    this.possessedCoinsValueText = possessedCoinsValueText;
    this.purchaseButton = purchaseButton;
    this.purchaseButtonBackground = purchaseButtonBackground;
    this.purchaseButtonCoin = purchaseButtonCoin;
    this.purchaseButtonText = purchaseButtonText;
    this.rentalButton = rentalButton;
    this.rentalButtonBackground = rentalButtonBackground;
    this.rentalButtonCoin = rentalButtonCoin;
    this.rentalButtonText = rentalButtonText;
    this.rentalChargeText = rentalChargeText;
    this.rewardedVideoButton = rewardedVideoButton;
    this.rewardedVideoButtonBackground = rewardedVideoButtonBackground;
    this.rewardedVideoButtonText = rewardedVideoButtonText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed to the constructor, the same view inflate produced.
    return rootView;
  }

  @NonNull
  public static DialogPurchaseContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.dialog_purchase_contents, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseContentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Lookups run alphabetically from cancel_button to scroll_view; if both coin_info_background
      // and scroll_view are missing, only coin_info_background is named.
      id = R.id.cancel_button;
      // The lookup searches the root's descendants, not the root itself, so each id must sit on a
      // child view at any depth.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.coin_info_background;
      // Typed View, so any kind of child with this id is accepted.
      View coinInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoBackground == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      // findChildViewById is generic, so the implicit cast on assignment throws ClassCastException
      // if the child found is not a TextView.
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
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

      id = R.id.mission_button;
      // Requires an AppCompatImageView or subclass at this id.
      AppCompatImageView missionButton = ViewBindings.findChildViewById(rootView, id);
      if (missionButton == null) {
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

      id = R.id.possessed_coin_text;
      TextView possessedCoinText = ViewBindings.findChildViewById(rootView, id);
      if (possessedCoinText == null) {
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

      id = R.id.purchase_button;
      Group purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.purchase_button_background;
      View purchaseButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButtonBackground == null) {
        break missingId;
      }

      id = R.id.purchase_button_coin;
      TextView purchaseButtonCoin = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButtonCoin == null) {
        break missingId;
      }

      id = R.id.purchase_button_text;
      TextView purchaseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButtonText == null) {
        break missingId;
      }

      id = R.id.rental_button;
      Group rentalButton = ViewBindings.findChildViewById(rootView, id);
      if (rentalButton == null) {
        break missingId;
      }

      id = R.id.rental_button_background;
      View rentalButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (rentalButtonBackground == null) {
        break missingId;
      }

      id = R.id.rental_button_coin;
      TextView rentalButtonCoin = ViewBindings.findChildViewById(rootView, id);
      if (rentalButtonCoin == null) {
        break missingId;
      }

      id = R.id.rental_button_text;
      TextView rentalButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rentalButtonText == null) {
        break missingId;
      }

      id = R.id.rental_charge_text;
      TextView rentalChargeText = ViewBindings.findChildViewById(rootView, id);
      if (rentalChargeText == null) {
        break missingId;
      }

      id = R.id.rewarded_video_button;
      Group rewardedVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideoButton == null) {
        break missingId;
      }

      id = R.id.rewarded_video_button_background;
      View rewardedVideoButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideoButtonBackground == null) {
        break missingId;
      }

      id = R.id.rewarded_video_button_text;
      TextView rewardedVideoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rewardedVideoButtonText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Checked last, so it is reported missing only when all twenty-three earlier children were
      // found.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; it runs only
      // after all lookups succeed, so a missing child is reported first.
      return new DialogPurchaseContentsBinding((CoordinatorLayout) rootView, cancelButton,
          coinInfoBackground, confirmationText, freeCoinsText, freeCoinsValueText, missionButton,
          paidCoinsText, paidCoinsValueText, possessedCoinText, possessedCoinsText,
          possessedCoinsValueText, purchaseButton, purchaseButtonBackground, purchaseButtonCoin,
          purchaseButtonText, rentalButton, rentalButtonBackground, rentalButtonCoin,
          rentalButtonText, rentalChargeText, rewardedVideoButton, rewardedVideoButtonBackground,
          rewardedVideoButtonText, scrollView);
    }
    // After a break id holds the failed lookup's id, e.g. R.id.rental_button if that Group was
    // absent and rental_button_background was never reached; getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
