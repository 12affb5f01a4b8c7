/*
 * Concrete binding for the shareable-app dialog layout that maps its tree into thirteen slots and
 * passes the typed views to the parent constructor. One dirty-flag word tracks pending work:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears the flags. No
 * variables or observables are bound, so nothing else changes the flags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentShareableappListDialogBindingImpl extends FragmentShareableappListDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids fill slots 1 to 12, with slot 0 left for the root ConstraintLayout. For
        // example, R.id.rvApps lands at bindings[9] and becomes appsRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutBackground, 1);
        sViewsWithIds.put(R.id.ivGiftBoxBehindShareDesc, 2);
        sViewsWithIds.put(R.id.tvShareDesc, 3);
        sViewsWithIds.put(R.id.txtSharePostMsg, 4);
        sViewsWithIds.put(R.id.groupNormalShareViews, 5);
        sViewsWithIds.put(R.id.gImageHorizontal, 6);
        sViewsWithIds.put(R.id.gImageVertical, 7);
        sViewsWithIds.put(R.id.shareBarrier1, 8);
        sViewsWithIds.put(R.id.rvApps, 9);
        sViewsWithIds.put(R.id.tvMoreOptions, 10);
        sViewsWithIds.put(R.id.ivProduct, 11);
        sViewsWithIds.put(R.id.ivCommunityPostImage, 12);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentShareableappListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen slots: the root plus the twelve mapped ids. A smaller count would leave the
        // highest index, 12, out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShareableappListDialogBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Each cast takes its index from the id map. For example, ivCommunityPostImage at slot 12
        // becomes communityPostImage, and the guidelines at slots 6 and 7 and the barrier at slot
        // 8 fill their own parameter positions.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Group) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (Barrier) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The root tag is cleared and then set to this binding so the binding can be found from
        // its view; invalidateAll follows to schedule the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used; any non-zero value reads as pending.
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
            // The method keeps no state; the result is true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observable is watched, so no change reaches this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
