/*
 * Locates the query and product-count text views under a ConstraintLayout root and hands them to
 * the parent, while keeping the root itself. No variable or observable is bound, so a rebind only
 * clears a flag that invalidateAll sets.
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

public class ItemSearchedProductHeaderBindingImpl extends ItemSearchedProductHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The query text is slot 1 and the product count is slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.tvQuery, 1);
        sViewsWithIds.put(R.id.tvNoOfProducts, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSearchedProductHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: the root plus the two mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchedProductHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The product count (slot 2) is passed first, matching the parent's noOfProductsText
        // parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Kept locally because the parent has no root field. Its tag is cleared on the next line.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the requested pass runs on a fully built binding.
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
            // Every id and value yields true, and nothing is retained.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with 1 and requests a rebind.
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
            // After this reset, hasPendingBindings is false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
