/*
 * Gives typed access to the views of one content cassette row from fragment_home_content_cassette:
 * a header, a show-more control, a RecyclerView, a separator, and image slots above and below
 * inside their own LinearLayouts. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the ten children in a fixed order and calls the private constructor only
 * when all of them exist. A constructed instance therefore never holds a null field, and a missing
 * child ends in a NullPointerException naming that child's id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

@SuppressWarnings("all")
public final class FragmentHomeContentCassetteBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomAd;

  @NonNull
  public final LinearLayout bottomAdLayout;

  /**
   * A Barrier is a View subclass that ConstraintLayout uses for positioning, so it is found by id
   * like any other child.
   */
  @NonNull
  public final Barrier contentCassetteHeaderBarrier;

  @NonNull
  public final TextView contentCassetteName;

  @NonNull
  public final ImageView iconMoreShowArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so callers get the general View API and no widget-specific methods.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textShowMore;

  @NonNull
  public final ImageView topAd;

  @NonNull
  public final LinearLayout topAdLayout;

  /**
   * Private, so bind is the only path to an instance and the non-null rule holds for every field.
   */
  private FragmentHomeContentCassetteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomAd, @NonNull LinearLayout bottomAdLayout,
      @NonNull Barrier contentCassetteHeaderBarrier, @NonNull TextView contentCassetteName,
      @NonNull ImageView iconMoreShowArrow, @NonNull RecyclerView recyclerView,
      @NonNull View separator, @NonNull TextView textShowMore, @NonNull ImageView topAd,
      @NonNull LinearLayout topAdLayout) {
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.bottomAdLayout = bottomAdLayout;
    this.contentCassetteHeaderBarrier = contentCassetteHeaderBarrier;
    this.contentCassetteName = contentCassetteName;
    this.iconMoreShowArrow = iconMoreShowArrow;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.textShowMore = textShowMore;
    this.topAd = topAd;
    this.topAdLayout = topAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes have no parent to produce params from at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentCassetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root. Attaching, when asked for,
    // happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_content_cassette, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentCassetteBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the missing view's id.
    int id;
    // Labeled block: a failed lookup breaks out past the constructor call into the error path.
    missingId: {
      id = R.id.bottom_ad;
      ImageView bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.bottom_ad_layout;
      LinearLayout bottomAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdLayout == null) {
        break missingId;
      }

      id = R.id.content_cassette_header_barrier;
      Barrier contentCassetteHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.content_cassette_name;
      TextView contentCassetteName = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteName == null) {
        break missingId;
      }

      id = R.id.icon_more_show_arrow;
      ImageView iconMoreShowArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreShowArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_show_more;
      TextView textShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textShowMore == null) {
        break missingId;
      }

      id = R.id.top_ad;
      ImageView topAd = ViewBindings.findChildViewById(rootView, id);
      if (topAd == null) {
        break missingId;
      }

      id = R.id.top_ad_layout;
      LinearLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdLayout == null) {
        break missingId;
      }

      return new FragmentHomeContentCassetteBinding((ConstraintLayout) rootView, bottomAd,
          bottomAdLayout, contentCassetteHeaderBarrier, contentCassetteName, iconMoreShowArrow,
          recyclerView, separator, textShowMore, topAd, topAdLayout);
    }
    // Example: if only top_ad_layout is absent, the nine earlier lookups pass and id equals
    // R.id.top_ad_layout at the break, so the message ends with a name of the form
    // package:id/top_ad_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
