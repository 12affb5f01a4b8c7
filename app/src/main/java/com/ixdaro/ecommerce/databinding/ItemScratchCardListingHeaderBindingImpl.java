/*
 * Binds the scratch-card list header. A static table puts thirteen ID'd views, ending with the
 * banner image, in slots 1 to 13, the public constructor has the library gather them into a
 * 14-slot array, and the private constructor casts them into the superclass fields around the root
 * LinearLayout in slot 0. The layout has no variables, so the dirty-flag cycle never changes a
 * view.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.BR;
import com.ixdaro.ecommerce.R;

public class ItemScratchCardListingHeaderBindingImpl extends ItemScratchCardListingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID's number is the array index the constructor reads. R.id.scratchCardBanner at 13
        // feeds the last ImageView parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.couponCode, 1);
        sViewsWithIds.put(R.id.expiryPlaceHolder, 2);
        sViewsWithIds.put(R.id.ivScratchCard, 3);
        sViewsWithIds.put(R.id.ixdaRoPoints, 4);
        sViewsWithIds.put(R.id.pointsText, 5);
        sViewsWithIds.put(R.id.refundDesc, 6);
        sViewsWithIds.put(R.id.refundShopNowCTA, 7);
        sViewsWithIds.put(R.id.refundValidity, 8);
        sViewsWithIds.put(R.id.tvExpiryDate, 9);
        sViewsWithIds.put(R.id.tvShopNowCTA, 10);
        sViewsWithIds.put(R.id.tvTapToScratch, 11);
        sViewsWithIds.put(R.id.validityDate, 12);
        sViewsWithIds.put(R.id.scratchCardBanner, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemScratchCardListingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold the root at 0 and the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemScratchCardListingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass constructor, and a mismatched view class throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and calling setRootTag leave the root holding a reference to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero after construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ID is recognised, so the result is false for any input.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting to zero is the whole effect, because no expression reads the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: null
    flag mapping end*/
    //end
}
