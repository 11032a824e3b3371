/*
 * Abstract data-binding holder for the limited-time coins layout, exposing its RecyclerView and a
 * TextView. Instances are created through inflateInternal or bind with the
 * fragment_limited_time_coins layout ID. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the deprecated overloads that accept a component explicitly.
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

public abstract class FragmentLimitedTimeCoinsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView;

  /**
   * The views arrive already resolved from the root; this constructor only stores them and
   * forwards the rest to ViewDataBinding.
   */
  protected FragmentLimitedTimeCoinsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.textView = textView;
  }

  @NonNull
  public static FragmentLimitedTimeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitedTimeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one call, with attachToRoot applied by the
    // inflater.
    return ViewDataBinding.<FragmentLimitedTimeCoinsBinding>inflateInternal(inflater, R.layout.fragment_limited_time_coins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLimitedTimeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitedTimeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached.
    return ViewDataBinding.<FragmentLimitedTimeCoinsBinding>inflateInternal(inflater, R.layout.fragment_limited_time_coins, null, false, component);
  }

  @NonNull
  public static FragmentLimitedTimeCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitedTimeCoinsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding found for this layout ID to this type.
    return (FragmentLimitedTimeCoinsBinding)bind(component, view, R.layout.fragment_limited_time_coins);
  }
}
