/*
 * Declares the data-binding type for the dialog_completed_purchase layout, exposing ten views as
 * public final fields. The inflate and bind overloads without a component fetch DataBindingUtil's
 * default component. They delegate to deprecated overloads that pass the layout ID to
 * ViewDataBinding, which creates the concrete binding, so every entry point is tied to this one
 * layout.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

/**
 * Abstract because the view fields are filled by a subclass constructor from the views it maps;
 * callers obtain instances only through inflate or bind.
 */
public abstract class DialogCompletedPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinsTotalText;

  @NonNull
  public final TextView coinsTotalValueText;

  @NonNull
  public final TextView freeCoinsText;

  @NonNull
  public final TextView freeCoinsValueText;

  /**
   * Typed as RelativeLayout rather than Button, so anything attached to it in code must use View
   * or ViewGroup APIs.
   */
  @NonNull
  public final RelativeLayout laterButton;

  @NonNull
  public final Button openContentButton;

  @NonNull
  public final TextView paidCoinsText;

  @NonNull
  public final TextView paidCoinsValueText;

  @NonNull
  public final TextView purchaseCompleteText;

  /**
   * This field is the layout's root view, which the subclass takes from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The parameters are in alphabetical field order; a subclass must pass each view to its matching
   * position, because eight of them share the TextView type and a misplaced argument would still
   * compile.
   */
  protected DialogCompletedPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinsTotalText, TextView coinsTotalValueText,
      TextView freeCoinsText, TextView freeCoinsValueText, RelativeLayout laterButton,
      Button openContentButton, TextView paidCoinsText, TextView paidCoinsValueText,
      TextView purchaseCompleteText, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsTotalText = coinsTotalText;
    this.coinsTotalValueText = coinsTotalValueText;
    this.freeCoinsText = freeCoinsText;
    this.freeCoinsValueText = freeCoinsValueText;
    this.laterButton = laterButton;
    this.openContentButton = openContentButton;
    this.paidCoinsText = paidCoinsText;
    this.paidCoinsValueText = paidCoinsValueText;
    this.purchaseCompleteText = purchaseCompleteText;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogCompletedPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_completed_purchase and binds it, attaching the result to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DialogCompletedPurchaseBinding>inflateInternal(inflater, R.layout.dialog_completed_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompletedPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree comes back detached, and the root's layout_ attributes
    // are not resolved against any parent.
    return ViewDataBinding.<DialogCompletedPurchaseBinding>inflateInternal(inflater, R.layout.dialog_completed_purchase, null, false, component);
  }

  public static DialogCompletedPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompletedPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_completed_purchase, so the binding
    // created for this layout ID is of this type.
    return (DialogCompletedPurchaseBinding)bind(component, view, R.layout.dialog_completed_purchase);
  }
}
