/*
 * Concrete binding for the xxxhdpi variant of dialog_completed_purchase. The mapper builds it
 * instead of DialogCompletedPurchaseBindingImpl when the root carries the tag
 * "layout-xxxhdpi/dialog_completed_purchase_0", which only a layout-xxxhdpi resource sets. The
 * variant binds the same root ScrollView and nine child views under the same ids, so this class
 * maps them exactly as the default Impl does; executeBindings only clears the single dirty flag.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevo.pubnxtapp.R;

public class DialogCompletedPurchaseBindingXxxhdpiImpl extends DialogCompletedPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Same slots as the default layout: 1 to 9 for the child ids, 0 for the root ScrollView,
        // 10 in all.
        sViewsWithIds.put(R.id.purchase_complete_text, 1);
        sViewsWithIds.put(R.id.coins_total_text, 2);
        sViewsWithIds.put(R.id.coins_total_value_text, 3);
        sViewsWithIds.put(R.id.paid_coins_text, 4);
        sViewsWithIds.put(R.id.paid_coins_value_text, 5);
        sViewsWithIds.put(R.id.free_coins_text, 6);
        sViewsWithIds.put(R.id.free_coins_value_text, 7);
        sViewsWithIds.put(R.id.open_content_button, 8);
        sViewsWithIds.put(R.id.later_button, 9);
    }

    public DialogCompletedPurchaseBindingXxxhdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCompletedPurchaseBindingXxxhdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass's parameter order, not slot order. For example, the fifth
        // argument is slot 9 (later_button, a RelativeLayout) and the sixth is slot 8
        // (open_content_button). The 0 means no observed fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mDirtyFlags = -1;

        // Clears the tag on the root ScrollView that the view mapping relies on; setRootTag then
        // associates this binding with the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 under the instance lock marks a rebind as pending; requestRebind then
                // schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, because nothing else
            // sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID, stores nothing and reports success.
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
            // Only resets the dirty flag; no view text or state is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
