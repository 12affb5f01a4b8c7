/*
 * Binds the bounty gift item layout, which has no bound variables. It maps the root and fourteen
 * ids into a 15-slot array, passes fourteen views to the base constructor in that constructor's
 * parameter order, and keeps the root ConstraintLayout privately. It tags the root and
 * invalidates. The dirty flag is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, and it is the only mutable state.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.bounty.BountyButton;

public class ItemBountyGiftBindingImpl extends ItemBountyGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 are assigned in this order; slot 0 is the root. The constructor below
        // reads the array by these numbers, so changing a slot here means changing the matching
        // cast there.
        sViewsWithIds.put(R.id.bounty_gift_header, 1);
        sViewsWithIds.put(R.id.bounty_gift_won, 2);
        sViewsWithIds.put(R.id.bounty_gift_title, 3);
        sViewsWithIds.put(R.id.bounty_gift_image, 4);
        sViewsWithIds.put(R.id.bounty_gift_footer_bg, 5);
        sViewsWithIds.put(R.id.bounty_gift_footer, 6);
        sViewsWithIds.put(R.id.bounty_gift_claim_now_helper, 7);
        sViewsWithIds.put(R.id.bounty_gift_claim_now, 8);
        sViewsWithIds.put(R.id.bounty_gift_barrier_1, 9);
        sViewsWithIds.put(R.id.bounty_gift_space_1, 10);
        sViewsWithIds.put(R.id.bounty_gift_vertical_guideline_1, 11);
        sViewsWithIds.put(R.id.bounty_gift_vertical_guideline_2, 12);
        sViewsWithIds.put(R.id.bounty_gift_vertical_guideline_3, 13);
        sViewsWithIds.put(R.id.bounty_gift_vertical_guideline_4, 14);
    }

    public ItemBountyGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 slots: the root plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock, then requests the rebind, so pending work is
            // already visible to hasPendingBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only clears the flag back to zero.
            dirtyFlags = 0L;
        }
    }

    private ItemBountyGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Casts follow the base parameter order, not slot order. The barrier is slot 9, the button
        // 8, the helper image 7, the footer text 6, the footer background 5, the header 1, the
        // image 4, the space 10, the title 3, the guidelines 11 to 14, and the "won" text is slot
        // 2.
        super(bindingComponent, root, 0, (Barrier) views[9],
            (BountyButton) views[8],
            (ImageView) views[7],
            (TextView) views[6],
            (View) views[5],
            (TextView) views[1],
            (ImageView) views[4],
            (Space) views[10],
            (TextView) views[3],
            (Guideline) views[11],
            (Guideline) views[12],
            (Guideline) views[13],
            (Guideline) views[14],
            (TextView) views[2]
        );
        // Slot 0 is the root and must be a ConstraintLayout for this cast to succeed.
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
