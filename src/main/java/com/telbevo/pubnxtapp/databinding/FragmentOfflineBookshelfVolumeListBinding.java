/*
 * Data binding for the offline bookshelf volume list screen. It holds a pull-to-refresh container,
 * a count label, a list and an empty-state frame. Every static inflate or bind call routes through
 * ViewDataBinding with the fragment_offline_bookshelf_volume_list layout id, which produces the
 * concrete subclass that assigns these fields. Overloads without a component argument supply
 * DataBindingUtil's default component, so both forms reach the same internal call.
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

public abstract class FragmentOfflineBookshelfVolumeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTitlesText;

  @NonNull
  public final FrameLayout noContentsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The field count passed up sets how many observable fields the subclass tracks. The view
   * references are set once here and stay final.
   */
  protected FragmentOfflineBookshelfVolumeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTitlesText, FrameLayout noContentsView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTitlesText = countTitlesText;
    this.noContentsView = noContentsView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Passing true for attachToRoot adds the inflated view to root, so a non-null root is required
   * then.
   */
  @NonNull
  public static FragmentOfflineBookshelfVolumeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineBookshelfVolumeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineBookshelfVolumeListBinding>inflateInternal(inflater, R.layout.fragment_offline_bookshelf_volume_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineBookshelfVolumeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineBookshelfVolumeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is forced to be detached and parentless, and the caller decides where to place it.
    return ViewDataBinding.<FragmentOfflineBookshelfVolumeListBinding>inflateInternal(inflater, R.layout.fragment_offline_bookshelf_volume_list, null, false, component);
  }

  /**
   * Binds an already inflated view. The general lookup is keyed by this layout's id.
   */
  public static FragmentOfflineBookshelfVolumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineBookshelfVolumeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view from another layout yields a different binding class, so this cast would throw a
    // ClassCastException.
    return (FragmentOfflineBookshelfVolumeListBinding)bind(component, view, R.layout.fragment_offline_bookshelf_volume_list);
  }
}
