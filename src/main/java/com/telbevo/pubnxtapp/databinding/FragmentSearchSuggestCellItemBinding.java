/*
 * Holds the single bound view of one search suggestion row, the suggested title name. bind requires
 * it and throws if it is missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentSearchSuggestCellItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleName;

  private FragmentSearchSuggestCellItemBinding(@NonNull View rootView, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSuggestCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSuggestCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_search_suggest_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSuggestCellItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in alphabetical field order; the first one missing leaves
    // the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new FragmentSearchSuggestCellItemBinding(rootView, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
