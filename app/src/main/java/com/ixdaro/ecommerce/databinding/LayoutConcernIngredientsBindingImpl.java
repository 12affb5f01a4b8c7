/*
 * Finds the concern and ingredients views by id and passes them to the superclass, which also
 * receives the root ConstraintLayout from slot 0 as rootLayout. The constructor then clears the
 * root tag, registers the binding and schedules a rebind. No variables or observed fields exist,
 * so rebinding only resets the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public class LayoutConcernIngredientsBindingImpl extends LayoutConcernIngredientsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ingredients views take slots 1 to 4 and concern views take 5 to 8, each group ordered
        // container, image, text, chips.
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.viewIngredients, 1);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imgIngredients, 2);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvIngredients, 3);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.cgIngredients, 4);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.viewConcern, 5);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.imgConcern, 6);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tvConcern, 7);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.cgConcern, 8);
    }

    private long dirtyFlags = -1L;
    public LayoutConcernIngredientsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutConcernIngredientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slots are crossed: for example, concernChips
        // gets slot 8 from cgConcern and ingredientsChips gets slot 4 from cgIngredients. A wrong
        // index here would still compile when the types match, and would bind the wrong view.
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[8]
                , (ChipGroup) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                );
        // rootLayout is assigned by the superclass, so the tag can only be cleared after super
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
