/*
 * Binds the new widget layout by resolving the root and two views found by id into a three-slot
 * array. It has no variables, observed fields or includes. Its dirty flag only records that a
 * first pass is pending, and executeBindings clears that flag without setting anything on the
 * views.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentNewWidgetBindingImpl extends FragmentNewWidgetBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The progressIndicator id maps to slot 2, which the constructor passes as the progressBar
        // field.
        viewIdMap.put(R.id.rvPersonalizedFeed, 1);
        viewIdMap.put(R.id.progressIndicator, 2);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout constraintLayout;

    public FragmentNewWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private FragmentNewWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because a full rebind is the only kind of work.
            dirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and afterwards hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
