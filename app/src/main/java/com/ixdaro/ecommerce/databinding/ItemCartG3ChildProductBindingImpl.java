/*
 * Binds the G3 cart child product row. It maps the same four ids, to the same slots and types, as
 * the cart child product binding, and passes the views to ItemCartG3ChildProductBinding. The root
 * ConstraintLayout is kept here. A single dirty flag, locked on this object, is the only state
 * between invalidateAll and executeBindings.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.R;

public class ItemCartG3ChildProductBindingImpl extends ItemCartG3ChildProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvProductShade, 3);
        // Slots 1 to 4 hold the image, name, shade and divider; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1L sets every bit, so the binding counts as pending from construction.
     */
    private long dirtyFlags = -1L;

    public ItemCartG3ChildProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is four id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCartG3ChildProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the divider (slot 4) first and the image (slot 1) second, so the
        // slots are passed out of numeric order.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Slot 0 must be the ConstraintLayout root; its tag is cleared before setRootTag links it
        // to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flag.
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
            // The single dirty bit; it is set before requestRebind() so the pending rebind is seen.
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
            // A rebind only resets the flag; no view is changed.
            this.dirtyFlags = 0;
        }
    }
}
