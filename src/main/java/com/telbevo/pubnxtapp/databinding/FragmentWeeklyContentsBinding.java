/*
 * Binds the fragment_weekly_contents layout: a TabLayout and a ViewPager2 plus a loading overlay,
 * a FrameLayout with a ContentLoadingProgressBar, all under a ConstraintLayout root. inflate
 * builds the tree and delegates to bind. bind builds the binding only when all four views exist,
 * and otherwise throws, naming the first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWeeklyContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found separately from loadingView by its own id, so both must exist in the layout.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentWeeklyContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loading, @NonNull FrameLayout loadingView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingView = loadingView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below so bind works on
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_weekly_contents, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyContentsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a miss it names the view that failed. Example:
    // loading and loading_view found, pager absent, and the error names pager even if tab_layout
    // is also absent.
    missingId: {
      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups pass.
      return new FragmentWeeklyContentsBinding((ConstraintLayout) rootView, loading, loadingView,
          pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
