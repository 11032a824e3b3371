/*
 * Wraps the fragment_tos_detail layout, a WebView inside a SwipeRefreshLayout plus a footer
 * holding back, forward and refresh ImageButtons, as typed final fields. inflate builds the view
 * tree and hands it to bind; bind can also be called on an existing tree. Both paths end in the
 * private constructor, so an instance exists only once every required view has been found. The
 * fields are set once and never reassigned.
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

public final class FragmentTosDetailBinding implements ViewBinding {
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

  private FragmentTosDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout footerLayout, @NonNull ImageButton forwardBtn,
      @NonNull ImageButton refreshBtn, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull WebView webCommon) {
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
  public static FragmentTosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it. Attaching is
    // always false here and is done by addView below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tos_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTosDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that was not
    // found. Lookups run in field order, so only the first missing view is reported: with back_btn
    // present and footer_layout absent, the message names footer_layout even if web_common is also
    // missing.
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
      WebView webCommon = ViewBindings.findChildViewById(rootView, id);
      if (webCommon == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout. Any other root type
      // throws ClassCastException even when all six children were found.
      return new FragmentTosDetailBinding((ConstraintLayout) rootView, backBtn, footerLayout,
          forwardBtn, refreshBtn, swipeLayout, webCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
