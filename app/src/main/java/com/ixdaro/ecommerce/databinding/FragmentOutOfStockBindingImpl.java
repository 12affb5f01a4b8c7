/*
 * Builds the out-of-stock binding from an inflated view tree whose root is a CardView. mapBindings
 * fills a six-slot array, with slot 0 for the root and slots 1 to 5 for the IDs in viewIdMap. The
 * private constructor casts each slot and hands it to the parent in the parent's parameter order.
 * With no variables or observed fields, the dirty flag only tracks whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentOutOfStockBindingImpl extends FragmentOutOfStockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers follow the layout, not the order in which the parent constructor takes the
        // views. For example, tvClose sits in slot 4 but is the third view argument.
        viewIdMap.put(R.id.tvOutOfStockLabel, 1);
        viewIdMap.put(R.id.rvOutOfStock, 2);
        viewIdMap.put(R.id.llOutOfStock, 3);
        viewIdMap.put(R.id.tvClose, 4);
        viewIdMap.put(R.id.tvRemoveAll, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    private long dirtyFlags = -1;

    public FragmentOutOfStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private FragmentOutOfStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the slots above: bindings[3] is the LinearLayout,
        // bindings[2] the RecyclerView, and bindings[4], [1] and [5] the close, label and
        // remove-all text views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs even though no
        // values are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it stands for a full refresh.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
