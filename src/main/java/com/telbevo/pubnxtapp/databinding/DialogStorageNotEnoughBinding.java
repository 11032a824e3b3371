/*
 * Abstract data binding for dialog_storage_not_enough, the warning that the device lacks space for
 * a download. Only the OK button is bound. The overloads route to ViewDataBinding with
 * R.layout.dialog_storage_not_enough.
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

public abstract class DialogStorageNotEnoughBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogStorageNotEnoughBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
  }

  @NonNull
  public static DialogStorageNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStorageNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_storage_not_enough and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<DialogStorageNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_storage_not_enough, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorageNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStorageNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogStorageNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_storage_not_enough, null, false, component);
  }

  public static DialogStorageNotEnoughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogStorageNotEnoughBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_storage_not_enough, since the layout id
    // selects the binding the mapper builds.
    return (DialogStorageNotEnoughBinding)bind(component, view, R.layout.dialog_storage_not_enough);
  }
}
