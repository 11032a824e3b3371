/*
 * Declares the abstract data-binding type for the fragment_content_license layout, exposing one
 * view, separatorTop, and static factory methods. The overloads without a component argument fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout ID to ViewDataBinding's shared inflate and bind helpers, which return an instance of a
 * concrete subclass.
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

public abstract class FragmentContentLicenseBinding extends ViewDataBinding {
  @NonNull
  public final View separatorTop;

  /**
   * Subclasses pass the view they found for separatorTop. The third argument is the count of
   * observed local fields handed on to ViewDataBinding.
   */
  protected FragmentContentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorTop = separatorTop;
  }

  @NonNull
  public static FragmentContentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no root and no attachment, matching the one-argument overload that forwards
    // here.
    return ViewDataBinding.<FragmentContentLicenseBinding>inflateInternal(inflater, R.layout.fragment_content_license, null, false, component);
  }

  @NonNull
  public static FragmentContentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentContentLicenseBinding>inflateInternal(inflater, R.layout.fragment_content_license, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentLicenseBinding bind(@NonNull View view, Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentContentLicenseBinding)bind(component, view, R.layout.fragment_content_license);
  }
}
