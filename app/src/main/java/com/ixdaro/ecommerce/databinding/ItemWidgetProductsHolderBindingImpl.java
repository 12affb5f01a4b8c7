/*
 * Builds the products-holder binding from an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to collect the layout's views into a 6-slot array, placed by
 * idToViewMap, with slot 0 holding the root. The private constructor then hands those slots to the
 * parent in its parameter order. No variables are bound, so mDirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
import com.ixdaro.ecommerce.common.utility.Indicator;

public class ItemWidgetProductsHolderBindingImpl extends ItemWidgetProductsHolderBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 and
     * executeBindings resets it to 0, which is all hasPendingBindings checks.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray idToViewMap = new SparseIntArray();
    static {
        // Each value is the view's slot in the mapBindings array, and slot 0 is kept for the root.
        // For example, tvTitle lands in objArr[1], which the private constructor passes as the
        // parent's last argument.
        idToViewMap.put(R.id.tvTitle, 1);
        idToViewMap.put(R.id.tvDescription, 2);
        idToViewMap.put(R.id.rvProducts, 3);
        idToViewMap.put(R.id.llIndicator, 4);
        idToViewMap.put(R.id.btnViewMore, 5);
    }

    public ItemWidgetProductsHolderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 must exceed the highest slot in idToViewMap, which is 5. A smaller count
        // would leave no room for btnViewMore.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, idToViewMap));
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

    private ItemWidgetProductsHolderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts must match each slot: objArr[5] is the Button and objArr[0] the root
        // ConstraintLayout. The root's tag is cleared, and setRootTag(view) links the view back to
        // this binding.
        super(dataBindingComponent, view, 0, (Button) objArr[5], (Indicator) objArr[4], (ConstraintLayout) objArr[0], (RecyclerView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
