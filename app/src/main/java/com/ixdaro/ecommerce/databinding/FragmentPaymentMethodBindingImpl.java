/*
 * Finds and wires every view of the payment-method layout, including nine included sub-layouts:
 * one progress_view_center, seven item_shimmer_for_payment rows and one layout_available_offers.
 * The constructor maps the view tree into 22 slots, passes the views with ids to
 * FragmentPaymentMethodBinding, keeps the root and two LinearLayout containers privately, and
 * registers each included binding as contained. invalidateAll, hasPendingBindings and
 * executeBindings all fan out to the nine included bindings, so this binding counts as pending
 * whenever any child is, and running it runs theirs. A change reported for local field 0 sets
 * dirty bit 0x1.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentPaymentMethodBindingImpl extends FragmentPaymentMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 matches the slot count given to mapBindings. Each setIncludes call names a
        // container slot, the include tags, the slots the child bindings go to and their layout
        // ids. Container 1 gets progress_view_center in slot 12, container 2 gets the seven
        // shimmer rows in slots 4 to 10, and container 3 gets layout_available_offers in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[] {"progress_view_center"}, new int[] {12}, new int[] {com.ixdaro.ecommerce.R.layout.progress_view_center});
        sIncludes.setIncludes(2, new String[] {"item_shimmer_for_payment", "item_shimmer_for_payment", "item_shimmer_for_payment", "item_shimmer_for_payment", "item_shimmer_for_payment", "item_shimmer_for_payment", "item_shimmer_for_payment"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment, com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment, com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment,
                com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment, com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment, com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment,
                com.ixdaro.ecommerce.R.layout.item_shimmer_for_payment});
        sIncludes.setIncludes(3, new String[] {"layout_available_offers"},
            new int[] {11},
            new int[] {com.ixdaro.ecommerce.R.layout.layout_available_offers});
        // Plain views with ids take slots 13 to 21, after the containers (0 to 3) and the includes
        // (4 to 12), so each of the 22 slots is assigned exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.nsv, 13);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.shimmerFrameLayout, 14);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.tv_other, 15);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.rv_payment_options, 16);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtOtherPaymentMode, 17);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.layoutOtherPaymentMode, 18);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtPayUsingOtherModes, 19);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtOtherPaymentModeErrorMsg, 20);
        sViewsWithIds.put(com.ixdaro.ecommerce.R.id.txtOtherModePayableAmount, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Child binding for the progress_view_center include in slot 12, inside the LinearLayout in
     * slot 1.
     */
    @Nullable
    private final ProgressViewCenterBinding mboundView121;
    /**
     * mboundView13 holds the shimmer row from slot 4; mboundView4 to mboundView9 hold slots 5 to
     * 10 in turn, while slot 13 is the nsv view.
     */
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView13;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView4;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView5;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView6;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView7;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView8;
    @Nullable
    private final ItemShimmerForPaymentBinding mboundView9;

    public FragmentPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange handles. Slot 18
        // (layoutOtherPaymentMode) becomes constraintLayout, slot 3, the container of the offers
        // include, becomes relativeLayout, and slot 13 fills the NestedScrollView parameter.
        super(bindingComponent, root, 1
            , (LayoutAvailableOffersBinding) bindings[11]
            , (ConstraintLayout) bindings[18]
            , (RelativeLayout) bindings[3]
            , (NestedScrollView) bindings[13]
            , (RecyclerView) bindings[16]
            , (ShimmerFrameLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            );
        // Marks this binding as the child's container, so rebind requests from the child are
        // routed through this binding; the same is done below for each included binding.
        setContainedBinding(this.layoutAvailableOffers);
        // The tags mapBindings used to find relativeLayout, the root and the two containers are
        // cleared once those views are in their slots.
        this.relativeLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView121 = (ProgressViewCenterBinding) bindings[12];
        setContainedBinding(this.mboundView121);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView13 = (ItemShimmerForPaymentBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView4 = (ItemShimmerForPaymentBinding) bindings[5];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ItemShimmerForPaymentBinding) bindings[6];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ItemShimmerForPaymentBinding) bindings[7];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (ItemShimmerForPaymentBinding) bindings[8];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ItemShimmerForPaymentBinding) bindings[9];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemShimmerForPaymentBinding) bindings[10];
        setContainedBinding(this.mboundView9);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 that
                // onChangeLayoutOfferLayout sets. Every child is invalidated too, so the next bind
                // pass refreshes all nine included layouts.
                mDirtyFlags = 0x2L;
        }
        mboundView13.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        layoutAvailableOffers.invalidateAll();
        mboundView121.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in the same order, and returns at the first
        // pending one; it returns false only when all ten bindings are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (layoutAvailableOffers.hasPendingBindings()) {
            return true;
        }
        if (mboundView121.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the layoutAvailableOffers binding; any other id is not observed here
        // and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOfferLayout((LayoutAvailableOffersBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOfferLayout(LayoutAvailableOffersBinding LayoutOfferLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty; returning true tells the caller that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so a change raised while they bind sets a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings right away, in the same order that
        // invalidateAll and hasPendingBindings use.
        ViewDataBinding.executeBindingsOn(mboundView13);
        ViewDataBinding.executeBindingsOn(mboundView4);
        ViewDataBinding.executeBindingsOn(mboundView5);
        ViewDataBinding.executeBindingsOn(mboundView6);
        ViewDataBinding.executeBindingsOn(mboundView7);
        ViewDataBinding.executeBindingsOn(mboundView8);
        ViewDataBinding.executeBindingsOn(mboundView9);
        ViewDataBinding.executeBindingsOn(layoutAvailableOffers);
        ViewDataBinding.executeBindingsOn(mboundView121);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
