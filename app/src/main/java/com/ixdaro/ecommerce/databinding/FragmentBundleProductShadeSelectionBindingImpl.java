/*
 * Connects the views of one inflated layout to a binding object that has no variables and observes
 * no fields. The public constructor walks the view tree once through mapBindings, which uses
 * sViewsWithIds to pick the slot of a five-element array that each view lands in. The private
 * constructor then casts those slots into the header and description text views, the divider, the
 * product list and the root. After that the only state is mDirtyFlags: invalidateAll sets one bit
 * and schedules a rebind, hasPendingBindings reports that bit, and executeBindings clears it
 * without touching any view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBundleProductShadeSelectionBindingImpl extends FragmentBundleProductShadeSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root, so these ids map to slots 1 through 4, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.bundleShadeSelectionHeader, 1);
        sViewsWithIds.put(R.id.bundleShadeSelectionDesc, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.rvProduct, 4);
    }


    public FragmentBundleProductShadeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBundleProductShadeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set and replaces the all-ones starting value of mDirtyFlags
        // with the single pending bit, so the first rebind still happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
