/*
 * Abstract data binding for the activity_offline_bookshelf layout, the bookshelf screen shown while
 * offline. It exposes the loading indicator, the tab strip, the page pager and the bottom
 * navigation as public final fields. The indicator is typed View because the activity only toggles
 * its visibility. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_offline_bookshelf; ActivityOfflineBookshelfBindingImpl supplies the views.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOfflineBookshelfBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View loadingProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected ActivityOfflineBookshelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation, View loadingProgressBar,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.loadingProgressBar = loadingProgressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOfflineBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_offline_bookshelf and hands back the binding the mapper
    // built for its root tag, typed through the type argument.
    return ViewDataBinding.<ActivityOfflineBookshelfBinding>inflateInternal(inflater, R.layout.activity_offline_bookshelf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityOfflineBookshelfBinding>inflateInternal(inflater, R.layout.activity_offline_bookshelf, null, false, component);
  }

  public static ActivityOfflineBookshelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOfflineBookshelfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_offline_bookshelf, since the layout id
    // selects the binding the mapper builds.
    return (ActivityOfflineBookshelfBinding)bind(component, view, R.layout.activity_offline_bookshelf);
  }
}
