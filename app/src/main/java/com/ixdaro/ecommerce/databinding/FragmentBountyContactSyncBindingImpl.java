/*
 * Binds the contact sync layout to its views without binding expressions. mapBindings walks the
 * tree into an eleven-slot array, and the private constructor casts each slot into the argument
 * position FragmentBountyContactSyncBinding expects, then marks the binding dirty. mDirtyFlags is
 * the whole binding state: invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings
 * reports any nonzero value, and executeBindings clears it, each under the instance lock.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdaro.ecommerce.R;

public class FragmentBountyContactSyncBindingImpl extends FragmentBountyContactSyncBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 hold the sync section views, 6 to 9 the loading section views and 10 the
        // footer; with the root in slot 0 that is 11 slots.
        sViewsWithIds.put(R.id.bounty_contact_sync_layout, 1);
        sViewsWithIds.put(R.id.bounty_contact_sync_tv1, 2);
        sViewsWithIds.put(R.id.bounty_contact_sync_tv2, 3);
        sViewsWithIds.put(R.id.bounty_contact_sync_tv3, 4);
        sViewsWithIds.put(R.id.bounty_contact_sync_button, 5);
        sViewsWithIds.put(R.id.bounty_contact_loading_layout, 6);
        sViewsWithIds.put(R.id.bounty_contact_loading_tv1, 7);
        sViewsWithIds.put(R.id.bounty_contact_loading_lottie, 8);
        sViewsWithIds.put(R.id.bounty_contact_loading_tv2, 9);
        sViewsWithIds.put(R.id.bounty_contact_sync_footer, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentBountyContactSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View rootView) {
        // The 11 must cover the highest slot in sViewsWithIds plus one; a smaller size would leave
        // later views without a slot.
        this(root, rootView, mapBindings(root, rootView, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBountyContactSyncBindingImpl(androidx.databinding.DataBindingComponent root, View rootView, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of sequence: 6,
        // 8, 7, 9, 5, 10, then 1 to 4; the 0 means no observable fields are registered.
        super(root, rootView, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.ixdaro.ecommerce.common.bounty.BountyButton) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the marker tag and calling setRootTag leaves the root carrying this binding, so
        // the binding can be found again from the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x1 instead of OR-ing is enough because this layout has no other dirty bits to
        // keep.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so both the -1 start value and 0x1 report true
            // until executeBindings runs.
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
        // No observable fields are registered (local field count 0), so no change can be reported
        // here and false tells the base class not to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, as no expressions need evaluating; afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
