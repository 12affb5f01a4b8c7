/*
 * Builds the secret-store product image binding from an inflated tree whose root is a LinearLayout
 * holding one id'd ImageView. mapBindings fills a two-entry array, with the root in slot 0 and
 * ivProductImage in slot 1, and the private constructor passes slot 1 to the base class. A single
 * dirty flag records that a rebind is due. No variables or observable fields are bound, so
 * executeBindings only clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemSubscriptionSecretStoreProductsBindingImpl extends ItemSubscriptionSecretStoreProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is one id'd view, so the bindings array is sized 2 in the constructor below;
        // adding an id here needs that count raised to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProductImage, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSubscriptionSecretStoreProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionSecretStoreProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Locking on this pairs with invalidateAll and hasPendingBindings, which touch the same
        // flag under the same monitor, so a clear here cannot interleave with a concurrent set.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
