/*
 * Implements the scratch card front binding. It maps the inflated view tree into the base class's
 * fields and records which of three visibility flags changed as bits in mDirtyFlags. Setters and
 * invalidateAll write those bits and request a rebind. executeBindings takes and clears the mask,
 * sets only the affected child roots to VISIBLE or GONE, and then runs the three included child
 * bindings. Every read and write of mDirtyFlags happens under the instance lock, so a setter
 * called during a pass marks work for the next pass.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutScratchCardFrontBindingImpl extends LayoutScratchCardFrontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all. Slot 1 hosts three included layouts, placed in
        // slots 2, 3 and 4, which the constructor casts to the refund, coupon code and glamm
        // points child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"item_scratch_card_refund", "item_scratch_card_coupon_code", "item_scratch_card_glamm_points"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_scratch_card_refund, R.layout.item_scratch_card_coupon_code, R.layout.item_scratch_card_glamm_points});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id and put in slots 5 to 7. The
        // constructor passes them as backgroundImage, youHaveWonImage and viewDetailsText.
        sViewsWithIds.put(R.id.imgvw_bg, 5);
        sViewsWithIds.put(R.id.imgvw_you_have_won, 6);
        sViewsWithIds.put(R.id.txtvw_view_details, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutScratchCardFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of eight entries, indexed as sIncludes and
        // sViewsWithIds describe, before the private constructor consumes it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutScratchCardFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the local ids 0 to 2 that onFieldChange maps to the glamm points,
        // refund and coupon code child bindings.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.ixdaro.ecommerce.databinding.ItemScratchCardCouponCodeBinding) bindings[3]
                , (com.ixdaro.ecommerce.databinding.ItemScratchCardGlammPointsBinding) bindings[4]
                , (com.ixdaro.ecommerce.databinding.ItemScratchCardRefundBinding) bindings[2]
                , (android.widget.TextView) bindings[7]
                );
        this.root.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each child is registered as a contained binding of this one; executeBindings later runs
        // all three explicitly.
        setContainedBinding(couponCodeBinding);
        setContainedBinding(glammPointsBinding);
        setContainedBinding(refundBinding);
        setRootTag(root);
        // Starting with the all bit schedules a first pass that applies all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
    		    // 0x40 is the all bit. Each visibility mask in executeBindings (0x48, 0x50, 0x60)
    		    // includes it, so this one value forces every visibility to be recomputed.
    		    mDirtyFlags = 0x40L;
    	    }
        // The children are invalidated too, so their own next pass rebinds everything.
        refundBinding.invalidateAll();
        couponCodeBinding.invalidateAll();
        glammPointsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any of the three children has dirty bits. The children
        // are checked only after this lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refundBinding.hasPendingBindings()) {
            return true;
        }
        if (couponCodeBinding.hasPendingBindings()) {
            return true;
        }
        if (glammPointsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null value throws NullPointerException when unboxed, and a non-Boolean value throws
        // ClassCastException. Unknown ids return false and change nothing.
        if (com.ixdaro.ecommerce.BR.scratchCardCouponVisibility == variableId) {
            setCouponCodeVisible((boolean) variable);
        }
        else if (com.ixdaro.ecommerce.BR.scratchCardRefundVisibility == variableId) {
            setRefundVisible((boolean) variable);
        }
        else if (com.ixdaro.ecommerce.BR.scratchMGXOPointsVisibility == variableId) {
            setGlammPointsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local id 0 is glamm points, 1 is refund and 2 is coupon code; any other id reports no
        // change.
        switch (localFieldId) {
        case 0 :
            return onGlammPointsChanged((com.ixdaro.ecommerce.databinding.ItemScratchCardGlammPointsBinding) variable, fieldId);
        case 1 :
            return onRefundChanged((com.ixdaro.ecommerce.databinding.ItemScratchCardRefundBinding) variable, fieldId);
        case 2 :
            return onCouponCodeChanged((com.ixdaro.ecommerce.databinding.ItemScratchCardCouponCodeBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onGlammPointsChanged(com.ixdaro.ecommerce.databinding.ItemScratchCardGlammPointsBinding GlammPoints, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, so the binding reports pending work;
        // any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefundChanged(com.ixdaro.ecommerce.databinding.ItemScratchCardRefundBinding Refund, int fieldId) {
        // Same rule for the refund child, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCouponCodeChanged(com.ixdaro.ecommerce.databinding.ItemScratchCardCouponCodeBinding CouponCode, int fieldId) {
        // Same rule for the coupon code child, using bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the flag, marks bit 0x8 under the lock, notifies property id 31 and requests a
     * rebind. The view itself changes on the next executeBindings, not here.
     */
    @Override
    public void setCouponCodeVisible(boolean ViewmodelCouponCodeVisible) {
        this.couponCodeVisible = ViewmodelCouponCodeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Refund counterpart of setCouponCodeVisible, using bit 0x10 and property id 32.
     */
    @Override
    public void setRefundVisible(boolean ViewmodelRefundVisible) {
        this.refundVisible = ViewmodelRefundVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Glamm points counterpart, using bit 0x20 and property id 33.
     */
    @Override
    public void setGlammPointsVisible(boolean ViewmodelGlammPointsVisible) {
        this.glammPointsVisible = ViewmodelGlammPointsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Example: after setRefundVisible(false) alone, the mask is 0x10. It matches 0x50 only, so the
     * refund root becomes GONE and the coupon code and glamm points roots are left as they are.
     * After invalidateAll, the mask 0x40 matches all three.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a flag set while this pass runs
        // survives for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelCouponCodeVisible = false;
        boolean viewmodelRefundVisible = false;
        int viewmodelRefundVisibleViewVISIBLEViewGONE = 0;
        boolean viewmodelGlammPointsVisible = false;
        int viewmodelGlammPointsVisibleViewVISIBLEViewGONE = 0;
        int viewmodelCouponCodeVisibleViewVISIBLEViewGONE = 0;

        viewmodelCouponCodeVisible = this.couponCodeVisible;
        viewmodelRefundVisible = this.refundVisible;
        viewmodelGlammPointsVisible = this.glammPointsVisible;

        if ((dirtyFlags & 0x48L) != 0) {

            if((dirtyFlags & 0x48L) != 0) {
                if(viewmodelCouponCodeVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // True gives View.VISIBLE and false gives View.GONE, so a hidden child takes no layout
            // space.
            viewmodelCouponCodeVisibleViewVISIBLEViewGONE = (viewmodelCouponCodeVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            if((dirtyFlags & 0x50L) != 0) {
                if(viewmodelRefundVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            viewmodelRefundVisibleViewVISIBLEViewGONE = (viewmodelRefundVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            if((dirtyFlags & 0x60L) != 0) {
                if(viewmodelGlammPointsVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            viewmodelGlammPointsVisibleViewVISIBLEViewGONE = (viewmodelGlammPointsVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Visibility is set on the child's root view, which hides or shows the whole included
            // layout.
            this.couponCodeBinding.getRoot().setVisibility(viewmodelCouponCodeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.glammPointsBinding.getRoot().setVisibility(viewmodelGlammPointsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.refundBinding.getRoot().setVisibility(viewmodelRefundVisibleViewVISIBLEViewGONE);
        }
        // Each child is executed at the end of every pass, after the visibilities, regardless of
        // which bits were dirty here.
        ViewDataBinding.executeBindingsOn(refundBinding);
        ViewDataBinding.executeBindingsOn(couponCodeBinding);
        ViewDataBinding.executeBindingsOn(glammPointsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
