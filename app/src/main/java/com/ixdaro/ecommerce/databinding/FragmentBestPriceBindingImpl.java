/*
 * Binds the fragment_best_price layout, which has no includes, variables or observed fields. Three
 * children are matched by id into a four-slot array after the root, and the constructor reorders
 * the slots into the parent's argument order. mDirtyFlags holds a single full-rebind bit, which
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentBestPriceBindingImpl extends FragmentBestPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes. Slot 0 is the root and the three children fill slots 1 to 3, so mapBindings
        // is asked for four slots.
        sViewsWithIds = new SparseIntArray();
        // The coin image is found by the ixdaro_coin id but exposed as imgCoin.
        sViewsWithIds.put(R.id.ixdaro_coin, 1);
        sViewsWithIds.put(R.id.txtGlammpointTitle, 2);
        sViewsWithIds.put(R.id.rvBestPriceInfo, 3);
    }

    private long mDirtyFlags;

    public FragmentBestPriceBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBestPriceBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots reach the parent as root, coin image, list and title: the list from slot 3 is
        // passed before the title from slot 2.
        super(component, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // clMain is the root view, so its tag is cleared before setRootTag stores this binding on
        // it.
        this.clMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and means a full rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no field change leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. No bound values are written to the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
