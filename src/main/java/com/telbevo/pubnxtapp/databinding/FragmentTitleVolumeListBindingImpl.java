/*
 * Concrete volume-list binding: it gathers eight id'd views into numbered slots, passes them to
 * the parent constructor, and tracks pending work in a dirty-flag word. The constructor maps the
 * views, clears the root tag, registers the binding on the root and calls invalidateAll to mark a
 * rebind as due. setVolumeList only stores the model, and executeBindings only resets the flags,
 * so no view is updated from the model in this class.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class FragmentTitleVolumeListBindingImpl extends FragmentTitleVolumeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the eight ids take slots 1 to 8 and mapBindings is asked for 9.
        // For example, R.id.purchase_button goes to slot 8 and becomes purchaseButton after a cast
        // to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_volume_list, 1);
        sViewsWithIds.put(R.id.volume_number_text, 2);
        sViewsWithIds.put(R.id.sortToggleGroup, 3);
        sViewsWithIds.put(R.id.fromFirstButton, 4);
        sViewsWithIds.put(R.id.fromNewButton, 5);
        sViewsWithIds.put(R.id.title_all_volume_list, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.purchase_button, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTitleVolumeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTitleVolumeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not in slot order, and each is
        // cast to the exact type expected there; a view of a different type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, so any earlier bits are replaced; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with the writers, so the long is never seen
            // half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without changing anything,
        // and a value that is not a TitleModel throws at the cast.
        if (2 == variableId) {
            setVolumeList((com.telbevo.pubnxtapp.features.title.model.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolumeList(@Nullable com.telbevo.pubnxtapp.features.title.model.TitleModel VolumeList) {
        // Stores the model without setting a flag or requesting a rebind.
        this.mVolumeList = VolumeList;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to zero, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, because the parent was given a count of 0, so this never
        // asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
