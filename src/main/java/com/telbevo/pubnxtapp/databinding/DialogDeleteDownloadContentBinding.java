/*
 * Abstract data binding for dialog_delete_download_content, the confirmation shown before
 * downloaded content is removed. It exposes the delete and cancel buttons and a loading view that
 * the caller shows while files are deleted; the loading view is typed View because only its
 * visibility changes. The overloads route to ViewDataBinding with
 * R.layout.dialog_delete_download_content.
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

public abstract class DialogDeleteDownloadContentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteDownloadContentButton;

  @NonNull
  public final View loadingView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogDeleteDownloadContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button deleteDownloadContentButton,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteDownloadContentButton = deleteDownloadContentButton;
    this.loadingView = loadingView;
  }

  @NonNull
  public static DialogDeleteDownloadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteDownloadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_delete_download_content and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<DialogDeleteDownloadContentBinding>inflateInternal(inflater, R.layout.dialog_delete_download_content, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteDownloadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteDownloadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogDeleteDownloadContentBinding>inflateInternal(inflater, R.layout.dialog_delete_download_content, null, false, component);
  }

  public static DialogDeleteDownloadContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogDeleteDownloadContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_delete_download_content, since the layout
    // id selects the binding the mapper builds.
    return (DialogDeleteDownloadContentBinding)bind(component, view, R.layout.dialog_delete_download_content);
  }
}
