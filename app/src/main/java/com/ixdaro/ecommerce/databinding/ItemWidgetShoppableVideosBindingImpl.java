/*
 * Builds the shoppable-videos binding from an inflated view tree. mapBindings fills a 7-slot array
 * using idToViewMap, with slot 0 for the root. The private constructor then passes the slots to
 * the parent in its parameter order. With no bound variables, mDirtyFlags only tracks a pending
 * rebind: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to 0.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemWidgetShoppableVideosBindingImpl extends ItemWidgetShoppableVideosBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 and
     * executeBindings clears it, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray idToViewMap = new SparseIntArray();
    static {
        // Values are array slots, starting at 1 because slot 0 is the root. For example,
        // seperatorAboveRV maps to objArr[4] and seperatorBelowRV to objArr[5], matching their
        // positions in the parent constructor.
        idToViewMap.put(R.id.tvTitle, 1);
        idToViewMap.put(R.id.tvDescription, 2);
        idToViewMap.put(R.id.rvProducts, 3);
        idToViewMap.put(R.id.seperatorAboveRV, 4);
        idToViewMap.put(R.id.seperatorBelowRV, 5);
        idToViewMap.put(R.id.btnViewAllShoppable, 6);
    }

    public ItemWidgetShoppableVideosBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 7 covers slots 0 through 6. Adding a view to idToViewMap at slot 7 would also
        // require raising it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, idToViewMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ItemWidgetShoppableVideosBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 6 is the Button, placed first in the parent's parameters, and slot 0 is the root.
        // The root's tag is cleared, and setRootTag(view) links the root view to this binding
        // before the first invalidateAll.
        super(dataBindingComponent, view, 0, (Button) objArr[6], (ConstraintLayout) objArr[0], (RecyclerView) objArr[3], (View) objArr[4], (View) objArr[5], (TextView) objArr[2], (TextView) objArr[1]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
