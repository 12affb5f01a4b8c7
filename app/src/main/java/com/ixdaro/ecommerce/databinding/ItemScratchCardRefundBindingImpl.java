/*
 * Builds the refund item binding by finding the root ConstraintLayout and three id-tagged views in
 * one mapping pass. The three named views go to the parent, and the root is kept here privately.
 * No data flows into the views, so rebinding only clears a dirty flag that invalidateAll sets.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.scratchcard.PromoCodeView;

public class ItemScratchCardRefundBindingImpl extends ItemScratchCardRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title, the copy-code view and the validity text take slots 1, 2 and 3. The root is
        // slot 0.
        sViewsWithIds.put(R.id.txtvw_sc_refund_title, 1);
        sViewsWithIds.put(R.id.view_sc_refund_copy_code, 2);
        sViewsWithIds.put(R.id.txtvw_sc_refund_validity, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemScratchCardRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 holds the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScratchCardRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Validity (slot 3) is passed before the copy-code view (slot 2) to match the parent's
        // parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (PromoCodeView) bindings[2]
        );
        // The parent has no field for the root, so it is kept in mboundView0 to clear its tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a complete binding.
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
            // No variables are kept. Every id and value returns true.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with 1, so hasPendingBindings is true until the
            // next executeBindings.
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
            // This reset is the only effect of a binding pass.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
