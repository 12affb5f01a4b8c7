/*
 * Builds the concrete binding for a layout whose root is itself the RecyclerView. mapBindings
 * returns a one-slot array holding that root, and the constructor reads it as the list. There are
 * no variables or observed fields, so the dirty flag only records whether the first rebind pass
 * has run.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentReferralDashboardFreeMakeupBindingImpl extends FragmentReferralDashboardFreeMakeupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Both are null because the layout has no embedded layouts and no views besides the root
        // that need id lookup.
        includedLayouts = null;
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    public FragmentReferralDashboardFreeMakeupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is enough because the only captured view is the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
            includedLayouts, viewIdMap));
    }

    private FragmentReferralDashboardFreeMakeupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // The list is also the root view, so clearing its tag here removes the binding lookup tag
        // from the root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
