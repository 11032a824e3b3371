/*
 * Holds the six required child views of the fragment_day_contents_list_item layout, with a
 * LinearLayout as root: four ImageViews and two TextViews. Both inflate overloads produce the view
 * tree and pass it to bind, which looks up each ID in a fixed order. The first missing view stops
 * the lookup, and its resource name is thrown inside a NullPointerException, so a returned binding
 * always has all six views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class FragmentDayContentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView textGenre;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView weeklyChargeFree;

  @NonNull
  public final ImageView weeklyFreePass;

  /**
   * Private, so only bind builds instances, and only after every lookup succeeds.
   */
  private FragmentDayContentsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView statusIcon, @NonNull TextView textGenre,
      @NonNull TextView textTitle, @NonNull ImageView weeklyChargeFree,
      @NonNull ImageView weeklyFreePass) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.statusIcon = statusIcon;
    this.textGenre = textGenre;
    this.textTitle = textTitle;
    this.weeklyChargeFree = weeklyChargeFree;
    this.weeklyFreePass = weeklyFreePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no parent-derived
   * LayoutParams. The three-argument overload avoids this by inflating against the given parent.
   */
  @NonNull
  public static FragmentDayContentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayContentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached here, so the returned view is the list item root.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_day_contents_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayContentsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID the error reports. For example, if both
    // status_icon and weekly_free_pass are absent, status_icon is named, because its lookup runs
    // first.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.text_genre;
      TextView textGenre = ViewBindings.findChildViewById(rootView, id);
      if (textGenre == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.weekly_charge_free;
      // If a view that is not an ImageView carries this ID, the assignment throws a
      // ClassCastException rather than the missing-ID error.
      ImageView weeklyChargeFree = ViewBindings.findChildViewById(rootView, id);
      if (weeklyChargeFree == null) {
        break missingId;
      }

      id = R.id.weekly_free_pass;
      ImageView weeklyFreePass = ViewBindings.findChildViewById(rootView, id);
      if (weeklyFreePass == null) {
        break missingId;
      }

      // Reached only when all six views exist. A root other than a LinearLayout throws a
      // ClassCastException at this cast.
      return new FragmentDayContentsListItemBinding((LinearLayout) rootView, imageView, statusIcon,
          textGenre, textTitle, weeklyChargeFree, weeklyFreePass);
    }
    // Converts the failed ID into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
