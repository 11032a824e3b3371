/*
 * Concrete story-list binding: it collects the layout's twelve id'd views into numbered slots,
 * hands them to the parent constructor, and keeps a dirty-flag word that drives rebinding. The
 * constructor maps the views with mapBindings, clears the root's tag, registers itself on the root
 * and then calls invalidateAll, which marks work as pending and asks for a rebind. executeBindings
 * later only clears the flags, and setStoryList only stores the model, so no view content is
 * written from the model here.
 */
package com.telbevo.pubnxtapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class FragmentTitleStoryListBindingImpl extends FragmentTitleStoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is given a slot in the bindings array. Slot 0 is the root, so slots 1 to
        // 12 are used and mapBindings is asked for 13. For example, R.id.rental_button goes to
        // slot 10, which the private constructor casts to LinearLayout for rentalButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_pass_bar, 1);
        sViewsWithIds.put(R.id.all_story_list, 2);
        sViewsWithIds.put(R.id.story_count_text, 3);
        sViewsWithIds.put(R.id.sortToggleGroup, 4);
        sViewsWithIds.put(R.id.fromFirstButton, 5);
        sViewsWithIds.put(R.id.fromNewButton, 6);
        sViewsWithIds.put(R.id.title_all_story_list, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.purchase_layout, 9);
        sViewsWithIds.put(R.id.rental_button, 10);
        sViewsWithIds.put(R.id.read_trial_text, 11);
        sViewsWithIds.put(R.id.purchase_button, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTitleStoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTitleStoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact type the parent expects, so a view of another type at one
        // of these ids throws ClassCastException. Slot 1 is the free-pass bar root and is wrapped
        // by FreePassBarBinding.bind; null is passed when that slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[8]
            , bindings[1] != null ? FreePassBarBinding.bind((View) bindings[1]) : null
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library reads while mapping. setRootTag then stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means bindings are pending. This assigns 0x2, replacing any
                // earlier bits rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings take, so
            // the 64-bit value is always seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type throws at the cast.
        if (1 == variableId) {
            setStoryList((com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoryList(@Nullable com.telbevo.pubnxtapp.features.title.story.model.StoryListDataModel StoryList) {
        // Only stores the model. No flag is set and no rebind is requested, so the pending state
        // stays as it was.
        this.mStoryList = StoryList;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag, after which hasPendingBindings returns false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 observed local fields, so no change is ever reported as
        // needing a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
