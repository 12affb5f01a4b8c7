/*
 * Binds a layout whose root view is itself the ViewPager2, with no includes, ids, variables or
 * observed fields. mapBindings fills one slot and the constructor casts it. A single dirty bit,
 * set by invalidateAll and cleared by executeBindings, is the only state, and executeBindings
 * writes nothing to the view.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class FragmentBabyOnboardingContainerBindingImpl extends FragmentBabyOnboardingContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public FragmentBabyOnboardingContainerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // One slot only: slot 0 is the root, and the root is the ViewPager2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentBabyOnboardingContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, and slot 0 is cast to ViewPager2, so any other root type makes the
        // cast throw.
        super(bindingComponent, root, 0, (ViewPager2) bindings[0]);
        this.mDirtyFlags = -1L;
        this.vpContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone means a full rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag. No view properties are written.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // This block comes after the constructors in the source but runs when the class is
        // initialized, before any instance exists. Both tables are therefore already null when
        // mapBindings reads them.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
