/*
 * Creates the binding for item_text_module_ten_child. mapBindings puts the root in slot 0 and the
 * two images in slots 1 and 2. The root is kept privately because the parent type has no field for
 * it. There are no variables or observed fields, so the bind cycle only sets and clears dirtyFlags
 * under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleTenChildBindingImpl extends ItemTextModuleTenChildBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout from slot 0, held here because the parent exposes only the two
     * images.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // productImage is slot 1 and ivProductFlag is slot 2. The constructor passes slot 2 first
        // because the parent lists ivProductFlag before productImage.
        viewIds.put(R.id.productImage, 1);
        viewIds.put(R.id.ivProductFlag, 2);
    }

    public ItemTextModuleTenChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag marks work pending. requestRebind schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a bind pass only clears the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the field count is 0, so this never asks for a rebind.
        return false;
    }

    private ItemTextModuleTenChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root, then setRootTag records this binding on
        // the root, and invalidateAll queues the first bind.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
