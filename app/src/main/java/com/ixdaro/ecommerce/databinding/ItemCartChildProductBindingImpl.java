/*
 * Binds the cart child product row: a divider, a ShapeableImageView and two text views are found
 * by id and passed to ItemCartChildProductBinding. The root ConstraintLayout stays private.
 * Construction ends with invalidateAll, so a rebind is requested at once, though executeBindings
 * does no more than clear the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.R;

public class ItemCartChildProductBindingImpl extends ItemCartChildProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvProductShade, 3);
        // The divider takes the last slot, 4, and the image slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as -1L so the binding reads as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ItemCartChildProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids plus the root make the 5 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCartChildProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider from slot 4 comes first and the image from slot 1 second, matching the
        // superclass's order.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Requires a ConstraintLayout root; its tag is cleared, then setRootTag records this
        // binding on the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll and executeBindings.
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
            // Only one dirty bit exists; requestRebind() requests the rebind.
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
            // Clears the pending state with no view updates.
            this.dirtyFlags = 0;
        }
    }

}
