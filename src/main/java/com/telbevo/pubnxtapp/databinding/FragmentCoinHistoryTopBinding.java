/*
 * Gives typed access to the tab strip and the paged view of the coin history top layout, which
 * declares no binding variables. The static inflate and bind methods hand the layout resource to
 * the data binding runtime. That runtime builds the concrete subclass and passes both views to the
 * protected constructor. Overloads without a component argument use the default component from
 * DataBindingUtil.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCoinHistoryTopBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout topTablayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentCoinHistoryTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout topTablayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTablayout = topTablayout;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters for the new tree.
   */
  @NonNull
  public static FragmentCoinHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinHistoryTopBinding>inflateInternal(inflater, R.layout.fragment_coin_history_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinHistoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoinHistoryTopBinding>inflateInternal(inflater, R.layout.fragment_coin_history_top, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the cast in the two-argument form assumes the
   * view was inflated from this layout.
   */
  public static FragmentCoinHistoryTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinHistoryTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCoinHistoryTopBinding)bind(component, view, R.layout.fragment_coin_history_top);
  }
}
