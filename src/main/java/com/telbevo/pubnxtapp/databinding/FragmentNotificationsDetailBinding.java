/*
 * Binds the notification detail layout so its views can be used without repeated lookups. Each
 * inflate overload builds the view tree from fragment_notifications_detail and passes its root to
 * bind. bind finds the title, date, scroll container and body text by id and stores them in final
 * fields. Callers then use those fields and getRoot. If any of the four views is absent, binding
 * stops with an exception that names the missing id, so no half-filled binding is ever returned.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentNotificationsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView title;

  private FragmentNotificationsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ScrollView contentView, @NonNull TextView itemDate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentView = contentView;
    this.itemDate = itemDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that parent still supplies layout
    // parameters while the view stays detached. It is then added by hand only when asked. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the shared error path. The constructor is
    // reached only when all four views were found.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNotificationsDetailBinding((ConstraintLayout) rootView, contentText,
          contentView, itemDate, title);
    }
    // The id left in the variable is the one that failed. For example, if the date view is
    // missing, getResourceName yields a name ending in "id/item_date" and the exception text
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
