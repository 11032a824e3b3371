/*
 * Abstract data binding for dialog_data_reload, the prompt that offers to reload data. Only the
 * cancel button is bound; the rest of the dialog is static. The inflate and bind overloads all go
 * through ViewDataBinding with R.layout.dialog_data_reload, and DialogDataReloadBindingImpl
 * supplies the button.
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

public abstract class DialogDataReloadBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogDataReloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static DialogDataReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDataReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_data_reload and hands back the binding the mapper built for
    // its root tag, typed through the type argument.
    return ViewDataBinding.<DialogDataReloadBinding>inflateInternal(inflater, R.layout.dialog_data_reload, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDataReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogDataReloadBinding>inflateInternal(inflater, R.layout.dialog_data_reload, null, false, component);
  }

  public static DialogDataReloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDataReloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_data_reload, since the layout id selects
    // the binding the mapper builds.
    return (DialogDataReloadBinding)bind(component, view, R.layout.dialog_data_reload);
  }
}
