/*
 * Builds the my-network row binding over an inflated view. mapBindings fills a three-slot array,
 * with the RelativeLayout root in slot 0 and the two column views in slots 1 and 2. The
 * constructor casts the columns for the superclass and keeps the root privately. With no
 * variables, the bind cycle only moves dirtyFlags: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMyNetworkListItemBindingImpl extends ItemMyNetworkListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tvColumn1 to slot 1 and tvColumn2 to slot 2; renumbering here requires matching changes
     * to the casts and the array size.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tvColumn1, 1);
        sViewsWithIds.put(R.id.tvColumn2, 2);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemMyNetworkListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the root plus two registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyNetworkListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Assigned after super returns, because a final field of this class cannot be set before
        // the superclass constructor completes.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts pending, so the first frame runs one executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending, so one bit is enough.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps hasPendingBindings consistent with invalidateAll
            // calls from other threads.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Never requests a rebind, since no observable fields are registered.
        return false;
    }
}
