/*
 * Abstract data binding for dialog_thumbnail, a full-screen view of a title thumbnail. It exposes
 * the image, a close control and the background; the close control and the background are typed
 * View because the dialog only sets click listeners on them. The overloads route to ViewDataBinding
 * with R.layout.dialog_thumbnail.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class DialogThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View closeButton;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected DialogThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View closeButton, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = closeButton;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static DialogThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_thumbnail and hands back the binding the mapper built for its
    // root tag, typed through the type argument.
    return ViewDataBinding.<DialogThumbnailBinding>inflateInternal(inflater, R.layout.dialog_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogThumbnailBinding>inflateInternal(inflater, R.layout.dialog_thumbnail, null, false, component);
  }

  public static DialogThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_thumbnail, since the layout id selects
    // the binding the mapper builds.
    return (DialogThumbnailBinding)bind(component, view, R.layout.dialog_thumbnail);
  }
}
