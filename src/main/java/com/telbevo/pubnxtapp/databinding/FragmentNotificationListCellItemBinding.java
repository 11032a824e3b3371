/*
 * Binds one notification list cell from fragment_notification_list_cell_item to typed fields: a
 * ConstraintLayout root plus date and title texts. inflate builds the cell and passes it to bind.
 * bind casts the root first, then requires both texts, throwing with the name of the first one
 * absent.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

/**
 * rootView and listCell always refer to the same object, so getRoot and listCell are
 * interchangeable.
 */
public final class FragmentNotificationListCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listCell;

  @NonNull
  public final TextView notificationsDate;

  @NonNull
  public final TextView notificationsTitle;

  /**
   * Callers get instances only through bind, which supplies the root twice, once as rootView and
   * once as listCell.
   */
  private FragmentNotificationListCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listCell, @NonNull TextView notificationsDate,
      @NonNull TextView notificationsTitle) {
    this.rootView = rootView;
    this.listCell = listCell;
    this.notificationsDate = notificationsDate;
    this.notificationsTitle = notificationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The cell is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets a list adapter's parent add the cell itself; pass true only when nothing
    // else will add it.
    View root = inflater.inflate(R.layout.fragment_notification_list_cell_item, parent, false);
    if (attachToParent) {
      // NullPointerException if asked to attach while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListCellItemBinding bind(@NonNull View rootView) {
    // The root view itself is the list cell.
    ConstraintLayout listCell = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because the cast above runs first, a root that is not a ConstraintLayout fails with
      // ClassCastException before either text view is searched.
      id = R.id.notifications_date;
      TextView notificationsDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDate == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, since the first one already succeeded.
      return new FragmentNotificationListCellItemBinding((ConstraintLayout) rootView, listCell,
          notificationsDate, notificationsTitle);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
