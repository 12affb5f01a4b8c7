/*
 * Concrete binding for the square colour-selection tile. The public constructor maps six
 * id-carrying views plus the root into a 7-slot array, and the private constructor casts the slots
 * into the parent's fields. The root has no private field of its own and is reached through the
 * parent's rootLayout. mDirtyFlags tracks pending work: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, and each of them does so under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.SquircleImageView;

public class ItemProductSquareColorSelectionBindingImpl extends ItemProductSquareColorSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six ids take slots 1 to 6, and the root ConstraintLayout occupies slot 0. This gives
        // the 7-entry array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clColor, 1);
        sViewsWithIds.put(R.id.ivProductShadeColor, 2);
        sViewsWithIds.put(R.id.imgWishlistHeart, 3);
        sViewsWithIds.put(R.id.ivOutOfStock, 4);
        sViewsWithIds.put(R.id.ivCheck, 5);
        sViewsWithIds.put(R.id.txtMoreShadesCount, 6);
    }

    public ItemProductSquareColorSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProductSquareColorSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (clColor) goes to colorLayout and slot 0 goes to rootLayout. Other examples: slot
        // 5 (ivCheck) becomes checkImage and slot 2 (ivProductShadeColor) becomes
        // productShadeColorImage.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (SquircleImageView) bindings[2]
            , (TextView) bindings[6]
            );
        // The root's tag is cleared through rootLayout, because slot 0 was stored there by the
        // parent constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 marks a new instance as dirty until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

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
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit under the lock, then requests a rebind outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No variables are bound, so clearing the flags is all this step does.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingIndex) {
        return false;
    }
}
