/*
 * Binds a layout whose root is itself the tag button. No ids are mapped, and the root view is cast
 * straight to MaterialButton. No data is bound, so the cycle is just a dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ItemSearchTagBindingImpl extends ItemSearchTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child views need a lookup. Only the root is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSearchTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 holds just the root, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSearchTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is the button, so slot 0 becomes tagButton.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[0]
        );
        // Clears the root's plain tag through the button field, since both refer to the same view.
        this.tagButton.setTag(null);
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
            // Any id or value returns true, and nothing is stored.
            return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set to 1 here and cleared in executeBindings.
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
            // Only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
