/*
 * Concrete binding for the item_widget_pdp_shoppable_videos layout. The public constructor has
 * mapBindings put the root at slot 0 and the five views with ids at the indices given in
 * viewIdMap. The private constructor casts each slot and passes the views to the base class in its
 * parameter order. No variables or observable fields exist, so the methods only keep a dirty flag:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without changing any
 * view.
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
import androidx.recyclerview.widget.RecyclerView;

public class ItemWidgetPdpShoppableVideosBindingImpl extends ItemWidgetPdpShoppableVideosBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Set to -1 so that hasPendingBindings() is true until the first r().
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        viewIdMap.put(com.ixdaro.ecommerce.R.id.tvTitle, 1);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.tvDescription, 2);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rvProducts, 3);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorAboveRV, 4);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.seperatorBelowRV, 5);
    }

    public ItemWidgetPdpShoppableVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Sets the dirty bit and then calls requestRebind() outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemWidgetPdpShoppableVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: bindings[4] and bindings[5], the views with ids seperatorAboveRV and
        // seperatorBelowRV, go in that order, and bindings[1], the title, comes last to match the
        // base constructor.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], (View)bindings[4], (View)bindings[5], (TextView)bindings[2], (TextView)bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
