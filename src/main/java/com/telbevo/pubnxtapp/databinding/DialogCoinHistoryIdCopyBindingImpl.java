/*
 * Concrete binding for the coin-history copy dialog that resolves its ten views in one pass and
 * has no expressions to evaluate. The constructor maps the view tree into an array, passes the
 * slots to the parent's fields, tags the root and marks everything dirty. executeBindings then
 * only clears the dirty flags.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class DialogCoinHistoryIdCopyBindingImpl extends DialogCoinHistoryIdCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slots 1 to 9 are children and
        // slot 0 is left for the root, giving the 10 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_content_dialog_title, 1);
        sViewsWithIds.put(R.id.copy_content_information_text, 2);
        sViewsWithIds.put(R.id.copy_content_date_text, 3);
        sViewsWithIds.put(R.id.coin_layout, 4);
        sViewsWithIds.put(R.id.coin_icon_image, 5);
        sViewsWithIds.put(R.id.copy_coins_value_text, 6);
        sViewsWithIds.put(R.id.copy_purchase_number_button, 7);
        sViewsWithIds.put(R.id.copy_content_inquiries_text, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
    }

    public DialogCoinHistoryIdCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCoinHistoryIdCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing is observed; slot 0 becomes scrollView and each
        // other slot goes to the field its id was mapped to above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the root view's tag, then setRootTag links this binding to the root so it can
        // later be found from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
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

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
