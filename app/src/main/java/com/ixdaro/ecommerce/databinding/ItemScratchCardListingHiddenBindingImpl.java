/*
 * Binds the hidden scratch-card list item by finding its root ConstraintLayout, its scratch image
 * and its three text views in one pass, then handing them to the abstract parent. No variables or
 * observable fields are bound, so each rebind only clears the dirty flag.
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

public class ItemScratchCardListingHiddenBindingImpl extends ItemScratchCardListingHiddenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to a slot in the bindings array. Slot 0 is the root, so these four ids
        // fill slots 1 to 4.
        sViewsWithIds.put(R.id.ivScratchImage, 1);
        sViewsWithIds.put(R.id.txtvw_unlocks_date, 2);
        sViewsWithIds.put(R.id.txtvw_tap_to_scratch, 3);
        sViewsWithIds.put(R.id.txtvw_expiry_date, 4);
    }

    public ItemScratchCardListingHiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScratchCardListingHiddenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. Slot 4 (expiry date)
        // is passed third, before slot 3 (tap to scratch) and slot 2 (unlocks date).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // No variable is stored here. True is returned for every id and value, including null.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field initialiser sets every bit, but the constructor's call here replaces that
            // with 1. For example, hasPendingBindings returns true (1 != 0) until executeBindings
            // resets the flag to 0.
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
            // Only the flag is reset and no view is written, so the views keep what the layout
            // inflated.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
