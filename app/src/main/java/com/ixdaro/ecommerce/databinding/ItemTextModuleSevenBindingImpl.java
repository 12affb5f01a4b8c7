/*
 * Builds and maintains the binding for item_text_module_seven. The public constructor has
 * mapBindings walk the root view and fill a seven-slot array, with slot 0 for the root and slots 1
 * to 6 placed by view id through viewIds. The private constructor casts each slot to its view type
 * and hands the views to the parent. The binding has no layout variables or observable fields, so
 * the binding cycle only moves dirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTextModuleSevenBindingImpl extends ItemTextModuleSevenBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * runs. Every read and write happens under the instance lock.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills. For example, the view
        // with id btnViewAll lands in slot 3, which the private constructor casts to Button. The
        // view with id tvWidgetTitle lands in slot 2 and is cast to LinearLayout, so that view
        // must really be a LinearLayout or construction throws ClassCastException.
        viewIds = new SparseIntArray();
        viewIds.put(com.ixdaro.ecommerce.R.id.ivBackground, 1);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvWidgetTitle, 2);
        viewIds.put(com.ixdaro.ecommerce.R.id.btnViewAll, 3);
        viewIds.put(com.ixdaro.ecommerce.R.id.line, 4);
        viewIds.put(com.ixdaro.ecommerce.R.id.rvBlogDetails, 5);
        viewIds.put(com.ixdaro.ecommerce.R.id.barrier2, 6);
    }

    public ItemTextModuleSevenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array length: one root slot plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, because no expressions are bound to these
            // views.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so nothing is observed and no change ever triggers a
        // rebind.
        return false;
    }

    private ItemTextModuleSevenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Barrier) bindings[6],
                (Button) bindings[3],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (View) bindings[4],
                (RecyclerView) bindings[5],
                (LinearLayout) bindings[2]
        );
        // Clears the root's tag, which mapBindings used to find it. setRootTag then records this
        // binding on the root view so it can be found from the view later, and invalidateAll
        // schedules the first bind.
        cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
