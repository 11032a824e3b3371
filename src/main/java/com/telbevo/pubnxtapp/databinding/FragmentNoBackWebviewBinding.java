/*
 * Collects typed references to the views of fragment_no_back_webview: a WebView inside a refresh
 * wrapper, a loading area with a progress bar and a message text, and a footer with back, forward
 * and refresh image buttons. A caller gets an instance either from inflate, which builds the tree
 * and then calls bind, or by passing an existing tree straight to bind. bind checks all nine ids
 * in a fixed order and throws at the first gap. Every field of a returned binding therefore refers
 * to a real view. The binding only stores views; it attaches no listeners and loads nothing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * Holds the WebView by reference only, so tearing the WebView down remains the caller's job.
 */
public final class FragmentNoBackWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageButton forwardBtn;

  @NonNull
  public final SwipeRefreshLayout nbSwipeLayout;

  /**
   * nbWebLoading is a RelativeLayout, not the progress bar itself; the bar is the separate
   * nbWebViewProgress field.
   */
  @NonNull
  public final RelativeLayout nbWebLoading;

  @NonNull
  public final TextView nbWebMessage;

  @NonNull
  public final ContentLoadingProgressBar nbWebViewProgress;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final WebView webNb;

  /**
   * Private so values can only come from bind after each lookup returned non-null.
   */
  private FragmentNoBackWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout footerLayout,
      @NonNull ImageButton forwardBtn, @NonNull SwipeRefreshLayout nbSwipeLayout,
      @NonNull RelativeLayout nbWebLoading, @NonNull TextView nbWebMessage,
      @NonNull ContentLoadingProgressBar nbWebViewProgress, @NonNull ImageButton refreshBtn,
      @NonNull WebView webNb) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.footerLayout = footerLayout;
    this.forwardBtn = forwardBtn;
    this.nbSwipeLayout = nbSwipeLayout;
    this.nbWebLoading = nbWebLoading;
    this.nbWebMessage = nbWebMessage;
    this.nbWebViewProgress = nbWebViewProgress;
    this.refreshBtn = refreshBtn;
    this.webNb = webNb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned object is the root bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNoBackWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is built detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBackWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the explicit addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fragment_no_back_webview, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBackWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run footer buttons, footer, swipe layout, loading views, refresh button, then the
      // WebView; id tracks the current one so the error can name it.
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

      id = R.id.nb_swipe_layout;
      SwipeRefreshLayout nbSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nbSwipeLayout == null) {
        break missingId;
      }

      id = R.id.nb_web_loading;
      RelativeLayout nbWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (nbWebLoading == null) {
        break missingId;
      }

      id = R.id.nb_web_message;
      TextView nbWebMessage = ViewBindings.findChildViewById(rootView, id);
      if (nbWebMessage == null) {
        break missingId;
      }

      id = R.id.nb_web_view_progress;
      ContentLoadingProgressBar nbWebViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (nbWebViewProgress == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.web_nb;
      // The WebView is checked last, so if it and a footer button were both missing, only the
      // button's id would be reported.
      WebView webNb = ViewBindings.findChildViewById(rootView, id);
      if (webNb == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException after every
      // child lookup has already succeeded.
      return new FragmentNoBackWebviewBinding((ConstraintLayout) rootView, backBtn, footerLayout,
          forwardBtn, nbSwipeLayout, nbWebLoading, nbWebMessage, nbWebViewProgress, refreshBtn,
          webNb);
    }
    // The numeric id is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
