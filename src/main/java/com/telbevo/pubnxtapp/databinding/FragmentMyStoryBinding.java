/*
 * Turns the inflated fragment_my_story layout into one object with typed references to its root
 * ConstraintLayout and seven child views, so callers look each view up once. A caller either hands
 * a LayoutInflater to inflate, which builds the view tree and passes it to bind, or passes an
 * already built tree straight to bind. bind finds every child id in a fixed order and stops at the
 * first one it cannot find. As a result, a binding that is returned always has every field set.
 * All fields are final and are set only through the private constructor.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Instances hold plain view references and no other state, so they stay valid only as long as the
 * view tree they were bound to.
 */
public final class FragmentMyStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fromPurchaseDescButton;

  @NonNull
  public final MaterialButton fromViewAscButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private so that every instance comes from bind, which has already proven each argument
   * non-null.
   */
  private FragmentMyStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fromPurchaseDescButton, @NonNull MaterialButton fromViewAscButton,
      @NonNull RecyclerView list, @NonNull ContentLoadingProgressBar loading,
      @NonNull MaterialButtonToggleGroup sortToggleGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.fromPurchaseDescButton = fromPurchaseDescButton;
    this.fromViewAscButton = fromViewAscButton;
    this.list = list;
    this.loading = loading;
    this.sortToggleGroup = sortToggleGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root that bind received, typed as the layout's ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params fitting
    // the parent without adding the view; attaching is then done once, by hand, below.
    View root = inflater.inflate(R.layout.fragment_my_story, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search so the exit after the block knows which lookup failed;
      // if only list is absent, both buttons are found and id holds R.id.list when the break runs.
      id = R.id.fromPurchaseDescButton;
      MaterialButton fromPurchaseDescButton = ViewBindings.findChildViewById(rootView, id);
      if (fromPurchaseDescButton == null) {
        break missingId;
      }

      id = R.id.fromViewAscButton;
      MaterialButton fromViewAscButton = ViewBindings.findChildViewById(rootView, id);
      if (fromViewAscButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sortToggleGroup;
      MaterialButtonToggleGroup sortToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentMyStoryBinding((ConstraintLayout) rootView, fromPurchaseDescButton,
          fromViewAscButton, list, loading, sortToggleGroup, swipeRefreshLayout, textView);
    }
    // Converts the numeric id to its resource name so the message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; any later missing ones show up one
    // at a time as earlier ones are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
