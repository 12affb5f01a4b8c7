/*
 * Concrete binding behind ItemTextModuleFourChildBinding. mapBindings collects ten slots: two
 * views without ids at slots 0 and 1 and eight id-bearing views at 2 to 9. Eight of them go to the
 * superclass, and this class keeps the card view and root layout itself. The class has no
 * variables, so binding only cycles the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemTextModuleFourChildBindingImpl extends ItemTextModuleFourChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 2 because slot 0 is the outer card view and slot 1 is the constraint
        // layout inside it. Neither is found by id. Eight ids plus those two give the size 10
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 2);
        sViewsWithIds.put(R.id.ivProductFlag, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.productDescription, 5);
        sViewsWithIds.put(R.id.productShade, 6);
        sViewsWithIds.put(R.id.productOfferPrice, 7);
        sViewsWithIds.put(R.id.productActualPrice, 8);
        sViewsWithIds.put(R.id.btnAddToBag, 9);
    }

    /**
     * Starts at -1 so the binding is pending from construction. invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Outer view of the layout, held here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Constraint layout from slot 1, nested inside the card view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTextModuleFourChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemTextModuleFourChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, the
        // button comes from slot 9 and the actual-price text from slot 8.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the card view's tag after mapping, the same step taken for the inner layout
        // below.
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Attaches this binding to the inflated root view after both tags are cleared.
        setRootTag(root);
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
