/*
 * View binding for fragment_special_feature, whose root is a NestedScrollView holding a banner
 * image, a border view and a RecyclerView. inflate inflates detached, attaches by hand if asked,
 * and passes the root to bind. bind resolves the three children in order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentSpecialFeatureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Typed as plain View, so any view class carrying border_view satisfies the lookup.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final RecyclerView contentCassetteList;

  private FragmentSpecialFeatureBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bannerImage, @NonNull View borderView,
      @NonNull RecyclerView contentCassetteList) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.borderView = borderView;
    this.contentCassetteList = contentCassetteList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is this layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_special_feature, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialFeatureBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the right missing id.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.content_cassette_list;
      RecyclerView contentCassetteList = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteList == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentSpecialFeatureBinding((NestedScrollView) rootView, bannerImage,
          borderView, contentCassetteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
