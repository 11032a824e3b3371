/*
 * Abstract data-binding holder for colophon_view_offline, a smaller layout than colophon_view that
 * holds only a scroll view and a close button with its label. As with the online variant, every
 * inflate and bind path goes through ViewDataBinding, which creates the generated subclass and
 * returns it cast to this type.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public abstract class ColophonViewOfflineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView closeButtonText;

  @NonNull
  public final ScrollView colophonScrollView;

  /**
   * Views are passed in this fixed order; because their three types differ, a subclass that swaps
   * them fails to compile.
   */
  protected ColophonViewOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeButton, TextView closeButtonText, ScrollView colophonScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeButtonText = closeButtonText;
    this.colophonScrollView = colophonScrollView;
  }

  @NonNull
  public static ColophonViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColophonViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates colophon_view_offline into root, attaching it when attachToRoot is true.
    return ViewDataBinding.<ColophonViewOfflineBinding>inflateInternal(inflater, R.layout.colophon_view_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ColophonViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ColophonViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ColophonViewOfflineBinding>inflateInternal(inflater, R.layout.colophon_view_offline, null, false, component);
  }

  @NonNull
  public static ColophonViewOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColophonViewOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from colophon_view_offline.
    return (ColophonViewOfflineBinding)bind(component, view, R.layout.colophon_view_offline);
  }
}
