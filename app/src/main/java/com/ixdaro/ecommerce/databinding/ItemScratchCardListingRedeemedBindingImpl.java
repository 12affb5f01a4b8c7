/*
 * Locates the redeemed item's root, image and date views in one pass over the inflated tree and
 * passes them to the abstract parent. It binds no data. invalidateAll raises a dirty flag,
 * executeBindings clears it, and hasPendingBindings reports whether a clear is still owed, all
 * under a lock on this binding.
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

public class ItemScratchCardListingRedeemedBindingImpl extends ItemScratchCardListingRedeemedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image goes to slot 1 and the date text to slot 2. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ivRedeemedScratchImage, 1);
        sViewsWithIds.put(R.id.tvRedeemedDate, 2);
    }

    public ItemScratchCardListingRedeemedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 entries: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScratchCardListingRedeemedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the image (slot 1) is passed before the root (slot 0) to follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
        );
        // Clears the plain tag on the root that was used while mapping views. setRootTag then
        // records this binding on the root so the view can be mapped back to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and value, null included, without storing it.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single bit, replacing the all-ones start value, so hasPendingBindings stays
            // true until executeBindings.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
