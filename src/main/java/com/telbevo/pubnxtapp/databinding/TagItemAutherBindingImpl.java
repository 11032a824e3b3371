/*
 * Concrete binding for the single-Chip tag layout, with no variables and no observed fields; its
 * only state is a dirty-flag word. The constructor maps the root into a one-slot array, takes slot
 * 0 as the Chip, and then invalidates so that a first rebind is requested. executeBindings writes
 * nothing into the view and only clears the flag, which is what hasPendingBindings reports.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class TagItemAutherBindingImpl extends TagItemAutherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 0x1, and executeBindings clears it
   * to 0. It is read and written only while holding this, and any nonzero value means a rebind is
   * pending.
   */
  private long mDirtyFlags = -1L;

  public TagItemAutherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot with no includes and no id-only views, so mapBindings returns an array whose
    // element 0 is the Chip.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TagItemAutherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Chip) bindings[0]
        );
    // Clears the Chip's tag before setRootTag stores this binding on the root, so a later bind on
    // the same view can find it.
    this.authTag.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any variable id is accepted and reported as set; the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notification never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings false until the
        // next invalidation.
        mDirtyFlags = 0;
    }
  }
}
