/*
 * Wraps an inflated layout whose root is a LinearLayout holding one image view, ivLookbook. It has
 * no bound variables or observed fields. The constructor maps the view tree into numbered slots,
 * passes the image view to the superclass, clears the root's tag and marks the binding dirty. The
 * rebind that follows only clears the dirty flag, so no view is ever written by this class.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class ItemLookbookBindingImpl extends ItemLookbookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots. Slot 0 is kept for the root, so ivLookbook is slot 1; the cast
        // in the private constructor must use the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLookbook, 1);
    }
    // nonzero while a rebind is pending
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemLookbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the slot array: slot 0 is the root LinearLayout and slot 1 is
        // ivLookbook.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLookbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. No observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, once the root has been collected
        // into slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules the first rebind.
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
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag cleared on another thread is seen here.
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            // No variables or expressions exist, so a rebind only resets the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

}
