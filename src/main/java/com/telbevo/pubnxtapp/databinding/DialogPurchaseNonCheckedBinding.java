/*
 * Abstract data binding for dialog_purchase_non_checked, shown when a bulk purchase is started with
 * no story checked. Only the cancel button is bound. The overloads route to ViewDataBinding with
 * R.layout.dialog_purchase_non_checked.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogPurchaseNonCheckedBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogPurchaseNonCheckedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogPurchaseNonCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPurchaseNonCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_purchase_non_checked and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<DialogPurchaseNonCheckedBinding>inflateInternal(inflater, R.layout.dialog_purchase_non_checked, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchaseNonCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogPurchaseNonCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogPurchaseNonCheckedBinding>inflateInternal(inflater, R.layout.dialog_purchase_non_checked, null, false, component);
  }

  public static DialogPurchaseNonCheckedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogPurchaseNonCheckedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_purchase_non_checked, since the layout id
    // selects the binding the mapper builds.
    return (DialogPurchaseNonCheckedBinding)bind(component, view, R.layout.dialog_purchase_non_checked);
  }
}
