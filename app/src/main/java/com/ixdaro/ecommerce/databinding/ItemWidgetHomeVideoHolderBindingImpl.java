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
 * Concrete binding for the video holder. It declares no variables.
 */
public class ItemWidgetHomeVideoHolderBindingImpl extends ItemWidgetHomeVideoHolderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so that hasPendingBindings() is true before the first clear.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array.
    static {
        // Numbering starts at 1 because bindings[0] is the root layout.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvDescription, 2);
        viewIdMap.put(R.id.rvVideos, 3);
    }

    public ItemWidgetHomeVideoHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is three mapped ids plus the root. Raise it when a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * Returns true while any dirty bit is set, using the same lock as invalidateAll() and r().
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
        // Sets the lone dirty bit and then calls requestRebind() outside the lock.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Resets to clean. There is nothing to bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemWidgetHomeVideoHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 root, 3 rvVideos, 2 description, 1 title.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (RecyclerView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
