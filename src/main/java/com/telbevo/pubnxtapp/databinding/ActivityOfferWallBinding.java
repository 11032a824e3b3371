/*
 * Looks up the views of the activity_offer_wall layout: inflate builds the tree and bind finds the
 * required WebView child, holding it with the root FrameLayout. A missing WebView makes bind throw
 * a NullPointerException naming its id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class ActivityOfferWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView offerWallWebView;

  private ActivityOfferWallBinding(@NonNull FrameLayout rootView,
      @NonNull WebView offerWallWebView) {
    this.rootView = rootView;
    this.offerWallWebView = offerWallWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done afterwards by addView, which throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_offer_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferWallBinding bind(@NonNull View rootView) {
    int id;
    // If the WebView lookup fails, control jumps past the constructor to the throw, with id
    // identifying offer_wall_web_view.
    missingId: {
      id = R.id.offer_wall_web_view;
      WebView offerWallWebView = ViewBindings.findChildViewById(rootView, id);
      if (offerWallWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivityOfferWallBinding((FrameLayout) rootView, offerWallWebView);
    }
    // The message is the fixed prefix plus the full resource name, for example ending in
    // id/offer_wall_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
