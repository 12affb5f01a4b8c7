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

import com.ixdaro.ecommerce.R;

/**
 * Concrete holder binding with no variables. Only one dirty bit is ever set.
 */
public class ItemWidgetHomeLooksHolderBindingImpl extends ItemWidgetHomeLooksHolderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Initialised to -1 so that hasPendingBindings() is true from the start.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        // Indices begin at 1 because the root ConstraintLayout occupies bindings[0].
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvDescription, 2);
        viewIdMap.put(R.id.tvIndicator, 3);
        viewIdMap.put(R.id.rvLooks, 4);
    }

    public ItemWidgetHomeLooksHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is four mapped ids plus the root. It must grow along with viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    /**
     * Returns true while any dirty bit is set, read under the same lock that invalidateAll() and r() use.
     */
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
        // Sets the single dirty bit and then calls requestRebind() outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to clean. No views need updating because nothing is bound.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemWidgetHomeLooksHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root, 4 rvLooks, 2 description, 3 indicator, 1 title. A change in
        // viewIdMap must be mirrored here.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (RecyclerView)bindings[4], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
