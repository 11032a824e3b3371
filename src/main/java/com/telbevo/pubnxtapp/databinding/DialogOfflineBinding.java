/*
 * Abstract data binding for the dialog_offline layout, exposing its five views as public final
 * fields. The inflate and bind overloads all route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_offline, and the returned object is created by the
 * data binding library for that layout id. DialogOfflineBindingImpl extends this class and
 * supplies the view instances.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogOfflineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView offlineAnnotationText;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final AppCompatTextView offlineMessage;

  @NonNull
  public final AppCompatButton reloadButton;

  @NonNull
  public final AppCompatButton toBookshelfButton;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields; the Impl
   * subclass passes 0, so nothing is observed.
   */
  protected DialogOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView offlineAnnotationText, ImageView offlineIcon,
      AppCompatTextView offlineMessage, AppCompatButton reloadButton,
      AppCompatButton toBookshelfButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineAnnotationText = offlineAnnotationText;
    this.offlineIcon = offlineIcon;
    this.offlineMessage = offlineMessage;
    this.reloadButton = reloadButton;
    this.toBookshelfButton = toBookshelfButton;
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(), so callers never
    // need to supply a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so unlike the view binding classes the library
    // performs any attaching.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, null, false, component);
  }

  public static DialogOfflineBinding bind(@NonNull View view) {
    // Delegates with the default component; the result is not annotated non-null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_offline, since the layout id tells the
    // library which binding to produce.
    return (DialogOfflineBinding)bind(component, view, R.layout.dialog_offline);
  }
}
