/*
 * Connects the bulk rental story layout to a data-binding object. The constructor maps the
 * inflated view tree into a 14-slot array and passes 13 of those views to the superclass in a
 * fixed order. It keeps the root ConstraintLayout and schedules a first rebind. The story list is
 * the only bindable variable. setStoryList stores it without setting a dirty bit, and
 * executeBindings writes nothing to the views, so mDirtyFlags only records whether a rebind is
 * still pending.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class FragmentBulkBuyingRentalStoryBindingImpl extends FragmentBulkBuyingRentalStoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id gets a slot in the bindings array, and slot 0 is kept for the root. The
        // highest slot here is 13, which is why mapBindings is asked for an array of 14.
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

    public FragmentBulkBuyingRentalStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapping must be done before the private constructor runs, because its array feeds
        // the superclass call. A null sIncludes means no included layouts are searched for.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBulkBuyingRentalStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange can always
        // return false. The casts take slots out of order: slot 12, all_story_count_text, becomes
        // the first view argument, and slot 13 becomes the Button.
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
        // This clears the tag that mapBindings matched on the root layout. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones start value is replaced by 0x2
        // and a rebind is requested.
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
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // All bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
