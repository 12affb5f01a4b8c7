/*
 * Binds the offers layout: six views found by id fill slots 1 to 6 of a seven-slot array, and the
 * root ConstraintLayout fills slot 0. The constructor passes the slots to the parent in the
 * parent's argument order, clears the root tag and calls invalidateAll. There are no variables,
 * observed fields or includes, so a pass only clears the dirty flag.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentOffersBindingImpl extends FragmentOffersBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers follow this map, not the constructor's order. For example, slot 6 is
        // grpNoOffer, which is passed first, while slot 1, the offer list, is passed fourth.
        viewIdMap.put(com.ixdaro.ecommerce.R.id.rv_active_offers, 1);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.progress_bar, 2);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.imgLadyWithCanvas, 3);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.txtUhOh, 4);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.txtNoOfferAvailable, 5);
        viewIdMap.put(com.ixdaro.ecommerce.R.id.grpNoOffer, 6);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout constraintLayout;

    public FragmentOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (Group) bindings[6], (ImageView) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        setRootTag(root);
        // This call must come after the super call and root setup; it sets the flag to 1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings resets the flag
            // to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
