/*
 * Binds the part_toolbar_epub_viewer layout, whose root is an androidx Toolbar holding a close
 * button, a RelativeLayout for the left-hand buttons and a title text. inflate creates the tree
 * and bind resolves the three children in order. The first child that cannot be found ends the
 * lookup, and its resource name goes into a NullPointerException. getRoot() returns the Toolbar
 * typed as such, so callers can pass it to toolbar APIs without a cast.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class PartToolbarEpubViewerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton epubViewerCloseButton;

  @NonNull
  public final RelativeLayout epubViewerLeftButtonsContainer;

  @NonNull
  public final TextView title;

  private PartToolbarEpubViewerBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton epubViewerCloseButton,
      @NonNull RelativeLayout epubViewerLeftButtonsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.epubViewerCloseButton = epubViewerCloseButton;
    this.epubViewerLeftButtonsContainer = epubViewerLeftButtonsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PartToolbarEpubViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartToolbarEpubViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, then attaching by hand, means bind always receives the Toolbar root and
    // not the parent group.
    View root = inflater.inflate(R.layout.part_toolbar_epub_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartToolbarEpubViewerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      // Lookup order is close button, then container, then title; this order decides which id is
      // reported when more than one is absent.
      id = R.id.epub_viewer_close_button;
      ImageButton epubViewerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerCloseButton == null) {
        break missingId;
      }

      id = R.id.epub_viewer_left_buttons_container;
      RelativeLayout epubViewerLeftButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerLeftButtonsContainer == null) {
        break missingId;
      }

      // The id used is the short app id title; the lookup searches below rootView, so it resolves
      // to a matching view inside this toolbar.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast targets androidx.appcompat.widget.Toolbar; a platform Toolbar or another root
      // type would throw ClassCastException here.
      return new PartToolbarEpubViewerBinding((Toolbar) rootView, epubViewerCloseButton,
          epubViewerLeftButtonsContainer, title);
    }
    // id still holds the value set just before the failed lookup, for example the container's id
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
