/*
 * Concrete binding for the free-content dialog: it maps the inflated view tree into six slots by
 * id, passes those views to the parent in the parent's constructor order, and tracks one dirty
 * flag. Because the layout binds no variables or observable fields, a rebind only clears that
 * flag.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class DialogOpenFreeContentBindingImpl extends DialogOpenFreeContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root scroll view and the five ids fill slots 1 to 5; the constructor below
    // reorders them into the parent's parameter order, e.g. cancel_button from slot 5 comes first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.charge_free_text, 1);
    sViewsWithIds.put(R.id.charge_free_icon, 2);
    sViewsWithIds.put(R.id.charge_free_time, 3);
    sViewsWithIds.put(R.id.open_free_content_button, 4);
    sViewsWithIds.put(R.id.cancel_button, 5);
  }

  public DialogOpenFreeContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogOpenFreeContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (Button) bindings[4]
        , (ScrollView) bindings[0]
        );
    // Clears the root's tag, then setRootTag links this binding to the root view.
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    // Nothing to store; any id and value are accepted and true is returned.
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
