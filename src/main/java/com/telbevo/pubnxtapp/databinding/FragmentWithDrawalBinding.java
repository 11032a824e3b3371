/*
 * Binds the fragment_with_drawal layout, a WebView inside a SwipeRefreshLayout under a
 * ConstraintLayout root, as two typed fields. inflate builds the tree and delegates to bind, which
 * builds the binding only if both views are found.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentWithDrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final WebView webCommon;

  private FragmentWithDrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull WebView webCommon) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.webCommon = webCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithDrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithDrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. Attaching is done separately so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_with_drawal, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithDrawalBinding bind(@NonNull View rootView) {
    int id;
    // swipe_layout is checked before web_common, so if both are missing the message names
    // swipe_layout. The ConstraintLayout cast below throws ClassCastException for any other root
    // type.
    missingId: {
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

      return new FragmentWithDrawalBinding((ConstraintLayout) rootView, swipeLayout, webCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
