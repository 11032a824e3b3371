/*
 * Abstract data binding for fragment_search_suggest, the list of suggestions shown while a search
 * word is typed. Only the suggestion list is bound. The overloads route to ViewDataBinding with
 * R.layout.fragment_search_suggest.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentSearchSuggestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView suggestRecyclerView;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * them in exactly this sequence. _localFieldCount goes to ViewDataBinding unchanged; the Impl
   * passes 0.
   */
  protected FragmentSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView suggestRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestRecyclerView = suggestRecyclerView;
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search_suggest and hands back the binding the mapper built
    // for its root tag, typed through the type argument.
    return ViewDataBinding.<FragmentSearchSuggestBinding>inflateInternal(inflater, R.layout.fragment_search_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentSearchSuggestBinding>inflateInternal(inflater, R.layout.fragment_search_suggest, null, false, component);
  }

  public static FragmentSearchSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search_suggest, since the layout id
    // selects the binding the mapper builds.
    return (FragmentSearchSuggestBinding)bind(component, view, R.layout.fragment_search_suggest);
  }
}
