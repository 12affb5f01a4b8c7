/*
 * Fills the eight cart-address views into ItemCartAddressBinding and keeps the root
 * ConstraintLayout privately. mapBindings builds a slot array from the id table. The private
 * constructor reorders it to the superclass's parameter order. Only a dirty flag is tracked;
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class ItemCartAddressBindingImpl extends ItemCartAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbAddress, 1);
        sViewsWithIds.put(R.id.addressPersonName, 2);
        sViewsWithIds.put(R.id.tvAddressNickName, 3);
        sViewsWithIds.put(R.id.tvDefaultAddress, 4);
        sViewsWithIds.put(R.id.addressDetails, 5);
        sViewsWithIds.put(R.id.addressPhone, 6);
        sViewsWithIds.put(R.id.editAddressImageButton, 7);
        // Eight ids use slots 1 to 8; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.deleteAddress, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
    /**
     * All bits set at start, so hasPendingBindings is true before any rebind.
     */
    private long dirtyFlags = -1L;

    public ItemCartAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 id slots plus 1 for the root gives the 9 requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCartAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: address details (slot 5) first, person name (slot 2)
        // second, radio button (slot 1) sixth. A view whose type does not match its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (RadioButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The root is read from slot 0; clearing its tag and then calling setRootTag ties the view
        // to this binding.
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Guarded by the same lock as the writers, so the answer matches the last completed
            // step.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit; requestRebind() then schedules the rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Binds nothing to the views; it only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
