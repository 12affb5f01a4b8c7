/*
 * Builds the binding for item_text_module_ten. mapBindings collects the root and four id-tagged
 * views into a five-slot array, and the private constructor casts each slot into the parent's
 * fields. The layout declares no variables or observable fields. Binding therefore reduces to
 * dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it, always inside the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleTenBindingImpl extends ItemTextModuleTenBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so a new binding reports pending work until the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Ids to slots: ivBg is slot 1, rvProducts is slot 2, btnCtaBg is slot 3 and btnCta is
        // slot 4. For example, slot 4 is cast to Button and becomes btnCta.
        viewIds.put(R.id.ivBg, 1);
        viewIds.put(R.id.rvProducts, 2);
        viewIds.put(R.id.btnCtaBg, 3);
        viewIds.put(R.id.btnCta, 4);
    }

    public ItemTextModuleTenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requests a later executeBindings pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a bind pass just resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, no observable exists whose change would need a rebind.
        return false;
    }

    private ItemTextModuleTenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[2]
        );
        // Clears the root's tag that mapBindings used, stores this binding on the root through
        // setRootTag, and queues the first bind.
        cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
