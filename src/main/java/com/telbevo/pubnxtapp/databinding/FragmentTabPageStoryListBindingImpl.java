/*
 * Concrete binding for fragment_tab_page_story_list. A static table gives eighteen tagged view ids
 * slots 1 to 18, and mapBindings fills a nineteen-slot array from the inflated tree. The
 * constructor casts the slots into the parent's fields and keeps slot 0, the root LinearLayout, in
 * mboundView0. The layout binds no expressions, so the dirty flag only records that a rebind is
 * pending, and executeBindings merely clears it.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class FragmentTabPageStoryListBindingImpl extends FragmentTabPageStoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings indices the private constructor reads. For
        // example, story_number_button is slot 11 and arrives as the MaterialButton argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_story_information, 1);
        sViewsWithIds.put(R.id.not_newapp_text, 2);
        sViewsWithIds.put(R.id.not_newapp_text2, 3);
        sViewsWithIds.put(R.id.read_order_button, 4);
        sViewsWithIds.put(R.id.story_mateba, 5);
        sViewsWithIds.put(R.id.mateba_free_counter, 6);
        sViewsWithIds.put(R.id.story_charge_completed, 7);
        sViewsWithIds.put(R.id.story_charge_progressbar, 8);
        sViewsWithIds.put(R.id.story_charge_count_text, 9);
        sViewsWithIds.put(R.id.title_story_list, 10);
        sViewsWithIds.put(R.id.story_number_button, 11);
        sViewsWithIds.put(R.id.purchase_layout, 12);
        sViewsWithIds.put(R.id.rental_button, 13);
        sViewsWithIds.put(R.id.read_trial_text, 14);
        sViewsWithIds.put(R.id.bulk_buying_button, 15);
        sViewsWithIds.put(R.id.free_pass_banner_image_view, 16);
        sViewsWithIds.put(R.id.ow_banner_image_view, 17);
        sViewsWithIds.put(R.id.content_cassette_recommend_view, 18);
    }
    /**
     * The root view, the only view of the layout not exposed by the parent class.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTabPageStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTabPageStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in constructor-parameter order, not slot order, so each index must be
        // paired with the right cast type. A mismatch fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag, which records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so one executeBindings pass follows
        // construction.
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
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does; no views are updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
