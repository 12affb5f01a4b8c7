/*
 * Binds the category layout, whose root is a CoordinatorLayout, to the FragmentCategoryBinding
 * fields. mapBindings walks the tree once into a seven-slot array, with slot 0 for the root and
 * slots 1 to 6 set by sViewsWithIds. The private constructor casts each slot to the type its
 * position in the parent constructor expects. No variables or observed fields are used, so
 * mDirtyFlags only marks a pending rebind, which executeBindings clears.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdaro.ecommerce.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from the order of the constructor arguments. For example, the
        // progress bar is slot 6 but the second argument, so the casts, not the list position,
        // must match these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_plp, 1);
        sViewsWithIds.put(R.id.fl_category_banner, 2);
        sViewsWithIds.put(R.id.lnrlyt_nested, 3);
        sViewsWithIds.put(R.id.rvProductTitle, 4);
        sViewsWithIds.put(R.id.productCategoryContainer, 5);
        sViewsWithIds.put(R.id.categoryProgressBar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ProgressBar) bindings[6]
            , (FragmentContainerView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (FragmentContainerView) bindings[5]
            , (RecyclerView) bindings[4]
            );
        // The root is kept privately and must be a CoordinatorLayout, or the cast fails during
        // construction.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit under the lock and then asks for a rebind, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // There is nothing to apply to views, so executing only clears the pending bit.
        // hasPendingBindings then returns false until invalidateAll runs again.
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
