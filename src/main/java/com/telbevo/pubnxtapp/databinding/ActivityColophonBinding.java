/*
 * Binds the views of the activity_colophon layout to typed fields: the root RelativeLayout, a
 * ColophonView, a FrameLayout, and two nested bindings for the included toolbar and bottom-tab
 * layouts. All fields are final and set once by the constructor, which only a subclass can call.
 * Callers obtain an instance through the static inflate or bind overloads. These all pass
 * R.layout.activity_colophon to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast
 * the result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.android.publus.common.ColophonView;
import com.telbevo.pubnxtapp.R;

public abstract class ActivityColophonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout colophonParentLayout;

  @NonNull
  public final ColophonView colophonViewContent;

  @NonNull
  public final FrameLayout dummyContainer;

  @NonNull
  public final PartToolbarEpubViewerBinding partToolbarEpubViewer;

  @NonNull
  public final PartViewerBottomTabBinding partViewerController;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields tracked, and the Impl passes 0.
   */
  protected ActivityColophonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout colophonParentLayout, ColophonView colophonViewContent,
      FrameLayout dummyContainer, PartToolbarEpubViewerBinding partToolbarEpubViewer,
      PartViewerBottomTabBinding partViewerController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colophonParentLayout = colophonParentLayout;
    this.colophonViewContent = colophonViewContent;
    this.dummyContainer = dummyContainer;
    this.partToolbarEpubViewer = partToolbarEpubViewer;
    this.partViewerController = partViewerController;
  }

  /**
   * Unlike the ViewBinding classes in this package, attachToRoot goes straight to the inflater, so
   * with a non-null root and true the layout is added to root during inflation.
   */
  @NonNull
  public static ActivityColophonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @UiThread
  @Deprecated
  public static ActivityColophonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the data-binding mapper returning the subclass registered for
    // R.layout.activity_colophon.
    return (ActivityColophonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_colophon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColophonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @UiThread
  @Deprecated
  public static ActivityColophonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root LayoutParams are not
    // derived from any parent.
    return (ActivityColophonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_colophon, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated activity_colophon layout, because
   * the layout id passed on is fixed.
   */
  @NonNull
  public static ActivityColophonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityColophonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityColophonBinding)bind(component, view, R.layout.activity_colophon);
  }
}
