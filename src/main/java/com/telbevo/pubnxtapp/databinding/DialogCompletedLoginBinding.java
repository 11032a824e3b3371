/*
 * Declares the data-binding type for the dialog_completed_login layout, with three public view
 * fields and static inflate and bind entry points. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout ID to ViewDataBinding, which creates the concrete binding.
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

public abstract class DialogCompletedLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button okButton;

  /**
   * _localFieldCount is handed to ViewDataBinding so it can size its tracking of observed fields;
   * the concrete subclass passes the count it actually observes.
   */
  protected DialogCompletedLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, TextView dialogTitle, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogCompletedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_completed_login and binds it, attaching the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogCompletedLoginBinding>inflateInternal(inflater, R.layout.dialog_completed_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompletedLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompletedLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned binding's tree is detached and its root's layout_
    // attributes are not resolved against any parent.
    return ViewDataBinding.<DialogCompletedLoginBinding>inflateInternal(inflater, R.layout.dialog_completed_login, null, false, component);
  }

  public static DialogCompletedLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompletedLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_completed_login, so the binding created
    // for this layout ID is of this type.
    return (DialogCompletedLoginBinding)bind(component, view, R.layout.dialog_completed_login);
  }
}
