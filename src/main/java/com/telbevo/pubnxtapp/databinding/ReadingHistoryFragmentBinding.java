/*
 * Binds the reading_history_fragment screen: a LinearLayout root with a header, sort and filter
 * toggles, a delete area, a swipe-to-refresh list and an included free pass bar. The inflate
 * overloads build the tree and delegate to bind. bind looks up fourteen children in a fixed order
 * and throws at the first one missing. The included bar is not stored as a View but as its own
 * FreePassBarBinding, built by calling that class's bind on the view found under free_pass_bar.
 * Its checks therefore run as part of this one.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.pubnxtapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ReadingHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final MaterialButton dummyButton;

  @NonNull
  public final FrameLayout filterToggle;

  /**
   * A nested binding, so the bar's views are reached as freePassBar.freePassCount and so on; its
   * getRoot() is the view found under the free_pass_bar id.
   */
  @NonNull
  public final FreePassBarBinding freePassBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final MaterialButtonToggleGroup sortToggleGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final FrameLayout toggleChecked;

  @NonNull
  public final ImageView toggleUncheck;

  /**
   * The constructor only stores its arguments; every check that they exist happens in bind before
   * it is called.
   */
  private ReadingHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteBtn, @NonNull LinearLayout deleteLayout,
      @NonNull MaterialButton dummyButton, @NonNull FrameLayout filterToggle,
      @NonNull FreePassBarBinding freePassBar, @NonNull LinearLayout header,
      @NonNull RecyclerView list, @NonNull FrameLayout listLayout,
      @NonNull MaterialButtonToggleGroup sortToggleGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView,
      @NonNull TextView titleNameText, @NonNull FrameLayout toggleChecked,
      @NonNull ImageView toggleUncheck) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.dummyButton = dummyButton;
    this.filterToggle = filterToggle;
    this.freePassBar = freePassBar;
    this.header = header;
    this.list = list;
    this.listLayout = listLayout;
    this.sortToggleGroup = sortToggleGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView = textView;
    this.titleNameText = titleNameText;
    this.toggleChecked = toggleChecked;
    this.toggleUncheck = toggleUncheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so bind always sees
    // this layout's root.
    View root = inflater.inflate(R.layout.reading_history_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss the block is left with that id
    // so it can be reported.
    int id;
    // Lookups run in the order the fields are declared; when several views are absent, the error
    // always names the first one in that order.
    missingId: {
      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dummy_button;
      MaterialButton dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.filterToggle;
      FrameLayout filterToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterToggle == null) {
        break missingId;
      }

      id = R.id.free_pass_bar;
      // The include's root carries the free_pass_bar id, so it is fetched as a plain View and
      // typed only by the nested bind below.
      View freePassBar = ViewBindings.findChildViewById(rootView, id);
      if (freePassBar == null) {
        break missingId;
      }
      // The nested bind does its own checks. If a view inside the bar is absent, it throws from
      // there with that inner id, for example free_pass_icon, and the break below is not used. The
      // bar root must also be a ConstraintLayout, or its cast fails.
      FreePassBarBinding binding_freePassBar = FreePassBarBinding.bind(freePassBar);

      // id is reassigned before each lookup, so a later miss is still reported under its own id
      // and not under free_pass_bar.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLayout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.sortToggleGroup;
      MaterialButtonToggleGroup sortToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortToggleGroup == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The list and its refresh wrapper are separate fields; gestures on swipeRefreshLayout and
      // data in list are handled through different handles.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_name_text;
      TextView titleNameText = ViewBindings.findChildViewById(rootView, id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.toggle_checked;
      FrameLayout toggleChecked = ViewBindings.findChildViewById(rootView, id);
      if (toggleChecked == null) {
        break missingId;
      }

      id = R.id.toggle_uncheck;
      ImageView toggleUncheck = ViewBindings.findChildViewById(rootView, id);
      if (toggleUncheck == null) {
        break missingId;
      }

      // The order here must match the constructor. deleteLayout and header are both LinearLayouts,
      // and textView and titleNameText are both TextViews, so swapping either pair would compile
      // but would give the wrong views.
      return new ReadingHistoryFragmentBinding((LinearLayout) rootView, deleteBtn, deleteLayout,
          dummyButton, filterToggle, binding_freePassBar, header, list, listLayout,
          sortToggleGroup, swipeRefreshLayout, textView, titleNameText, toggleChecked,
          toggleUncheck);
    }
    // Only the outer lookups reach this line; a failure inside the free pass bar has already
    // thrown with that bar's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
