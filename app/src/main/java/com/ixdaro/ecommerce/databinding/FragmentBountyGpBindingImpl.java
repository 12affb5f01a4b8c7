/*
 * Binds the bounty gp layout, whose only id-bearing view is its RecyclerView. mapBindings returns
 * a two-slot array holding the root and the recycler, the private constructor casts slot 1 into
 * FragmentBountyGpBinding, and the binding is marked dirty. mDirtyFlags is the only state, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings under the instance
 * lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBountyGpBindingImpl extends FragmentBountyGpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the recycler, hence the size 2 passed to mapBindings.
        sViewsWithIds.put(R.id.bounty_gp_recycler, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentBountyGpBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        this(root, rootView, mapBindings(root, rootView, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBountyGpBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        super(root, rootView, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The marker tag is cleared, then setRootTag records this binding on the root view for
        // later lookup from that view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock orders this write against the check and the clear in the other two
                // methods.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false always tells the base class that no rebind
        // is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; no expressions are evaluated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
