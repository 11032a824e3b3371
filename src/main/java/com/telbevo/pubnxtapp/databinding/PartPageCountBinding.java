/*
 * Binds the part_page_count layout: its LinearLayout root and the two text views for the current
 * page and the page total. The one-argument inflate gives a detached tree. The three-argument form
 * can attach that tree to a parent. Both end in bind, which resolves the two children in a fixed
 * order and reports the first one missing. All fields are final, so a binding always refers to the
 * views of a single inflated tree.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class PartPageCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epubViewerCurrentPage;

  @NonNull
  public final TextView epubViewerPageCount;

  private PartPageCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView epubViewerCurrentPage, @NonNull TextView epubViewerPageCount) {
    this.rootView = rootView;
    this.epubViewerCurrentPage = epubViewerCurrentPage;
    this.epubViewerPageCount = epubViewerPageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPageCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_page_count, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before bind
    // ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPageCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      // The current page is checked first: if both text views are absent, the error names
      // epub_viewer_current_page and the second lookup is never made.
      id = R.id.epub_viewer_current_page;
      TextView epubViewerCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerCurrentPage == null) {
        break missingId;
      }

      id = R.id.epub_viewer_page_count;
      TextView epubViewerPageCount = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerPageCount == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a non-LinearLayout root then raises
      // ClassCastException.
      return new PartPageCountBinding((LinearLayout) rootView, epubViewerCurrentPage,
          epubViewerPageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
