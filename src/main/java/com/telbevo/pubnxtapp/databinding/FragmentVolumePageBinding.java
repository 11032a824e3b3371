/*
 * Binds the fragment_volume_page layout: a LinearLayout root with a header holding a title text
 * and a search button, a banner image, and a RecyclerView named contentCassetteList. inflate
 * creates the tree and passes it to bind. bind builds the binding only if all five children are
 * found, and otherwise throws, naming the first one missing.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentVolumePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RecyclerView contentCassetteList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageButton searchButton;

  /**
   * Typed as AppCompatTextView, so the view in the layout must be that class or a subclass for the
   * lookup assignment to compile and run.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private FragmentVolumePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerImage, @NonNull RecyclerView contentCassetteList,
      @NonNull LinearLayout headerLayout, @NonNull ImageButton searchButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentCassetteList = contentCassetteList;
    this.headerLayout = headerLayout;
    this.searchButton = searchButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflater only uses parent for layout params and
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_volume_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. With banner_image present and
    // content_cassette_list absent, id is R.id.content_cassette_list when control leaves the
    // block, and the message names it.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.content_cassette_list;
      RecyclerView contentCassetteList = ViewBindings.findChildViewById(rootView, id);
      if (contentCassetteList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after
      // every lookup has succeeded.
      return new FragmentVolumePageBinding((LinearLayout) rootView, bannerImage, contentCassetteList,
          headerLayout, searchButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
