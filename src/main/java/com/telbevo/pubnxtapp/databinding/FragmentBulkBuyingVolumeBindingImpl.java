/*
 * Concrete binding for the bulk-buying volume layout. It locates the root and the thirteen
 * id-bearing views in one pass and passes them to the parent constructor, then tracks rebind
 * requests through a dirty-flag word. Because the layout has no binding expressions,
 * executeBindings only clears the flags, and the volume model is stored without marking anything
 * dirty.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevo.pubnxtapp.R;

public class FragmentBulkBuyingVolumeBindingImpl extends FragmentBulkBuyingVolumeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_volume_list, 1);
        sViewsWithIds.put(R.id.volume_count_text, 2);
        sViewsWithIds.put(R.id.sortToggleGroup, 3);
        sViewsWithIds.put(R.id.fromFirstButton, 4);
        sViewsWithIds.put(R.id.fromNewButton, 5);
        sViewsWithIds.put(R.id.title_all_volume_list, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.bottom_total_layout, 8);
        sViewsWithIds.put(R.id.coin_icon_image, 9);
        sViewsWithIds.put(R.id.checked_total_value_text, 10);
        sViewsWithIds.put(R.id.checked_total_count_text, 11);
        sViewsWithIds.put(R.id.all_volume_count_text, 12);
        sViewsWithIds.put(R.id.buy_coin_button, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBulkBuyingVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must cover the root slot plus the 13 mapped ids, because the private
        // constructor reads up to bindings[13].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBulkBuyingVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag then stores this
        // binding on the root so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings pending so a rebind is scheduled for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 2 is the binding variable id of volumeList
        if (2 == variableId) {
            setVolumeList((com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolumeList(@Nullable com.telbevo.pubnxtapp.features.title.volume.model.VolumeModel VolumeList) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so the views
        // do not change when a new model arrives.
        this.mVolumeList = VolumeList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout reads the model, so a rebind only marks the bindings as
            // current.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
