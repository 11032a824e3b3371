/*
 * Abstract data binding for dialog_rewarded, shown after a rewarded video. It exposes the message
 * text, filled by the caller with the title names, and the OK button. All overloads end in
 * ViewDataBinding with R.layout.dialog_rewarded.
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

public abstract class DialogRewardedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button okButton;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogMessage, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMessage = dialogMessage;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_rewarded and hands back the binding the mapper built for its
    // root tag, typed through the type argument.
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, null, false, component);
  }

  public static DialogRewardedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_rewarded, since the layout id selects the
    // binding the mapper builds.
    return (DialogRewardedBinding)bind(component, view, R.layout.dialog_rewarded);
  }
}
