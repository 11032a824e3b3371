/*
 * Declares the typed view fields for the coin-history copy dialog on top of data binding's
 * ViewDataBinding, with a concrete subclass doing the work. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout, and every bind overload reaches
 * ViewDataBinding.bind. The overloads without a component argument simply supply DataBindingUtil's
 * default component. The resulting instance is cast to this type, so callers work with the
 * abstract class only.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogCoinHistoryIdCopyBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView coinIconImage;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView copyCoinsValueText;

  @NonNull
  public final TextView copyContentDateText;

  @NonNull
  public final TextView copyContentDialogTitle;

  @NonNull
  public final TextView copyContentInformationText;

  @NonNull
  public final TextView copyContentInquiriesText;

  @NonNull
  public final Button copyPurchaseNumberButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Subclasses pass the binding component, the root view and the number of observed local fields
   * through to ViewDataBinding, then hand over each child view already resolved.
   */
  protected DialogCoinHistoryIdCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button cancelButton, @NonNull ImageView coinIconImage,
      @NonNull LinearLayout coinLayout, @NonNull TextView copyCoinsValueText,
      @NonNull TextView copyContentDateText, @NonNull TextView copyContentDialogTitle,
      @NonNull TextView copyContentInformationText, @NonNull TextView copyContentInquiriesText,
      @NonNull Button copyPurchaseNumberButton, @NonNull ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.coinIconImage = coinIconImage;
    this.coinLayout = coinLayout;
    this.copyCoinsValueText = copyCoinsValueText;
    this.copyContentDateText = copyContentDateText;
    this.copyContentDialogTitle = copyContentDialogTitle;
    this.copyContentInformationText = copyContentInformationText;
    this.copyContentInquiriesText = copyContentInquiriesText;
    this.copyPurchaseNumberButton = copyPurchaseNumberButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogCoinHistoryIdCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, then follows the same path as the
    // overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinHistoryIdCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so attaching and layout-parameter handling are
    // left to inflateInternal.
    return ViewDataBinding.<DialogCoinHistoryIdCopyBinding>inflateInternal(inflater, R.layout.dialog_coin_history_id_copy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoinHistoryIdCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinHistoryIdCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the dialog root is returned detached.
    return ViewDataBinding.<DialogCoinHistoryIdCopyBinding>inflateInternal(inflater, R.layout.dialog_coin_history_id_copy, null, false, component);
  }

  public static DialogCoinHistoryIdCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinHistoryIdCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind match the view against this layout; the cast assumes
    // the call yields this binding type.
    return (DialogCoinHistoryIdCopyBinding)bind(component, view, R.layout.dialog_coin_history_id_copy);
  }
}
