/*
 * Describes the offline bookshelf story list screen as a data binding with four views: a
 * pull-to-refresh container, a title count label, a list and an empty-state frame. The static
 * inflate and bind methods pass the layout id fragment_offline_bookshelf_story_list to
 * ViewDataBinding, which creates the concrete subclass that fills these fields. Overloads that
 * take no component use DataBindingUtil's default component, so both paths end at the same
 * internal call.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevo.pubnxtapp.R;

public abstract class FragmentOfflineBookshelfStoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTitlesText;

  @NonNull
  public final FrameLayout noContentsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
   * view references are assigned once here and never change afterwards.
   */
  protected FragmentOfflineBookshelfStoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTitlesText, FrameLayout noContentsView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTitlesText = countTitlesText;
    this.noContentsView = noContentsView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot true, the inflated view is added to root, so root must be supplied in that
   * case.
   */
  @NonNull
  public static FragmentOfflineBookshelfStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineBookshelfStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineBookshelfStoryListBinding>inflateInternal(inflater, R.layout.fragment_offline_bookshelf_story_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineBookshelfStoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineBookshelfStoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent and attach flag are fixed to null and false, so the returned root is detached and
    // has no parent layout parameters.
    return ViewDataBinding.<FragmentOfflineBookshelfStoryListBinding>inflateInternal(inflater, R.layout.fragment_offline_bookshelf_story_list, null, false, component);
  }

  /**
   * Used for a view that was already inflated from this layout. The result is cast from the
   * general binding lookup keyed by the layout id.
   */
  public static FragmentOfflineBookshelfStoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineBookshelfStoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view came from a different layout, the lookup yields some other binding type, and
    // this cast fails with a ClassCastException.
    return (FragmentOfflineBookshelfStoryListBinding)bind(component, view, R.layout.fragment_offline_bookshelf_story_list);
  }
}
