/*
 * Fills the views of the bundle-product child layout into ItemBundleProductChildBinding and keeps
 * the root ConstraintLayout. mapBindings places each view into a slot of an array. The private
 * constructor reorders those slots into the superclass's parameter order. With no variables or
 * observed fields, the dirty flag is the only state, and it is guarded by this object's lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class ItemBundleProductChildBindingImpl extends ItemBundleProductChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.spaceBelowImage, 2);
        sViewsWithIds.put(R.id.guidelineForBuyRoutineBtn, 3);
        sViewsWithIds.put(R.id.txtBuyRoutine, 4);
        sViewsWithIds.put(R.id.productOfferPrice, 5);
        // Six ids take slots 1 to 6, and slot 0 holds the root, which is why mapBindings is asked
        // for 7 slots.
        sViewsWithIds.put(R.id.productActualPrice, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1L has all bits set, so a binding counts as pending before its first invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemBundleProductChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBundleProductChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, the first argument is the
        // guideline from slot 3 and the image is third, from slot 1. A view with a mismatched type
        // in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (View) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the slots are read; setRootTag then links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The same lock as the writers, so a rebind that has just finished is not reported as
            // still pending.
            return dirtyFlags != 0;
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
            // A single dirty bit, since nothing here is observed; it is set before requestRebind() so the next
            // pass sees pending work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated; only the pending state resets.
            this.dirtyFlags = 0;
        }
    }

}
