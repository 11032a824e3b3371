/*
 * Concrete binding for the title information layout. mapBindings fills a 23-slot array from the
 * root in one pass, and the private constructor casts each slot into the parent's fields. The one
 * exception is slot 1, which is wrapped with FreePassBarBinding.bind to make a nested binding.
 * With no variables or observed fields, the dirty-flag methods only record a pending rebind, and
 * executeBindings just clears the flag.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevo.pubnxtapp.R;

public class FragmentTitleInformationBindingImpl extends FragmentTitleInformationBinding {

    /**
     * Left null, so the free_pass_bar view is found by id like every other view and then wrapped
     * in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 through 22, with slot 0 reserved for the root. That is why
        // mapBindings is asked for 23 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_pass_bar, 1);
        sViewsWithIds.put(R.id.title_volume_and_episode_list, 2);
        sViewsWithIds.put(R.id.title_information, 3);
        sViewsWithIds.put(R.id.shoei, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.good, 6);
        sViewsWithIds.put(R.id.good_icon, 7);
        sViewsWithIds.put(R.id.good_counter, 8);
        sViewsWithIds.put(R.id.author_chip_list, 9);
        sViewsWithIds.put(R.id.tag_chip_list, 10);
        sViewsWithIds.put(R.id.keisai_list, 11);
        sViewsWithIds.put(R.id.title_information_link, 12);
        sViewsWithIds.put(R.id.no_buy_space, 13);
        sViewsWithIds.put(R.id.campaign_list, 14);
        sViewsWithIds.put(R.id.no_buy_space_border, 15);
        sViewsWithIds.put(R.id.space_border, 16);
        sViewsWithIds.put(R.id.tab_view_group, 17);
        sViewsWithIds.put(R.id.top_tablayout, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.free_pass_bar_space, 20);
        sViewsWithIds.put(R.id.loading_view, 21);
        sViewsWithIds.put(R.id.loading, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTitleInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this() call. For example, the id view_pager maps to
        // 19, so the ViewPager2 ends up in bindings[19].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTitleInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, slot 9, the author chip
        // list, comes first, and slot 19, the pager, comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , bindings[1] != null ? com.telbevo.pubnxtapp.databinding.FreePassBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Slot 0 holds the root view, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, which read and clear the
        // same flag.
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
        // This binding has no variable fields, so the value is ignored and true is returned for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told to track 0 observed fields, so no change notification reaches
        // this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass for this layout. It does not run a pass
            // on the nested freePassBar binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
