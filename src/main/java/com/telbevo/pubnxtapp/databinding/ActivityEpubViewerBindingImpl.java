/*
 * Fills in ActivityEpubViewerBinding for activity_epub_viewer. mapBindings walks the inflated tree
 * once and fills an eleven-slot array: slots 0 and 1 hold the root RelativeLayout and an inner
 * ConstraintLayout, and slots 3 and 4 hold two seekbar includes kept private here. The remaining
 * slots come from sViewsWithIds. The constructor converts each slot into a view cast or a nested
 * binding. With no variables, the dirty-flag cycle only sets and clears mDirtyFlags.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.bookreader.BookPageView;
import com.telbevo.pubnxtapp.R;

public class ActivityEpubViewerBindingImpl extends ActivityEpubViewerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 and 5 to 10 come from view ids; slots 3 and 4 are absent here, so the seekbar views
    // reach them without an id mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.part_toolbar_epub_viewer, 2);
    sViewsWithIds.put(R.id.part_viewer_controller, 5);
    sViewsWithIds.put(R.id.viewer_page_count, 6);
    sViewsWithIds.put(R.id.epub_engine_viewer, 7);
    sViewsWithIds.put(R.id.epub_viewer_progress, 8);
    sViewsWithIds.put(R.id.read_direction_popup_icon, 9);
    sViewsWithIds.put(R.id.dummy_container, 10);
  }
  /**
   * The root is held privately because the superclass declares no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;
  /**
   * Horizontal and vertical seekbar bindings are nullable because each is created only when its
   * slot was filled.
   */
  @Nullable
  private final PartHorizontalSeekbarBinding mboundView11;
  @Nullable
  private final PartVerticalSeekbarBinding mboundView12;

  public ActivityEpubViewerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the array size and must exceed the highest slot index used, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityEpubViewerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each nested binding is built only if its slot holds a view, so an empty slot passes null to
    // the superclass.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[10]
        , (BookPageView) bindings[7]
        , (LinearLayout) bindings[8]
        , bindings[2] != null ? PartToolbarEpubViewerBinding.bind((View) bindings[2]) : null
        , bindings[5] != null ? PartViewerBottomTabBinding.bind((View) bindings[5]) : null
        , (ImageView) bindings[9]
        , bindings[6] != null ? PartPageCountBinding.bind((View) bindings[6]) : null
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tags on the indexed root and inner views; setRootTag below then tags the root
    // with this binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = bindings[3] != null ? PartHorizontalSeekbarBinding.bind((View) bindings[3]) : null;
    this.mboundView12 = bindings[4] != null ? PartVerticalSeekbarBinding.bind((View) bindings[4]) : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Collapses the all-ones initial value to the single "everything" bit before scheduling a
        // rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
