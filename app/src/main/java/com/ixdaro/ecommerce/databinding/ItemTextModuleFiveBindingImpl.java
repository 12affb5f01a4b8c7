/*
 * Concrete binding behind ItemTextModuleFiveBinding. The public constructor gathers the root view
 * and five id-bearing views with mapBindings, and the private constructor casts them into the
 * superclass's parameter order. The class has no variables, so its dirty flags only move from
 * pending to clear: invalidateAll sets them and requests a rebind, and executeBindings resets
 * them.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleFiveBindingImpl extends ItemTextModuleFiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root constraint layout holds slot 0. These five ids fill slots 1 to 5, so
        // mapBindings allocates 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.tvWidgetTitle, 2);
        sViewsWithIds.put(R.id.tvSeeAll, 3);
        sViewsWithIds.put(R.id.rvModuleFive, 4);
        sViewsWithIds.put(R.id.barrier3, 5);
    }

    /**
     * Starts at -1, meaning pending. invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemTextModuleFiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTextModuleFiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The barrier in slot 5 is passed first because the superclass lists barrier3 first. The
        // other casts follow the same parameter order, so each cast type must match the layout's
        // view at that slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
