/*
 * Concrete binding for the grid-five layout. The constructor collects the root and two id-tagged
 * views into a three-slot array. It sends the list and the layout to the parent, keeps the root
 * ConstraintLayout privately, and marks the binding dirty. No variables are declared, so
 * executeBindings only clears mDirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemMultimediaModuleGridFiveBindingImpl extends ItemMultimediaModuleGridFiveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending bits: -1 initially, 1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, which the parent does not expose.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemMultimediaModuleGridFiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tvWidgetTitle at 1 and rvProducts at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMultimediaModuleGridFiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the RecyclerView first, so slot 2 is cast before slot 1. A renumbered
        // id without a matching cast change fails with ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (LinearLayout)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a local field count of 0, so the answer is always false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the instance lock with the methods that write mDirtyFlags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted, and the value is dropped.
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Requests the rebind pass that will call executeBindings.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWidgetTitle, 1);
        // rvProducts goes to slot 2 and tvWidgetTitle to slot 1.
        sViewsWithIds.put(R.id.rvProducts, 2);
    }
}
