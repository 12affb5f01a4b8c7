/*
 * Maps the shade families layout onto its four id-bearing views and does no view work at bind
 * time, since the layout has no variables or expressions. invalidateAll sets one dirty bit and
 * requests a rebind. executeBindings only clears the mask, so hasPendingBindings turns false after
 * one pass.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutShadeFamiliesBindingImpl extends LayoutShadeFamiliesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from ids. arrowLeft and arrowRight become shadeLeftArrow and
        // shadeRightArrow in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadeFamiliesTabs, 1);
        sViewsWithIds.put(R.id.arrowLeft, 2);
        sViewsWithIds.put(R.id.arrowRight, 3);
        sViewsWithIds.put(R.id.shadeFamiliesViewPager, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutShadeFamiliesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 plus the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutShadeFamiliesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are declared, since nothing observable is bound.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
    		    mDirtyFlags = 0x1L;
    	    }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value or changing any flag.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The switch is empty because no local field ids exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; it ends the pending state that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
