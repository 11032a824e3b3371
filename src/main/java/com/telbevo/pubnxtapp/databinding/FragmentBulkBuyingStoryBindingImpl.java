/*
 * Implements the bulk story screen binding. It collects the layout's views in one mapping pass and
 * hands 13 of them to the abstract parent in constructor order. It keeps the root ConstraintLayout
 * for itself and starts with a rebind request. Variable id 1 is routed to setStoryList, which only
 * stores the TitleModel. Because executeBindings touches no view, a rebind does nothing beyond
 * clearing mDirtyFlags, which is shared state guarded by synchronizing on this.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class FragmentBulkBuyingStoryBindingImpl extends FragmentBulkBuyingStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers give each id's index in the bindings array. The root fills index 0, so
        // thirteen ids plus the root make the 14 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_story_list, 1);
        sViewsWithIds.put(R.id.story_count_text, 2);
        sViewsWithIds.put(R.id.sortToggleGroup, 3);
        sViewsWithIds.put(R.id.fromFirstButton, 4);
        sViewsWithIds.put(R.id.fromNewButton, 5);
        sViewsWithIds.put(R.id.title_all_story_list, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.bottom_total_layout, 8);
        sViewsWithIds.put(R.id.coin_icon_image, 9);
        sViewsWithIds.put(R.id.checked_total_value_text, 10);
        sViewsWithIds.put(R.id.checked_total_count_text, 11);
        sViewsWithIds.put(R.id.all_story_count_text, 12);
        sViewsWithIds.put(R.id.buy_coin_button, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBulkBuyingStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This public constructor must run mapBindings first, because the private one needs the
        // finished array for its super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBulkBuyingStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the array out of slot order to match the parent's parameter list. For
        // example, bindings[1], the LinearLayout all_story_list, is the second argument, and
        // bindings[6], the RecyclerView, is the last.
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
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This drops the tag mapBindings read from the root layout. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every bit by now, and this lowers the flags to 0x2
        // while queuing a rebind.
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
        // Any id other than 1 leaves the list untouched and returns false, which tells the caller
        // the variable does not belong to this layout.
        if (1 == variableId) {
            setStoryList((com.telbevo.pubnxtapp.features.title.model.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoryList(@Nullable com.telbevo.pubnxtapp.features.title.model.TitleModel StoryList) {
        this.mStoryList = StoryList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind performs, so hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
