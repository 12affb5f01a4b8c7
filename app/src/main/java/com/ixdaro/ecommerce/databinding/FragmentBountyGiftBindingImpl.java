/*
 * Binds the bounty gift layout to its views without binding expressions. mapBindings fills an
 * eight-slot array from the view tree, the private constructor casts the slots into the argument
 * order FragmentBountyGiftBinding expects, and the binding is marked dirty once at the end.
 * mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBountyGiftBindingImpl extends FragmentBountyGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler takes slot 1 and the empty state views take 2 to 7; with the root in slot 0
        // that is the size 8 passed to mapBindings.
        sViewsWithIds.put(R.id.bounty_gift_recycler, 1);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_layout, 2);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_bg, 3);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_image, 4);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_title, 5);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_description, 6);
        sViewsWithIds.put(R.id.bounty_gift_empty_state_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentBountyGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        this(root, rootView, mapBindings(root, rootView, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBountyGiftBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // Slots are read in the order 3, 7, 6, 4, 2, 5, 1 to match the superclass parameters; the
        // 0 means no observable fields are watched.
        super(root, rootView, 0
            , (android.view.View) bindings[3]
            , (com.ixdaro.ecommerce.common.bounty.BountyButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared and setRootTag stores this binding on the root view so
        // it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the flag write from interleaving with the check in
                // hasPendingBindings or the clear in executeBindings.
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
        // With no observable fields registered, no change report can arrive, so false tells the
        // base class no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the entire pass because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
