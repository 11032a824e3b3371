/*
 * Abstract data binding for dialog_reboot, a static message asking for a restart. No child view
 * carries an id the code reads, so the class has no view fields; callers use only getRoot(). The
 * overloads still go through ViewDataBinding with R.layout.dialog_reboot, because the mapper builds
 * DialogRebootBindingImpl for that layout.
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

public abstract class DialogRebootBinding extends ViewDataBinding {
  /**
   * No view is passed on: the layout binds nothing but its root, which ViewDataBinding keeps.
   * _localFieldCount is 0 from the Impl, so nothing is observed.
   */
  protected DialogRebootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_reboot and hands back the binding the mapper built for its
    // root tag, typed through the type argument.
    return ViewDataBinding.<DialogRebootBinding>inflateInternal(inflater, R.layout.dialog_reboot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogRebootBinding>inflateInternal(inflater, R.layout.dialog_reboot, null, false, component);
  }

  public static DialogRebootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRebootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_reboot, since the layout id selects the
    // binding the mapper builds.
    return (DialogRebootBinding)bind(component, view, R.layout.dialog_reboot);
  }
}
