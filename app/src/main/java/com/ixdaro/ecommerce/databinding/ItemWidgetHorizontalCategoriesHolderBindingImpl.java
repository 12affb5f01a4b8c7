/*
 * Concrete binding for the horizontal categories holder layout. mapBindings fills a two-slot
 * array, with the root in slot 0 and the RecyclerView found by id in slot 1. The private
 * constructor passes the RecyclerView to the base class and keeps the root here, since the base
 * type has no field for it. With no variables or observable fields, the remaining methods only set
 * and clear a dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemWidgetHorizontalCategoriesHolderBindingImpl extends ItemWidgetHorizontalCategoriesHolderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so that hasPendingBindings() returns true before invalidateAll() or
     * executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        // Index 1 matches the bindings[1] cast in the private constructor.
        viewIdMap.put(R.id.rvCategories, 1);
    }

    public ItemWidgetHorizontalCategoriesHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty and then calls requestRebind() without holding the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the flag without touching any view, since the class has no bound expressions to
     * evaluate.
     */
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

    private ItemWidgetHorizontalCategoriesHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        // Read from slot 0, the root, which the base constructor does not take.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
