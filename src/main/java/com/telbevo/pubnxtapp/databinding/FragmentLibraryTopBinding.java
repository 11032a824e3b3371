/*
 * Declares the data-binding holder for the library top layout: four buttons, a title text, a tab
 * layout and a ViewPager2. The class is abstract, and instances come from
 * ViewDataBinding.inflateInternal or bind using the fragment_library_top layout ID. The
 * data-binding library resolves that layout ID to a concrete subclass such as
 * FragmentLibraryTopBindingImpl. The non-deprecated inflate and bind overloads only pass
 * DataBindingUtil's default component into the deprecated overloads that take one explicitly.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLibraryTopBinding extends ViewDataBinding {
  @NonNull
  public final Button compButton;

  @NonNull
  public final Button editAllButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button editReleaseButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TabLayout topTablayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The view arguments are stored as given, so subclasses must pass them already resolved from the
   * root. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentLibraryTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button compButton, Button editAllButton, Button editButton, Button editReleaseButton,
      AppCompatTextView titleText, TabLayout topTablayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compButton = compButton;
    this.editAllButton = editAllButton;
    this.editButton = editButton;
    this.editReleaseButton = editReleaseButton;
    this.titleText = titleText;
    this.topTablayout = topTablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLibraryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step, with attachToRoot
    // handled by the inflater.
    return ViewDataBinding.<FragmentLibraryTopBinding>inflateInternal(inflater, R.layout.fragment_library_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view is standalone.
    return ViewDataBinding.<FragmentLibraryTopBinding>inflateInternal(inflater, R.layout.fragment_library_top, null, false, component);
  }

  @NonNull
  public static FragmentLibraryTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout ID on the given view; the cast
    // narrows its ViewDataBinding result to this class.
    return (FragmentLibraryTopBinding)bind(component, view, R.layout.fragment_library_top);
  }
}
