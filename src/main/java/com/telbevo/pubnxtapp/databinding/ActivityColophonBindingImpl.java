/*
 * Fills in ActivityColophonBinding for activity_colophon. mapBindings walks the inflated tree once
 * and places each view in a six-slot array. Slots 0 and 1 hold the root and an inner
 * ConstraintLayout, and slots 2 to 5 hold the views whose ids sViewsWithIds maps to them. The
 * private constructor casts those slots into the superclass fields. The layout declares no
 * variables, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * mDirtyFlags.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.android.publus.common.ColophonView;
import com.telbevo.pubnxtapp.R;

public class ActivityColophonBindingImpl extends ActivityColophonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.part_toolbar_epub_viewer, 2);
    sViewsWithIds.put(R.id.part_viewer_controller, 3);
    sViewsWithIds.put(R.id.colophonView_content, 4);
    sViewsWithIds.put(R.id.dummy_container, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView1;

  public ActivityColophonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityColophonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Included toolbar and bottom-tab layouts at slots 2 and 3 are wrapped in their own binding
    // objects only when their view was found; an empty slot passes null.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ColophonView) bindings[4]
        , (FrameLayout) bindings[5]
        , bindings[2] != null ? PartToolbarEpubViewerBinding.bind((View) bindings[2]) : null
        , bindings[3] != null ? PartViewerBottomTabBinding.bind((View) bindings[3]) : null
        );
    // Clears the tags on the two indexed views, then tags the root so this binding can be
    // retrieved from it.
    this.colophonParentLayout.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for "everything"; this narrows the all-ones start value to 1 before
        // requestRebind schedules executeBindings.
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
