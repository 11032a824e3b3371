/*
 * Binds the part_viewer_bottom_tab layout: a RelativeLayout root holding a divider image and the
 * next and previous buttons, each a LinearLayout with its own label text. It also holds a
 * scroll-direction switch made of a container, an icon and a text. inflate builds the tree and
 * bind resolves all eight children in a fixed order, stopping at the first one missing. The
 * buttons and their labels are separate fields, so callers can set click handling on a container
 * and change the text without searching its children. Every field is final and non-null once bind
 * returns.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class PartViewerBottomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored only so callers can change it, for example its visibility; nothing in this binding
   * reads it.
   */
  @NonNull
  public final ImageView epubViewerButtonLine;

  /**
   * The clickable area is a LinearLayout rather than a Button, so its label is kept separately in
   * epubViewerNextButtonText.
   */
  @NonNull
  public final LinearLayout epubViewerNextButton;

  @NonNull
  public final TextView epubViewerNextButtonText;

  @NonNull
  public final LinearLayout epubViewerPreviousButton;

  @NonNull
  public final TextView epubViewerPreviousButtonText;

  @NonNull
  public final ImageView viewerScrollDirectionIcon;

  @NonNull
  public final TextView viewerScrollDirectionText;

  /**
   * Container for the scroll-direction icon and text; both of those are resolved by their own ids,
   * not through this layout.
   */
  @NonNull
  public final LinearLayout viewerSwitchScrollDirection;

  private PartViewerBottomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView epubViewerButtonLine, @NonNull LinearLayout epubViewerNextButton,
      @NonNull TextView epubViewerNextButtonText,
      @NonNull LinearLayout epubViewerPreviousButton,
      @NonNull TextView epubViewerPreviousButtonText,
      @NonNull ImageView viewerScrollDirectionIcon,
      @NonNull TextView viewerScrollDirectionText,
      @NonNull LinearLayout viewerSwitchScrollDirection) {
    this.rootView = rootView;
    this.epubViewerButtonLine = epubViewerButtonLine;
    this.epubViewerNextButton = epubViewerNextButton;
    this.epubViewerNextButtonText = epubViewerNextButtonText;
    this.epubViewerPreviousButton = epubViewerPreviousButton;
    this.epubViewerPreviousButtonText = epubViewerPreviousButtonText;
    this.viewerScrollDirectionIcon = viewerScrollDirectionIcon;
    this.viewerScrollDirectionText = viewerScrollDirectionText;
    this.viewerSwitchScrollDirection = viewerSwitchScrollDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartViewerBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartViewerBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterward means bind always works on the RelativeLayout
    // root and not the parent.
    View root = inflater.inflate(R.layout.part_viewer_bottom_tab, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartViewerBottomTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    missingId: {
      // Lookup order is line, next, next text, previous, previous text, icon, text, switch. For
      // example, if only viewer_scroll_direction_text is absent, the first six succeed, id becomes
      // that text's id, the break fires and the switch is never looked up.
      id = R.id.epub_viewer_button_line;
      ImageView epubViewerButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerButtonLine == null) {
        break missingId;
      }

      // Button and label are checked as two independent ids; a layout that keeps the button but
      // renames its label still fails, at the label's id.
      id = R.id.epub_viewer_next_button;
      LinearLayout epubViewerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerNextButton == null) {
        break missingId;
      }

      id = R.id.epub_viewer_next_button_text;
      TextView epubViewerNextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerNextButtonText == null) {
        break missingId;
      }

      id = R.id.epub_viewer_previous_button;
      LinearLayout epubViewerPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerPreviousButton == null) {
        break missingId;
      }

      id = R.id.epub_viewer_previous_button_text;
      TextView epubViewerPreviousButtonText = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerPreviousButtonText == null) {
        break missingId;
      }

      id = R.id.viewer_scroll_direction_icon;
      ImageView viewerScrollDirectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewerScrollDirectionIcon == null) {
        break missingId;
      }

      id = R.id.viewer_scroll_direction_text;
      TextView viewerScrollDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (viewerScrollDirectionText == null) {
        break missingId;
      }

      id = R.id.viewer_switch_scroll_direction;
      LinearLayout viewerSwitchScrollDirection = ViewBindings.findChildViewById(rootView, id);
      if (viewerSwitchScrollDirection == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters. Several share a type, such as the
      // three LinearLayouts and the three TextViews, so swapping two of them would still compile
      // but would bind the wrong views.
      return new PartViewerBottomTabBinding((RelativeLayout) rootView, epubViewerButtonLine,
          epubViewerNextButton, epubViewerNextButtonText, epubViewerPreviousButton,
          epubViewerPreviousButtonText, viewerScrollDirectionIcon, viewerScrollDirectionText,
          viewerSwitchScrollDirection);
    }
    // id holds the last value assigned before the break, so the message names exactly one missing
    // view, never all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
