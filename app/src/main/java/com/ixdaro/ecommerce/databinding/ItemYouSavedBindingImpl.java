/*
 * Builds the you-saved binding. mapBindings fills a 4-slot array from idToViewMap, with slot 0 for
 * the root. The private constructor passes the divider, root, amount and description slots to the
 * parent in its order. With no bound variables, mDirtyFlags only marks a pending rebind:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemYouSavedBindingImpl extends ItemYouSavedBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray idToViewMap = new SparseIntArray();
    static {
        // Slot numbers: line goes to objArr[1], tv_description to objArr[2] and tv_amount to
        // objArr[3]. These use the layout's snake_case ids, not the field names.
        idToViewMap.put(R.id.line, 1);
        idToViewMap.put(R.id.tv_description, 2);
        idToViewMap.put(R.id.tv_amount, 3);
    }

    public ItemYouSavedBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 4 holds the root plus the three mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, idToViewMap));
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

    private ItemYouSavedBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[3] holds tv_amount, so it goes in the parent's amount position ahead of
        // objArr[2], the description. After that the root's tag is cleared and setRootTag(view)
        // links it to this binding.
        super(dataBindingComponent, view, 0, (View) objArr[1], (LinearLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[2]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
