/*
 * Gives typed access to every view of the fragment_favorite layout, so callers can reach them
 * without repeated lookups. Every instance is created through bind: the inflate overloads inflate
 * the layout and pass its root to bind. bind finds each required child by id, wraps the free-pass
 * bar subtree in its own FreePassBarBinding, and only then calls the private constructor. Because
 * of that order, an instance exists only when every lookup succeeded, so every public field is
 * non-null for the instance's whole life. The binding keeps no other state, and the views belong
 * to the tree rooted at getRoot.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

@SuppressWarnings("all")
public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to FrameLayout, so a root of
   * another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterToggle;

  /**
   * Nested binding for the bar subtree rather than a single view, so the bar's own children are
   * reached through this object.
   */
  @NonNull
  public final FreePassBarBinding freePassBar;

  @NonNull
  public final MaterialButton fromAddButton;

  @NonNull
  public final MaterialButton fromReadButton;

  @NonNull
  public final MaterialButton fromUpdateButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final FrameLayout toggleChecked;

  @NonNull
  public final ImageView toggleUncheck;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterToggle, @NonNull FreePassBarBinding freePassBar,
      @NonNull MaterialButton fromAddButton, @NonNull MaterialButton fromReadButton,
      @NonNull MaterialButton fromUpdateButton, @NonNull LinearLayout header,
      @NonNull RecyclerView list, @NonNull MaterialButtonToggleGroup sortToggleGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView,
      @NonNull TextView titleNameText, @NonNull FrameLayout toggleChecked,
      @NonNull ImageView toggleUncheck) {
    this.rootView = rootView;
    this.filterToggle = filterToggle;
    this.freePassBar = freePassBar;
    this.fromAddButton = fromAddButton;
    this.fromReadButton = fromReadButton;
    this.fromUpdateButton = fromUpdateButton;
    this.header = header;
    this.list = list;
    this.sortToggleGroup = sortToggleGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.titleNameText = titleNameText;
    this.toggleChecked = toggleChecked;
    this.toggleUncheck = toggleUncheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build layout params from and the
    // root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent is still used to
    // create matching layout params, and the attach is done by hand below, so root is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Always set to the id about to be searched, so that when a lookup fails and breaks out, id
    // still names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out here, skips the constructor and falls through to
    // the error path. Only a full pass returns.
    missingId: {
      id = R.id.filterToggle;
      FrameLayout filterToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterToggle == null) {
        break missingId;
      }

      id = R.id.free_pass_bar;
      // Fetched as a plain View because the included bar is represented by its own binding class,
      // built from this subtree.
      View freePassBar = ViewBindings.findChildViewById(rootView, id);
      if (freePassBar == null) {
        break missingId;
      }
      // Delegates to FreePassBarBinding.bind, so the bar's children are resolved at this point,
      // before the remaining views of this layout.
      FreePassBarBinding binding_freePassBar = FreePassBarBinding.bind(freePassBar);

      id = R.id.fromAddButton;
      MaterialButton fromAddButton = ViewBindings.findChildViewById(rootView, id);
      if (fromAddButton == null) {
        break missingId;
      }

      id = R.id.fromReadButton;
      MaterialButton fromReadButton = ViewBindings.findChildViewById(rootView, id);
      if (fromReadButton == null) {
        break missingId;
      }

      id = R.id.fromUpdateButton;
      MaterialButton fromUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (fromUpdateButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.toggle_checked;
      FrameLayout toggleChecked = ViewBindings.findChildViewById(rootView, id);
      if (toggleChecked == null) {
        break missingId;
      }

      id = R.id.toggle_uncheck;
      ImageView toggleUncheck = ViewBindings.findChildViewById(rootView, id);
      if (toggleUncheck == null) {
        break missingId;
      }

      // The order of the lookups above decides which id is reported when several are missing. Only
      // the first failure is named.
      return new FragmentFavoriteBinding((FrameLayout) rootView, filterToggle, binding_freePassBar,
          fromAddButton, fromReadButton, fromUpdateButton, header, list, sortToggleGroup,
          swipeRefreshLayout, textView, titleNameText, toggleChecked, toggleUncheck);
    }
    // Example: if fromReadButton is absent, id still holds R.id.fromReadButton at the break, so
    // getResourceName returns a name of the form package:id/fromReadButton and the exception
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
