/*
 * Builds the binding for the product image area, which includes three other layouts. The
 * constructor maps ten slots, stores the included bindings, registers them as contained and
 * invalidates everything. invalidateAll, hasPendingBindings and executeBindings act on this
 * binding's flags first, then on pdpShare, virtualTryOn and pdpRating in that order. Changes
 * reported by an included binding arrive through onFieldChange, which sets one bit for each child.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutProductDetailsImagesShareNTryBindingImpl extends LayoutProductDetailsImagesShareNTryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the array size given to mapBindings. setIncludes ties the three included
        // layouts inside the slot 0 view to slots 1, 2 and 3, so pdpShare is slot 1, virtualTryOn
        // slot 2 and pdpRating slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_pdp_share", "layout_virtual_try_on", "layout_pdp_rating"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_pdp_share, R.layout.layout_virtual_try_on, R.layout.layout_pdp_rating});
        // Views with ids continue from slot 4, after the included layouts, and end with
        // imgWishlistOld at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvBanners, 4);
        sViewsWithIds.put(R.id.rvBanners, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.productIndicator, 7);
        sViewsWithIds.put(R.id.wishlistButtonLayout, 8);
        sViewsWithIds.put(R.id.imgWishlistOld, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutProductDetailsImagesShareNTryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutProductDetailsImagesShareNTryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each included binding; these are the localFieldId values 0
        // to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixdaro.ecommerce.common.utility.NestedScrollableHost) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (me.relex.circleindicator.CircleIndicator) bindings[6]
            , (com.ixdaro.ecommerce.common.utility.IndicatorProduct) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding) bindings[3]
            , (com.ixdaro.ecommerce.databinding.LayoutPdpShareBinding) bindings[1]
            , (com.ixdaro.ecommerce.databinding.LayoutVirtualTryOnBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.pdpRating);
        setContainedBinding(this.pdpShare);
        setContainedBinding(this.virtualTryOn);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock. The children are checked
        // outside it, and the first child that is pending ends the search.
        if (pdpShare.hasPendingBindings()) {
            return true;
        }
        if (virtualTryOn.hasPendingBindings()) {
            return true;
        }
        if (pdpRating.hasPendingBindings()) {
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
                // Bit 3 is this binding's own flag; the children keep their own dirty flags, so
                // each is invalidated separately. For example, the flag reads 0x8 after
                // construction, and a pdpShare change before the rebind makes it 0x9.
                mDirtyFlags = 0x8L;
        }
        pdpShare.invalidateAll();
        virtualTryOn.invalidateAll();
        pdpRating.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePdpShare((com.ixdaro.ecommerce.databinding.LayoutPdpShareBinding) object, fieldId);
            case 1 :
                return onChangeVirtualTryOn((com.ixdaro.ecommerce.databinding.LayoutVirtualTryOnBinding) object, fieldId);
            case 2 :
                return onChangeRating((com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePdpShare(com.ixdaro.ecommerce.databinding.LayoutPdpShareBinding PdpShare, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which tells ViewDataBinding to request a
        // rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVirtualTryOn(com.ixdaro.ecommerce.databinding.LayoutVirtualTryOnBinding VirtualTryOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRating(com.ixdaro.ecommerce.databinding.LayoutPdpRatingBinding Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then each included binding runs its own bindings in share,
            // try-on, rating order.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.pdpShare);
        ViewDataBinding.executeBindingsOn(this.virtualTryOn);
        ViewDataBinding.executeBindingsOn(this.pdpRating);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pdpShare
        flag 1 (0x2L): virtualTryOn
        flag 2 (0x4L): pdpRating
        flag 3 (0x8L): null
    flag mapping end*/
}
