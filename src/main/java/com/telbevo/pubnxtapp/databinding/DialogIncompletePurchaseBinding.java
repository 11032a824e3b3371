/*
 * Abstract data binding for dialog_incomplete_purchase, the notice about a purchase that did not
 * finish. It exposes the message text, which the caller sets, and the OK button. All overloads end
 * in ViewDataBinding with R.layout.dialog_incomplete_purchase.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogIncompletePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button okButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogIncompletePurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogMessage, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogIncompletePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogIncompletePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_incomplete_purchase and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<DialogIncompletePurchaseBinding>inflateInternal(inflater, R.layout.dialog_incomplete_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncompletePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogIncompletePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogIncompletePurchaseBinding>inflateInternal(inflater, R.layout.dialog_incomplete_purchase, null, false, component);
  }

  public static DialogIncompletePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogIncompletePurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_incomplete_purchase, since the layout id
    // selects the binding the mapper builds.
    return (DialogIncompletePurchaseBinding)bind(component, view, R.layout.dialog_incomplete_purchase);
  }
}
