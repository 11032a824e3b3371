/*
 * Abstract data binding for the dialog_offline_limit layout, exposing its message text and OK
 * button. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_offline_limit, and the object returned is created by
 * the data binding library for that layout id. DialogOfflineLimitBindingImpl is the shown subclass
 * that supplies the two views.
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

public abstract class DialogOfflineLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button okButton;

  /**
   * _localFieldCount tells ViewDataBinding how many fields to observe; the subclass passes 0.
   */
  protected DialogOfflineLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogOfflineLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so ordinary callers skip the deprecated
    // Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which attaches to root when it is true.
    return ViewDataBinding.<DialogOfflineLimitBinding>inflateInternal(inflater, R.layout.dialog_offline_limit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineLimitBinding>inflateInternal(inflater, R.layout.dialog_offline_limit, null, false, component);
  }

  public static DialogOfflineLimitBinding bind(@NonNull View view) {
    // Uses the default component; the result carries no non-null annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOfflineLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_offline_limit, since the layout id
    // selects the binding the library builds.
    return (DialogOfflineLimitBinding)bind(component, view, R.layout.dialog_offline_limit);
  }
}
