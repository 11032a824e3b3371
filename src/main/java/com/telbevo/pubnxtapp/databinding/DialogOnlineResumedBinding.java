/*
 * Abstract data binding for the dialog_online_resumed layout, exposing its message text and OK
 * button as public final fields. All inflate and bind overloads pass
 * R.layout.dialog_online_resumed to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and
 * the library builds the binding object for that layout id. The non-deprecated overloads supply
 * the default component and forward to the deprecated Object-typed ones.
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

public abstract class DialogOnlineResumedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button okButton;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected DialogOnlineResumedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogOnlineResumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOnlineResumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so any attaching is done by the library.
    return ViewDataBinding.<DialogOnlineResumedBinding>inflateInternal(inflater, R.layout.dialog_online_resumed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnlineResumedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOnlineResumedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOnlineResumedBinding>inflateInternal(inflater, R.layout.dialog_online_resumed, null, false, component);
  }

  public static DialogOnlineResumedBinding bind(@NonNull View view) {
    // Delegates with the default component; the return value has no non-null annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOnlineResumedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_online_resumed, since that layout id decides
    // which binding the library returns.
    return (DialogOnlineResumedBinding)bind(component, view, R.layout.dialog_online_resumed);
  }
}
