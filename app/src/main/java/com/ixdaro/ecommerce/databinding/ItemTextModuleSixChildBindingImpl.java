/*
 * Builds the binding for item_text_module_six_child. mapBindings gathers the root into slot 0 and
 * eight views into slots 1 to 8 through viewIds. The private constructor casts each slot to the
 * type in the parent's parameter list. There are no variables or observed fields, so the binding
 * state is just dirtyFlags. invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reads it under the same lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ItemTextModuleSixChildBindingImpl extends ItemTextModuleSixChildBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so the binding is pending until its first bind pass.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot numbers the private constructor depends on. For example, tv_share_and is slot 7 and
        // tv_earn is slot 8, and the constructor casts both to TextView. llShare is slot 6 and
        // must be a LinearLayout.
        viewIds.put(com.ixdaro.ecommerce.R.id.productImage, 1);
        viewIds.put(com.ixdaro.ecommerce.R.id.ivProductFlag, 2);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvCategory, 3);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvProductName, 4);
        viewIds.put(com.ixdaro.ecommerce.R.id.tvDate, 5);
        viewIds.put(com.ixdaro.ecommerce.R.id.llShare, 6);
        viewIds.put(com.ixdaro.ecommerce.R.id.tv_share_and, 7);
        viewIds.put(com.ixdaro.ecommerce.R.id.tv_earn, 8);
    }

    public ItemTextModuleSixChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: the root in slot 0 plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag keeps the binding pending. requestRebind asks for executeBindings to
            // run.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so a bind pass only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the field count is 0, so no change triggers a rebind.
        return false;
    }

    private ItemTextModuleSixChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. Slot 2 comes first
        // as ivProductFlag, and slot 0, the root, goes in third as looksContainer.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[7]
        );
        // The root here is looksContainer, so its tag is cleared before setRootTag records this
        // binding on the view and invalidateAll queues the first bind.
        looksContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
