/*
 * Binds the fragment_day_contents layout, whose LinearLayout root holds a RecyclerView, a
 * NestedScrollView and a RelativeLayout with an ImageView inside it. inflate creates the tree
 * unattached, adds it to the parent when asked, and hands it to bind. bind requires all four IDs,
 * stops at the first one that is missing, and throws a NullPointerException naming that ID's
 * resource.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentDayContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayContentsRecyclerView;

  @NonNull
  public final ImageView dayTopAd;

  @NonNull
  public final RelativeLayout dayTopAdLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so every instance comes from bind, with all four views already confirmed non-null.
   */
  private FragmentDayContentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayContentsRecyclerView, @NonNull ImageView dayTopAd,
      @NonNull RelativeLayout dayTopAdLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dayContentsRecyclerView = dayContentsRecyclerView;
    this.dayTopAd = dayTopAd;
    this.dayTopAdLayout = dayTopAdLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. Attaching happens only through the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_day_contents, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayContentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the IDs below, and that order decides which ID is reported. For
    // example, if day_top_ad and scroll_view are both absent, the message names day_top_ad,
    // because the block breaks there before scroll_view is tried.
    missingId: {
      id = R.id.day_contents_recycler_view;
      RecyclerView dayContentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayContentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.day_top_ad;
      ImageView dayTopAd = ViewBindings.findChildViewById(rootView, id);
      if (dayTopAd == null) {
        break missingId;
      }

      id = R.id.day_top_ad_layout;
      RelativeLayout dayTopAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTopAdLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // If a view of a class other than NestedScrollView carries this ID, the assignment throws a
      // ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException once all four views have been found.
      return new FragmentDayContentsBinding((LinearLayout) rootView, dayContentsRecyclerView,
          dayTopAd, dayTopAdLayout, scrollView);
    }
    // Turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
