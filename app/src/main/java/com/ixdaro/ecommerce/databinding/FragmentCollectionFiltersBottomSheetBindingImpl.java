/*
 * Binds the collection filters bottom sheet from an inflated tree. mapBindings walks the tree once
 * and fills an eleven-slot array, with the root in slot 0 and slots 1 to 10 taken from idIndexMap.
 * The private constructor casts each slot to the parent's parameter types. Nothing is bound to
 * variables or observed fields, so rebinding only sets and clears mDirtyFlags.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class FragmentCollectionFiltersBottomSheetBindingImpl extends FragmentCollectionFiltersBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray idIndexMap;
    static {
        includedLayouts = null;
        // Each id maps to its own slot. A new view id needs the next free slot, a larger array
        // size in the constructor and a matching cast.
        idIndexMap = new android.util.SparseIntArray();
        idIndexMap.put(R.id.tvApplyFilter, 1);
        idIndexMap.put(R.id.tvClearAllFilter, 2);
        idIndexMap.put(R.id.filterTitleBarrier, 3);
        idIndexMap.put(R.id.titleDivider, 4);
        idIndexMap.put(R.id.rvFilters, 5);
        idIndexMap.put(R.id.titleDividerBottom, 6);
        idIndexMap.put(R.id.buttonBarrier, 7);
        idIndexMap.put(R.id.btnApplyFilter, 8);
        idIndexMap.put(R.id.guideline, 9);
        idIndexMap.put(R.id.tvClose, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCollectionFiltersBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, idIndexMap));
    }

    private FragmentCollectionFiltersBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: for example slot 8 becomes applyFilterButton and
        // slot 10 becomes closeText. The barriers and the guideline are cast to their constraint
        // types even though the parent discards them.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Barrier) bindings[7]
                , (Barrier) bindings[3]
                , (Guideline) bindings[9]
                , (RecyclerView) bindings[5]
                , (View) bindings[4]
                , (View) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId, reports true and does not keep the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
