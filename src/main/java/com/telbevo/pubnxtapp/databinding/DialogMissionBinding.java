/*
 * Binds the dialog_mission layout, whose root is a CoordinatorLayout, to typed references for its
 * thirteen views. inflate builds the tree and passes it to bind, which searches the root's direct
 * children for each required id in a fixed order and stops at the first one missing. The included
 * bottom sheet is bound through its own BottomSheetBinding, so that nested binding can also fail
 * during this call. Callers get either a fully populated object or an exception naming the missing
 * id.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;

public final class DialogMissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included bottom sheet, built from the child view found under
   * R.id.bottomSheet rather than a plain view.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView limitedTime;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final NestedScrollView mission;

  /**
   * Holds the same object as rootView; the root view itself carries this id, so no lookup is done
   * for it.
   */
  @NonNull
  public final CoordinatorLayout missionDialog;

  @NonNull
  public final Group missionJoin;

  @NonNull
  public final TextView missionJoinButton;

  @NonNull
  public final ImageView missionJoinTransparent;

  @NonNull
  public final CheckBox notDispCheckbox;

  @NonNull
  public final TextView notes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView template;

  private DialogMissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetBinding bottomSheet, @NonNull Button closeButton,
      @NonNull TextView limitedTime, @NonNull ContentLoadingProgressBar loading,
      @NonNull NestedScrollView mission, @NonNull CoordinatorLayout missionDialog,
      @NonNull Group missionJoin, @NonNull TextView missionJoinButton,
      @NonNull ImageView missionJoinTransparent, @NonNull CheckBox notDispCheckbox,
      @NonNull TextView notes, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView template) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.limitedTime = limitedTime;
    this.loading = loading;
    this.mission = mission;
    this.missionDialog = missionDialog;
    this.missionJoin = missionJoin;
    this.missionJoinButton = missionJoinButton;
    this.missionJoinTransparent = missionJoinTransparent;
    this.notDispCheckbox = notDispCheckbox;
    this.notes = notes;
    this.recyclerView = recyclerView;
    this.template = template;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so bind always gets the new root;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissionBinding bind(@NonNull View rootView) {
    // Only direct children of the root are searched; the first missing view is reported.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // for example, if close_button is absent the loop exits with id equal to R.id.close_button and
    // the message names that resource.
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // BottomSheetBinding.bind runs before the remaining lookups, so a fault inside the included
      // layout surfaces here even if later views are also missing.
      BottomSheetBinding bottomSheet = BottomSheetBinding.bind(bottomSheetView);

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.limited_time;
      TextView limitedTime = ViewBindings.findChildViewById(rootView, id);
      if (limitedTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mission;
      NestedScrollView mission = ViewBindings.findChildViewById(rootView, id);
      if (mission == null) {
        break missingId;
      }

      // The root is reused instead of searched, so this step cannot break; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout missionDialog = (CoordinatorLayout) rootView;

      id = R.id.mission_join;
      Group missionJoin = ViewBindings.findChildViewById(rootView, id);
      if (missionJoin == null) {
        break missingId;
      }

      id = R.id.mission_join_button;
      TextView missionJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (missionJoinButton == null) {
        break missingId;
      }

      id = R.id.mission_join_transparent;
      ImageView missionJoinTransparent = ViewBindings.findChildViewById(rootView, id);
      if (missionJoinTransparent == null) {
        break missingId;
      }

      id = R.id.not_disp_checkbox;
      CheckBox notDispCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notDispCheckbox == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template;
      AppCompatImageView template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      // missionDialog is passed both as the private root and as the public field, so getRoot and
      // missionDialog return the same view.
      return new DialogMissionBinding(missionDialog, bottomSheet, closeButton,
          limitedTime, loading, mission, missionDialog, missionJoin, missionJoinButton,
          missionJoinTransparent, notDispCheckbox, notes, recyclerView, template);
    }
    // Reached only through a break, with id still holding the last id tried, which is the first
    // one missing.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
