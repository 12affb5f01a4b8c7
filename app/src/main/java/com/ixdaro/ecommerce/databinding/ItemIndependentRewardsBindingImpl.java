/*
 * Concrete binding for item_independent_rewards that maps the inflated view tree into an array and
 * hands the views to the parent constructor. The layout binds no variables or observables, so the
 * only state is a pending-rebind flag. invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Every read and write of
 * mDirtyFlags sits inside synchronized(this), so threads see a consistent value.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemIndependentRewardsBindingImpl extends ItemIndependentRewardsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor then resets it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout includes no other layouts, so there is nothing to describe here.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; index 0 is the root view, which is
        // not listed. For example, R.id.rvRewards maps to 3, so bindings[3] becomes the
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg,1);
        sViewsWithIds.put(R.id.tvWidgetTitle,2);
        sViewsWithIds.put(R.id.rvRewards,3);
        sViewsWithIds.put(R.id.imageView7,4);
        sViewsWithIds.put(R.id.view2,5);
        sViewsWithIds.put(R.id.guideline,6);
        sViewsWithIds.put(R.id.tvShortRewardsDescription,7);
    }

    public ItemIndependentRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven ids, which occupy indexes 1 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemIndependentRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the index given to that id above; a mismatched index would throw
        // ClassCastException where the view types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tag left on the root view during mapping.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because this layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, because no expressions are bound to these
            // views.
            mDirtyFlags = 0;
        }
    }
}
