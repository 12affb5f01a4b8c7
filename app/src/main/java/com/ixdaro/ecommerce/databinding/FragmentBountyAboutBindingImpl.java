/*
 * Binds the bounty about layout to its views without any binding expressions. mapBindings fills a
 * five-slot array from the view tree, the private constructor casts each slot into the matching
 * FragmentBountyAboutBinding field, and the binding is marked dirty once at the end of
 * construction. mDirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings only clears it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBountyAboutBindingImpl extends FragmentBountyAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to its slot in the mapBindings array, with slot 0 kept for the root;
        // slots 1 to 4 plus the root give the size 5 passed in the public constructor.
        sViewsWithIds.put(R.id.about_bounty_title, 1);
        sViewsWithIds.put(R.id.about_bounty_frame, 2);
        sViewsWithIds.put(R.id.about_bounty_gradient, 3);
        sViewsWithIds.put(R.id.about_bounty_play_button, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentBountyAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        this(root, rootView, mapBindings(root, rootView, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBountyAboutBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // Arguments follow the superclass order frame, gradient, play button, title, which reads
        // slots 2, 3, 4, 1; a layout change that alters one of these view types would make its
        // cast throw ClassCastException.
        super(root, rootView, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ixdaro.ecommerce.common.bounty.BountyButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Setting the dirty bit here means the first scheduled pass after inflation runs
        // executeBindings even though nothing was assigned yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the check in hasPendingBindings or the
        // clear in executeBindings.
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
            mDirtyFlags = 0;
        }
    }
}
