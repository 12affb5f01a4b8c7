/*
 * Binds a TrackingData object to a delivery tracking row by showing its scan text in the untagged
 * TextView. Dirty bit 0 marks a new TrackingData and bit 1 marks a full rebind. setTrackingData
 * sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings takes both bits
 * under the lock and calls TrackingData.bindText when either is set. setVariable lets a caller
 * pass the object by its BR id instead of calling the setter.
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

public class EstimatedDeliveryTrackingItemBindingImpl extends EstimatedDeliveryTrackingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only trackingDate has an id in the table, so it takes slot 1. The scan text view is not
        // listed here.
        sViewsWithIds.put(R.id.trackingDate, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the view in slot 2 of the bindings array, which has no entry in the id table.
     * executeBindings writes the scan text into it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EstimatedDeliveryTrackingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root, trackingDate and the bound scan text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EstimatedDeliveryTrackingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1, the full-rebind flag, is set. Bit 0 is left for setTrackingData to
                // raise.
                mDirtyFlags = 0x2L;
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
        // A matching id is cast to TrackingData, so an object of another type throws
        // ClassCastException. Any other id returns false.
        boolean variableSet = true;
        if (BR.trackingData == variableId) {
            setTrackingData((com.ixdaro.ecommerce.product.model.TrackingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTrackingData(@Nullable com.ixdaro.ecommerce.product.model.TrackingData TrackingData) {
        this.mTrackingData = TrackingData;
        synchronized(this) {
            // OR-ing keeps a full rebind that is already pending. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told the property changed before a rebind is scheduled, and the view is
        // only updated later in executeBindings.
        notifyPropertyChanged(BR.trackingData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdaro.ecommerce.product.model.TrackingData trackingData = mTrackingData;
        java.lang.String trackingDataScan = null;

        // Mask 0x3 covers both flags. After setTrackingData alone the flags are 0x1, and 0x1 & 0x3
        // = 1, so the row binds. After invalidateAll they are 0x2, which also binds, using
        // whatever mTrackingData holds.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null TrackingData leaves the scan as null, and that null is still passed to
                // bindText, so the view is updated even with no data.
                if (trackingData != null) {
                    trackingDataScan = trackingData.getScan();
                }
            com.ixdaro.ecommerce.product.model.TrackingData.bindText(this.mboundView2, trackingDataScan);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0: trackingData
        flag 1: null
    flag mapping end*/
    //end
}
