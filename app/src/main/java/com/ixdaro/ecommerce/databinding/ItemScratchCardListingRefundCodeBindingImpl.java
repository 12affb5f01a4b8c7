/*
 * Maps the refund-code item's views into the final fields of its abstract parent, including a
 * PromoCodeView that is looked up like any other view. With no variables or observed fields, the
 * binding cycle is only a dirty flag. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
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
import com.ixdaro.ecommerce.scratchcard.PromoCodeView;

public class ItemScratchCardListingRefundCodeBindingImpl extends ItemScratchCardListingRefundCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the image, the description, the copy-code view and the validity text.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.imgvw_refund, 1);
        sViewsWithIds.put(R.id.txtvw_refund_desc, 2);
        sViewsWithIds.put(R.id.view_sc_refund_copy_code_mini, 3);
        sViewsWithIds.put(R.id.txtvw_sc_refund_validity, 4);
    }

    public ItemScratchCardListingRefundCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScratchCardListingRefundCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (validity) is passed fourth and slot 3 (copy-code view) last, matching the
        // parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (PromoCodeView) bindings[3]
        );
        // Drops the tag used while mapping views. setRootTag then records this binding on the root
        // view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id and value, null included, and keeps none of them.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value with 1 and requests a rebind.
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
            // Clearing the flag to 0 makes hasPendingBindings false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
