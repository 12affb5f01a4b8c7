/*
 * Finds the empty cart views by id, casts each array slot to its widget type and hands them to the
 * superclass, keeping the root ConstraintLayout privately. A first rebind is scheduled from the
 * constructor. Since nothing is bound to data, rebinding only clears the dirty flag that
 * hasPendingBindings reads.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutCartEmptyBindingImpl extends LayoutCartEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table: the views take 1 to 4, then the four guidelines take 5
        // to 8; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBag, 1);
        sViewsWithIds.put(R.id.txtYourBagIsEmpty, 2);
        sViewsWithIds.put(R.id.txtEmptyCartMsg, 3);
        sViewsWithIds.put(R.id.txtShopNow, 4);
        sViewsWithIds.put(R.id.cart_empty_vertical_guideline_1, 5);
        sViewsWithIds.put(R.id.cart_empty_vertical_guideline_2, 6);
        sViewsWithIds.put(R.id.cart_empty_vertical_guideline_3, 7);
        sViewsWithIds.put(R.id.cart_empty_vertical_guideline_4, 8);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    public LayoutCartEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCartEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is reordered to match the superclass parameters: the guidelines from slots 5
        // to 8 go first, and the message text in slot 3 precedes the shop-now text in slot 4 and
        // the bag-empty text in slot 2.
        super(bindingComponent, root, 0
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag is also read and written from hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
