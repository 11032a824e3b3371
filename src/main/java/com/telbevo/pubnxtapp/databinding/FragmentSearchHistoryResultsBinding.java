/*
 * Abstract data binding for fragment_search_history_results, the search history shown under the
 * search box. It exposes the history list, the block that holds it, the delete-all control and the
 * layout root. As in fragment_search_tag_results the root carries the id ConstraintLayout and is
 * exposed under that name; it and the delete-all control are typed View because the fragment only
 * changes their visibility and click listener. All overloads end in ViewDataBinding with
 * R.layout.fragment_search_history_results.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentSearchHistoryResultsBinding extends ViewDataBinding {
  /**
   * The layout root itself: it carries the id, so the Impl fills this field from slot 0 of its view
   * array instead of keeping a private mboundView0.
   */
  @NonNull
  public final View ConstraintLayout;

  @NonNull
  public final View historyDelete;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  /**
   * Views arrive in alphabetical order of field name; the upper-case ConstraintLayout sorts first.
   * _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected FragmentSearchHistoryResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View constraintLayout, View historyDelete, LinearLayout linearLayout,
      RecyclerView searchResultsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = constraintLayout;
    this.historyDelete = historyDelete;
    this.linearLayout = linearLayout;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  @NonNull
  public static FragmentSearchHistoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchHistoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_search_history_results and hands back the binding the
    // mapper built for its root tag, typed through the type argument.
    return ViewDataBinding.<FragmentSearchHistoryResultsBinding>inflateInternal(inflater, R.layout.fragment_search_history_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchHistoryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentSearchHistoryResultsBinding>inflateInternal(inflater, R.layout.fragment_search_history_results, null, false, component);
  }

  public static FragmentSearchHistoryResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchHistoryResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search_history_results, since the
    // layout id selects the binding the mapper builds.
    return (FragmentSearchHistoryResultsBinding)bind(component, view, R.layout.fragment_search_history_results);
  }
}
