/*
 * Looks up the views of the activity_maintenance layout and exposes them as final fields: a logo
 * ImageView, title and message TextViews, a reload Button, and the root ScrollView. The root
 * ScrollView is exposed both as getRoot() and as scrollview. bind checks the four children in a
 * fixed order and throws on the first one missing, so a binding always holds non-null views.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView telbevoLogo;

  @NonNull
  public final TextView maintenanceMessage;

  @NonNull
  public final TextView maintenanceTitle;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final ScrollView scrollview;

  private ActivityMaintenanceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView telbevoLogo, @NonNull TextView maintenanceMessage,
      @NonNull TextView maintenanceTitle, @NonNull Button reloadButton,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.telbevoLogo = telbevoLogo;
    this.maintenanceMessage = maintenanceMessage;
    this.maintenanceTitle = maintenanceTitle;
    this.reloadButton = reloadButton;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply LayoutParams only; the manual addView below then
    // attaches, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block that stops at the first failed lookup; id at that point identifies the
    // missing view for the message below.
    missingId: {
      id = R.id.telbevo_logo;
      ImageView telbevoLogo = ViewBindings.findChildViewById(rootView, id);
      if (telbevoLogo == null) {
        break missingId;
      }

      id = R.id.maintenance_message;
      TextView maintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMessage == null) {
        break missingId;
      }

      id = R.id.maintenance_title;
      TextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The root serves as the scrollview field, so it has no lookup and cannot fail, but a
      // non-ScrollView root throws ClassCastException.
      ScrollView scrollview = (ScrollView) rootView;

      return new ActivityMaintenanceBinding((ScrollView) rootView, telbevoLogo, maintenanceMessage,
          maintenanceTitle, reloadButton, scrollview);
    }
    // For example, with the logo, message and title present but reload_button absent, id was last
    // set to R.id.reload_button, so the message names reload_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
