/*
 * Concrete binding for the volume list layout. The public constructor walks the view tree once
 * with mapBindings, and the private constructor casts each array slot into the parent's typed
 * fields. The binding has no variables and no observed fields, so its dirty flag only records
 * whether a rebind is pending, and executeBindings just clears that flag.
 */
package com.telbevo.pubnxtapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbevo.pubnxtapp.R;

public class FragmentTabPageVolumeListBindingImpl extends FragmentTabPageVolumeListBinding {

    /**
     * Stays null because no included layouts are registered, so mapBindings finds every view
     * through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, which makes the array size passed to mapBindings 10: the root plus nine views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.not_newapp_text, 1);
        sViewsWithIds.put(R.id.not_newapp_text2, 2);
        sViewsWithIds.put(R.id.no_buy_space, 3);
        sViewsWithIds.put(R.id.title_volume_list, 4);
        sViewsWithIds.put(R.id.volume_number_button, 5);
        sViewsWithIds.put(R.id.purchase_button, 6);
        sViewsWithIds.put(R.id.free_pass_banner_image_view, 7);
        sViewsWithIds.put(R.id.ow_banner_image_view, 8);
        sViewsWithIds.put(R.id.content_cassette_recommend_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabPageVolumeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to build the array inside the this() call. For example, the view with id
        // title_volume_list ends up in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabPageVolumeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. Slot 9, the recommend
        // view, comes first.
        super(bindingComponent, root, 0
            , (com.telbevo.pubnxtapp.features.contentcassette.recommend.view.ContentCassetteRecommendView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Starts the binding dirty and schedules the first (empty) binding pass.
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
        // This binding has no variable fields, so the value is discarded and true is returned for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to the base class is 0, so no change notification ever
        // reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass. hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
