/*
 * Connects a layout made of a root ConstraintLayout, an included progress indicator and a product
 * RecyclerView to typed view fields. The public constructor collects the views into a three-slot
 * array, and the private constructor casts each slot into place. It then tags the root and calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings clears that
 * mark and forwards the work to the included progress binding. hasPendingBindings reports work
 * left in either this binding or the included one.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class FragmentCommunityWishlistBindingImpl extends FragmentCommunityWishlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots match the count passed to mapBindings: slot 0 holds the root, slot 1 the
        // include placed under index 0, and slot 2 the list view registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"progress_view_center"}, new int[]{1}, new int[]{R.layout.progress_view_center});
        sViewsWithIds = new SparseIntArray();
        // The value 2 is the slot index, so mapBindings stores the RecyclerView in bindings[2],
        // which the private constructor casts and hands to the superclass.
        sViewsWithIds.put(R.id.rv_wishlist_products, 2);
    }
    // views
    @Nullable
    private final ProgressViewCenterBinding progressViewCenter;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentCommunityWishlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.progressViewCenter = (com.ixdaro.ecommerce.databinding.ProgressViewCenterBinding) bindings[1];
        // Registers the include as a child binding of this one, so its work is driven from here.
        this.setContainedBinding(progressViewCenter);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last, after progressViewCenter is assigned, because it calls invalidateAll on the
        // include. It also replaces the all-ones starting flag value with 0x1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(progressViewCenter);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressViewCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        progressViewCenter.invalidateAll();
            requestRebind();
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed local fields, so no id ever reaches this switch and
        // every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
