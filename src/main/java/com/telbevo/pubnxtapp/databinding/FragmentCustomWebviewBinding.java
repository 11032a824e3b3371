/*
 * Gives typed access to the six required views of fragment_custom_webview: a WebView, a
 * SwipeRefreshLayout, a footer RelativeLayout and three ImageButtons, all under a ConstraintLayout
 * root. Inflation and lookup follow one path. inflate builds the tree unattached and optionally
 * adds it to the parent, then bind looks up each ID in turn. The first absent ID ends the lookup,
 * and its resource name is thrown inside a NullPointerException, so a partly filled binding can
 * never exist.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentCustomWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageButton forwardBtn;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final WebView webCommon;

  /**
   * Private, so only bind creates instances, and it does so only after all six views are found.
   */
  private FragmentCustomWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout footerLayout,
      @NonNull ImageButton forwardBtn, @NonNull ImageButton refreshBtn,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull WebView webCommon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.footerLayout = footerLayout;
    this.forwardBtn = forwardBtn;
    this.refreshBtn = refreshBtn;
    this.swipeLayout = swipeLayout;
    this.webCommon = webCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself. Attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_custom_webview, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the error names. For example, if both back_btn and
    // web_common are absent, the message names back_btn, because that lookup runs first and breaks
    // out of the block.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.forward_btn;
      ImageButton forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.web_common;
      // If a view of a class other than WebView carries this ID, the assignment throws a
      // ClassCastException instead of the missing-ID error.
      WebView webCommon = ViewBindings.findChildViewById(rootView, id);
      if (webCommon == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new FragmentCustomWebviewBinding((ConstraintLayout) rootView, backBtn, footerLayout,
          forwardBtn, refreshBtn, swipeLayout, webCommon);
    }
    // Converts the last ID tried into its full resource name so the exception names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
