/*
 * Binds the views of the activity_epub_viewer layout to typed fields: a FrameLayout, a
 * BookPageView, a progress LinearLayout, an ImageView, and three nested bindings for included
 * toolbar, bottom-tab and page-count layouts. The fields are final and are set only through the
 * protected constructor, which a concrete subclass calls after locating the views. Callers use the
 * static inflate and bind overloads. They pass R.layout.activity_epub_viewer to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result back to this type.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.bookreader.BookPageView;
import com.telbevo.pubnxtapp.R;

public abstract class ActivityEpubViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dummyContainer;

  @NonNull
  public final BookPageView epubEngineViewer;

  @NonNull
  public final LinearLayout epubViewerProgress;

  /**
   * Nested binding objects rather than raw views, so the included layouts' own children are
   * reached through these fields.
   */
  @NonNull
  public final PartToolbarEpubViewerBinding partToolbarEpubViewer;

  @NonNull
  public final PartViewerBottomTabBinding partViewerController;

  @NonNull
  public final ImageView readDirectionPopupIcon;

  @NonNull
  public final PartPageCountBinding viewerPageCount;

  /**
   * Parameter order must match the subclass's super call exactly, since several parameters share a
   * type and a swap would still compile.
   */
  protected ActivityEpubViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dummyContainer, BookPageView epubEngineViewer,
      LinearLayout epubViewerProgress, PartToolbarEpubViewerBinding partToolbarEpubViewer,
      PartViewerBottomTabBinding partViewerController, ImageView readDirectionPopupIcon,
      PartPageCountBinding viewerPageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyContainer = dummyContainer;
    this.epubEngineViewer = epubEngineViewer;
    this.epubViewerProgress = epubViewerProgress;
    this.partToolbarEpubViewer = partToolbarEpubViewer;
    this.partViewerController = partViewerController;
    this.readDirectionPopupIcon = readDirectionPopupIcon;
    this.viewerPageCount = viewerPageCount;
  }

  /**
   * attachToRoot is handed to the inflater, so with a non-null root and true the inflated tree is
   * attached during inflation.
   */
  @NonNull
  public static ActivityEpubViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @UiThread
  @Deprecated
  public static ActivityEpubViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Relies on the data-binding mapper producing the subclass registered for
    // R.layout.activity_epub_viewer; the cast fails if another binding class is mapped to that id.
    return (ActivityEpubViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_epub_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpubViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @UiThread
  @Deprecated
  public static ActivityEpubViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached, with no parent-derived LayoutParams on
    // its root.
    return (ActivityEpubViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_epub_viewer, null, false, component);
  }

  /**
   * The view is treated as the root of an already inflated activity_epub_viewer tree, since the
   * layout id passed on is fixed.
   */
  @NonNull
  public static ActivityEpubViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEpubViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEpubViewerBinding)bind(component, view, R.layout.activity_epub_viewer);
  }
}
