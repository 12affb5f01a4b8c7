/*
 * Sets up the binding for item_text_module_six. mapBindings fills a six-slot array, with slot 0
 * for the root and slots 1 to 5 placed by the ids in viewIds. The private constructor casts those
 * slots into the parent's view fields. Because the layout declares no variables or observable
 * fields, binding only toggles dirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings resets it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTextModuleSixBindingImpl extends ItemTextModuleSixBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so hasPendingBindings is true from creation until the first bind clears it.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Maps view ids to array slots. The view with id tvWidgetTitle goes to slot 2, which the
        // constructor casts to LinearLayout as widgetTitleLayout. rvLooks goes to slot 5, which
        // becomes the RecyclerView.
        viewIds.put(com.ixdaro.ecommerce.R.id.ivBackground, 1);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvWidgetTitle, 2);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvDescription, 3);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvIndicator, 4);
        viewIds.put(com.ixdaro.ecommerce.R.id.rvLooks, 5);
    }

    public ItemTextModuleSixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock and then calling requestRebind schedules a pass
            // through executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bind pass has no expressions to evaluate, so it only clears the pending flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable can report a change and this always answers
        // false.
        return false;
    }

    private ItemTextModuleSixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[2]
        );
        // Clears the root's tag that mapBindings used, records this binding on the root with
        // setRootTag, and starts the first bind.
        cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
