/*
 * Builds the coupon row binding from a ConstraintLayout root that holds one YourRewardsView. The
 * public constructor maps the root into slot 0 and the rewards view into slot 1. The private
 * constructor passes the rewards view to the base class and keeps the root. With no variables or
 * observables bound, the class only tracks whether a pass is pending, through a flag guarded by
 * this object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemUnlockCouponsChildBindingImpl extends ItemUnlockCouponsChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the one mapped id gets slot 1.
        sViewsWithIds.put(R.id.yourRewardsView, 1);
    }
    // nonzero while a rebind is pending
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemUnlockCouponsChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root slot plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUnlockCouponsChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to YourRewardsView assumes the view with that id is of that type in the layout;
        // any other type makes the cast throw.
        super(bindingComponent, root, 0
            , (com.ixdaro.ecommerce.common.utility.YourRewardsView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag after mapping; setRootTag then links this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so a new binding always starts with a pass pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the lock that executeBindings holds when it writes the long
            // value.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just sets the flag back to 0.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
