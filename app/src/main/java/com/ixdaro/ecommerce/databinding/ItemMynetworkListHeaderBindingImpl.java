/*
 * Builds the my-network header binding over an inflated view. mapBindings fills a six-slot array,
 * with the RelativeLayout root in slot 0 and five id-registered views in slots 1 to 5. The
 * constructor casts slots 1 to 5 for the superclass and keeps the root itself. The layout has no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and read one
 * pending flag.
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

public class ItemMynetworkListHeaderBindingImpl extends ItemMynetworkListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers drive the casts below. For example divider2 is slot 5 yet is the superclass's
     * second argument, so the argument order does not follow the slot order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.divider1, 2);
        sViewsWithIds.put(R.id.tvColumn1, 3);
        sViewsWithIds.put(R.id.tvColumn2, 4);
        sViewsWithIds.put(R.id.divider2, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemMynetworkListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMynetworkListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Slot 0 always holds the root; this final field is assigned only after the superclass
        // constructor finishes.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending so the first frame clears the flag.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since callers only check for non-zero.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
