/*
 * Hands the ProgressBar found by the progress_view id to the base class and keeps the
 * RelativeLayout root. Nothing is bound to data, so invalidateAll and executeBindings only set and
 * clear the pending flag that hasPendingBindings reads under the object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * A static progress layout: the root is in slot 0 and the bar in slot 1, so the array holds 2
 * entries.
 */
public class ProgressViewCenterBindingImpl extends ProgressViewCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the constructor, which expects a ProgressBar.
        VIEW_IDS.put(R.id.progress_view, 1);
    }

    private long pendingFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public ProgressViewCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ProgressViewCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        // Pending until the first pass runs.
        this.pendingFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a scheduled pass, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so both arguments are ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Full invalidate uses bit 0 because there are no variables.
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs updating, so the pass just marks the binding clean.
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
