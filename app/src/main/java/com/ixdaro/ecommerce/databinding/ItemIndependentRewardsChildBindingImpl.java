/*
 * Concrete binding for item_independent_rewards_child. It maps the view tree into a 13-slot array,
 * passes the views to the parent constructor, and marks itself dirty so a first bind is scheduled.
 * The layout binds no variables, so the state is a single pending flag. invalidateAll sets it and
 * requests a rebind, executeBindings resets it, and hasPendingBindings reads it. All access to
 * that flag happens under synchronized(this).
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemIndependentRewardsChildBindingImpl extends ItemIndependentRewardsChildBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts in this item.
        sIncludes = null;
        // Assigns each id an index in the bindings array, starting at 1 because index 0 holds the
        // root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo,1);
        sViewsWithIds.put(R.id.imageView3,2);
        sViewsWithIds.put(R.id.ivReward,3);
        sViewsWithIds.put(R.id.ivRewardBg,4);
        sViewsWithIds.put(R.id.imageView5,5);
        sViewsWithIds.put(R.id.tvRewardsHeader,6);
        sViewsWithIds.put(R.id.tvRewardsAmount,7);
        sViewsWithIds.put(R.id.tvRewardsCondition,8);
        sViewsWithIds.put(R.id.outerView,9);
        sViewsWithIds.put(R.id.outerViewBg,10);
        sViewsWithIds.put(R.id.innerView,11);
        sViewsWithIds.put(R.id.tvGoodPoints,12);
    }

    public ItemIndependentRewardsChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids at indexes 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIndependentRewardsChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not index order. For example,
        // bindings[11] (innerView) is the fourth view argument and bindings[6] (tvRewardsHeader)
        // is the last. Every cast must agree with the ids above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tag the root carried during mapping.
        this.cardView.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bind is still owed; executeBindings is what brings it back to 0.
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
                // The only flag needed, since nothing else in this layout can change
                // independently.
                mDirtyFlags = 0x1L;
        }
        // Done after leaving the lock, so scheduling does not happen while holding this binding's
        // monitor.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; resetting the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
}
