/*
 * Builds the small-banner binding. mapBindings fills a 3-slot array from idToViewMap, with slot 0
 * for the root. The private constructor passes the indicator and list to the parent and keeps the
 * root ConstraintLayout in its own private field, because the parent exposes no root. With no
 * bound variables, mDirtyFlags only marks a pending rebind: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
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
import com.ixdaro.ecommerce.common.utility.Indicator;

public class ItemWidgetSmallBannerHolderBindingImpl extends ItemWidgetSmallBannerHolderBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Held privately because the parent has no root field. It is used only to clear the root's tag
     * in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray idToViewMap = new SparseIntArray();
    static {
        // Slot numbers: rvBanners goes to objArr[1] and llIndicator to objArr[2]. Slot 0 is kept
        // for the root.
        idToViewMap.put(R.id.rvBanners, 1);
        idToViewMap.put(R.id.llIndicator, 2);
    }

    public ItemWidgetSmallBannerHolderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 3 holds the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, idToViewMap));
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

    private ItemWidgetSmallBannerHolderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent wants the indicator before the list, so objArr[2] comes before objArr[1]. The
        // root is then read from objArr[0], its tag is cleared, and setRootTag(view) links it to
        // this binding.
        super(dataBindingComponent, view, 0, (Indicator) objArr[2], (RecyclerView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
