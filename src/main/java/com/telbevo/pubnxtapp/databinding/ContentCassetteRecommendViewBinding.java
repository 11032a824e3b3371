/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's children to the parent, and
 * bind then looks up the recycler view and the title inside it. If either is absent, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class ContentCassetteRecommendViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentCassetteRecommendRecyclerView;

  @NonNull
  public final TextView contentCassetteRecommendTitle;

  private ContentCassetteRecommendViewBinding(@NonNull View rootView,
      @NonNull RecyclerView contentCassetteRecommendRecyclerView,
      @NonNull TextView contentCassetteRecommendTitle) {
    this.rootView = rootView;
    this.contentCassetteRecommendRecyclerView = contentCassetteRecommendRecyclerView;
    this.contentCassetteRecommendTitle = contentCassetteRecommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCassetteRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and it serves as the
    // root; a null parent fails here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent, which is why bind is handed the parent rather than the returned view.
    inflater.inflate(R.layout.content_cassette_recommend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCassetteRecommendViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_cassette_recommend_recycler_view;
      RecyclerView contentCassetteRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteRecommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_cassette_recommend_title;
      TextView contentCassetteRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteRecommendTitle == null) {
        break missingId;
      }

      return new ContentCassetteRecommendViewBinding(rootView,
          contentCassetteRecommendRecyclerView, contentCassetteRecommendTitle);
    }
    // id still holds the last id tried, which is the one not found, so the message names it; for
    // example a missing title gives the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
