/*
 * Wraps the fragment_my_volume layout in an object holding typed references to its
 * ConstraintLayout root and eight child views. The references cover a list, its refresh wrapper
 * and sort toggle group, a text view for an empty list, and two separate areas whose names refer
 * to login and not-login states, the second of which contains a button. inflate creates the tree
 * and passes it to bind, which checks each id in a fixed order. bind throws on the first absent
 * view, so a returned binding has no null fields. Deciding which area is shown is left entirely to
 * callers; binding does not depend on visibility.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds references only; it keeps no visibility or login state of its own.
 */
public final class FragmentMyVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Present in every bound tree whether the list holds items or not; callers toggle it themselves.
   */
  @NonNull
  public final TextView emptyVolumeListTextView;

  @NonNull
  public final MaterialButton fromPurchaseAscButton;

  @NonNull
  public final Button loginButton;

  /**
   * loginLayoutArea and notLoginLayoutArea must both exist in the layout, because bind requires
   * each one even if callers only ever show one of them.
   */
  @NonNull
  public final FrameLayout loginLayoutArea;

  @NonNull
  public final LinearLayout notLoginLayoutArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so arguments always come from a bind call that checked them all.
   */
  private FragmentMyVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyVolumeListTextView, @NonNull MaterialButton fromPurchaseAscButton,
      @NonNull Button loginButton, @NonNull FrameLayout loginLayoutArea,
      @NonNull LinearLayout notLoginLayoutArea, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButtonToggleGroup sortToggleGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyVolumeListTextView = emptyVolumeListTextView;
    this.fromPurchaseAscButton = fromPurchaseAscButton;
    this.loginButton = loginButton;
    this.loginLayoutArea = loginLayoutArea;
    this.notLoginLayoutArea = notLoginLayoutArea;
    this.recyclerView = recyclerView;
    this.sortToggleGroup = sortToggleGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentMyVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be created for it; the view is added below,
    // and only when asked.
    View root = inflater.inflate(R.layout.fragment_my_volume, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids in this layout mix snake_case and camelCase names, so each lookup must use the id
      // exactly as it appears in R. id is assigned before each search so the exit after the block
      // can report which one failed.
      id = R.id.empty_volume_list_text_view;
      TextView emptyVolumeListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyVolumeListTextView == null) {
        break missingId;
      }

      id = R.id.fromPurchaseAscButton;
      MaterialButton fromPurchaseAscButton = ViewBindings.findChildViewById(rootView, id);
      if (fromPurchaseAscButton == null) {
        break missingId;
      }

      // A view hidden as GONE is still found by id lookup, so hiding the login controls does not
      // break binding.
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout_area;
      FrameLayout loginLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutArea == null) {
        break missingId;
      }

      id = R.id.not_login_layout_area;
      LinearLayout notLoginLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (notLoginLayoutArea == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // ClassCastException is thrown here if the tree's root is not a ConstraintLayout.
      return new FragmentMyVolumeBinding((ConstraintLayout) rootView, emptyVolumeListTextView,
          fromPurchaseAscButton, loginButton, loginLayoutArea, notLoginLayoutArea, recyclerView,
          sortToggleGroup, swipeRefreshLayout);
    }
    // The numeric id becomes a resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first gap in lookup order; e.g. with both login areas missing, only
    // login_layout_area is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
