/*
 * Holds typed references to the three named children of the content cassette detail layout: a
 * count label, a header barrier and a list. inflate builds the view tree from its layout resource
 * and passes it to bind. bind verifies that each child exists before constructing the instance, so
 * later code can use the fields without null checks.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentContentCassetteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTitlesText;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final RecyclerView list;

  private FragmentContentCassetteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTitlesText, @NonNull Barrier headerBarrier,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.countTitlesText = countTitlesText;
    this.headerBarrier = headerBarrier;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentCassetteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentCassetteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent can supply layout parameters while the returned
    // view stays the layout root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_content_cassette_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentCassetteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view
    int id;
    // Lookups run in the order count text, barrier, list, so when several are absent the exception
    // names the first, e.g. count_titles_text.
    missingId: {
      id = R.id.count_titles_text;
      TextView countTitlesText = ViewBindings.findChildViewById(rootView, id);
      if (countTitlesText == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException.
      return new FragmentContentCassetteDetailBinding((ConstraintLayout) rootView, countTitlesText,
          headerBarrier, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
