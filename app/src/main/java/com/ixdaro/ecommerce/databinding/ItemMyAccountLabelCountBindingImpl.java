/*
 * Builds the my-account label binding over an inflated view. mapBindings fills a four-slot array,
 * with the LinearLayout root in slot 0 and the three ids from sViewsWithIds after it. The
 * constructor casts slots 1 to 3 for the superclass and keeps the root itself. With no layout
 * variables, dirtyFlags only tracks whether the rebind scheduled by invalidateAll has run, and
 * executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemMyAccountLabelCountBindingImpl extends ItemMyAccountLabelCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide the casts below. For example tvKnowMore is slot 3, which becomes
     * the superclass's second argument, so the order differs from the slot order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tvCount, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
        sViewsWithIds.put(R.id.tvKnowMore, 3);
    }
    /**
     * The root is kept only in this subclass, because the base class exposes just the three text
     * views.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public ItemMyAccountLabelCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus three registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountLabelCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Read from slot 0 after super returns, because this subclass's final field cannot be
        // assigned before the superclass constructor finishes.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag stays non-zero from here until the scheduled executeBindings clears it.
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
        // Returns true for any id without keeping the value; the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since only zero versus non-zero is ever checked.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate; resetting the flag marks the rebind as done.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
