/*
 * Supplies the concrete binding for colophon_view that the abstract ColophonViewBinding entry
 * points return. Construction walks the inflated tree once through mapBindings. Each view whose id
 * appears in sViewsWithIds goes into the slot listed there, and the root goes into slot 0; the
 * slots are then handed to the parent constructor in its parameter order. The layout has no
 * variables or observed fields, so the rebind cycle only manages mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbevo.pubnxtapp.R;

public class ColophonViewBindingImpl extends ColophonViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slot 0 is never listed, because
        // mapBindings fills it with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_after_view, 1);
        sViewsWithIds.put(R.id.read_after_text, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.title_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.purchase_button, 6);
        sViewsWithIds.put(R.id.purchase_button_text, 7);
        sViewsWithIds.put(R.id.read_after_buttons, 8);
        sViewsWithIds.put(R.id.share_circle, 9);
        sViewsWithIds.put(R.id.share_button_icon, 10);
        sViewsWithIds.put(R.id.like_circle, 11);
        sViewsWithIds.put(R.id.ic_like, 12);
        sViewsWithIds.put(R.id.like_count_text, 13);
        sViewsWithIds.put(R.id.favorite_circle, 14);
        sViewsWithIds.put(R.id.favorite_icon, 15);
        sViewsWithIds.put(R.id.guidelineH, 16);
        sViewsWithIds.put(R.id.guideline1, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.read_next_button, 19);
        sViewsWithIds.put(R.id.button_text, 20);
        sViewsWithIds.put(R.id.recommend_info_barrier, 21);
        sViewsWithIds.put(R.id.recommend_info, 22);
        sViewsWithIds.put(R.id.recommend_title_image, 23);
        sViewsWithIds.put(R.id.information_layout, 24);
        sViewsWithIds.put(R.id.recommend_title_text, 25);
        sViewsWithIds.put(R.id.subtitle_text, 26);
        sViewsWithIds.put(R.id.recommend_title_link, 27);
        sViewsWithIds.put(R.id.all_title_count_text, 28);
        sViewsWithIds.put(R.id.free_pass_banner_image_view, 29);
        sViewsWithIds.put(R.id.ow_banner_image_view, 30);
        sViewsWithIds.put(R.id.content_cassette_recommend_view, 31);
        sViewsWithIds.put(R.id.landscape_margin, 32);
    }

    public ColophonViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the root plus the 32 ids mapped above. sIncludes is null because no other
        // layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ColophonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot number, not by position; for example, allTitleCountText
        // is slot 28 and the root ScrollView is slot 0. The leading 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ScrollView) bindings[0]
            , (com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag the layout placed on the root scroll view so the binding could locate it.
        this.colophonScrollView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this object's lock, which keeps the write
        // here consistent with the check in hasPendingBindings across threads.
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
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initialisers run after the super call, so this all-ones value holds only until the
     * constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
