/*
 * Abstract data binding for dialog_service_end, a static notice that the service has ended. No
 * child view is read by the code, so there are no view fields and callers use only getRoot(). The
 * overloads route to ViewDataBinding with R.layout.dialog_service_end.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogServiceEndBinding extends ViewDataBinding {
  /**
   * No view is passed on: the layout binds nothing but its root, which ViewDataBinding keeps.
   * _localFieldCount is 0 from the Impl, so nothing is observed.
   */
  protected DialogServiceEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogServiceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogServiceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_service_end and hands back the binding the mapper built for
    // its root tag, typed through the type argument.
    return ViewDataBinding.<DialogServiceEndBinding>inflateInternal(inflater, R.layout.dialog_service_end, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogServiceEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogServiceEndBinding>inflateInternal(inflater, R.layout.dialog_service_end, null, false, component);
  }

  public static DialogServiceEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogServiceEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_service_end, since the layout id selects
    // the binding the mapper builds.
    return (DialogServiceEndBinding)bind(component, view, R.layout.dialog_service_end);
  }
}
