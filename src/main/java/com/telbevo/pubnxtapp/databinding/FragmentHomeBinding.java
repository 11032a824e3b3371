/*
 * Gives typed access to the seven views of the fragment_home layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and hand the root to bind, which
 * finds each child by id and builds the instance only if all of them are found. A missing child
 * ends in a NullPointerException naming that id, so a constructed binding never holds a null
 * field. The binding only stores references and does not configure the ComposeView, the carousel
 * or the list.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.telbevo.pubnxtapp.features.carousel.view.CarouselViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings("all")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView bannerContent;

  /**
   * Typed with the app's own CarouselViewPager. The result of the generic lookup is assigned to
   * this type, so a view of another class under that id fails with ClassCastException.
   */
  @NonNull
  public final CarouselViewPager carouselViewPager;

  @NonNull
  public final RecyclerView contentCassetteList;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView bannerContent, @NonNull CarouselViewPager carouselViewPager,
      @NonNull RecyclerView contentCassetteList, @NonNull FloatingActionButton fab,
      @NonNull ImageView icRightArrow, @NonNull TextView notificationText,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.carouselViewPager = carouselViewPager;
    this.contentCassetteList = contentCassetteList;
    this.fab = fab;
    this.icRightArrow = icRightArrow;
    this.notificationText = notificationText;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no layout params are built for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching, when asked
    // for, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out past the return into the error path below.
    missingId: {
      id = R.id.banner_content;
      ComposeView bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.carousel_view_pager;
      CarouselViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.content_cassette_list;
      RecyclerView contentCassetteList = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteList == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentHomeBinding((CoordinatorLayout) rootView, bannerContent, carouselViewPager,
          contentCassetteList, fab, icRightArrow, notificationText, scrollview);
    }
    // Example: with fab missing, the first three lookups pass and id equals R.id.fab at the break,
    // so the message ends with a name of the form package:id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
