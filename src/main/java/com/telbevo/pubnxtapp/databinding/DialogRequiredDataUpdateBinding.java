/*
 * Abstract data binding for dialog_required_data_update, the notice that data must be updated
 * before going on. Only the OK button is bound. The overloads route to ViewDataBinding with
 * R.layout.dialog_required_data_update.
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

public abstract class DialogRequiredDataUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogRequiredDataUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
  }

  @NonNull
  public static DialogRequiredDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRequiredDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_required_data_update and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<DialogRequiredDataUpdateBinding>inflateInternal(inflater, R.layout.dialog_required_data_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequiredDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRequiredDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogRequiredDataUpdateBinding>inflateInternal(inflater, R.layout.dialog_required_data_update, null, false, component);
  }

  public static DialogRequiredDataUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRequiredDataUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_required_data_update, since the layout id
    // selects the binding the mapper builds.
    return (DialogRequiredDataUpdateBinding)bind(component, view, R.layout.dialog_required_data_update);
  }
}
