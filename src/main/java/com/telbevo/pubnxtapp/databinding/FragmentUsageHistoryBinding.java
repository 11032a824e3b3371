/*
 * Declares the data-binding class for fragment_usage_history and exposes its RecyclerView and
 * TextView as final fields, which the subclass constructor supplies. Instances come from
 * ViewDataBinding.inflateInternal or the static bind, which select the concrete binding for the
 * layout id. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the ones that take it.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentUsageHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView;

  protected FragmentUsageHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView textView) {
    // The component, root and local field count go to ViewDataBinding first, because Java requires
    // the super call before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.textView = textView;
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_usage_history and returns the binding created for it,
    // typed as this class through the type argument.
    return ViewDataBinding.<FragmentUsageHistoryBinding>inflateInternal(inflater, R.layout.fragment_usage_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the root gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentUsageHistoryBinding>inflateInternal(inflater, R.layout.fragment_usage_history, null, false, component);
  }

  public static FragmentUsageHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsageHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for fragment_usage_history on this view is a
    // FragmentUsageHistoryBinding.
    return (FragmentUsageHistoryBinding)bind(component, view, R.layout.fragment_usage_history);
  }
}
