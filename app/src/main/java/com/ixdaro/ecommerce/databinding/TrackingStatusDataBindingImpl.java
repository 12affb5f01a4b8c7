/*
 * Binds one tracking-status row. The layout's six id-tagged views become public fields, and two
 * further text views with no id table entry show a TrackingData's scan text and scanned location.
 * setTrackingData or setVariable stores the data, marks flag 0 and requests a rebind.
 * invalidateAll marks flag 1. executeBindings takes the flags under the lock and, if either bit is
 * set, reads both strings from the current TrackingData and passes them to TrackingData.bindText.
 * The array from mapBindings has nine slots: 0 is the root, 1 to 6 come from ids, and 7 and 8 are
 * the bound text views.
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

public class TrackingStatusDataBindingImpl extends TrackingStatusDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six ids fill slots 1 to 6. Slots 7 and 8 are missing on purpose: those text views
        // have no id here, yet still occupy array indices.
        sViewsWithIds.put(R.id.timeText, 1);
        sViewsWithIds.put(R.id.dateText, 2);
        sViewsWithIds.put(R.id.thumbImage, 3);
        sViewsWithIds.put(R.id.inTransitPulse, 4);
        sViewsWithIds.put(R.id.lineAboveThumb, 5);
        sViewsWithIds.put(R.id.lineBelowThumb, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TrackingStatusDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 9: root slot 0, six id slots and the two bound text views at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrackingStatusDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views are the targets of executeBindings. Clearing their tags after capture
        // leaves them holding no binding tag.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means "rebind everything", and it differs from bit 0, which
                // setTrackingData uses. Either one passes the 0x3 check in executeBindings.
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
        // The result starts true and becomes false only when the id is not BR.trackingData. The
        // cast assumes the caller passes a TrackingData or null.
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
            // The bit is OR-ed in so that a pending full invalidation (0x2) is kept. The
            // property-change notice and rebind request follow outside the lock.
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.String trackingDataScannedLocation = null;

        // Both bits map to the same work. After invalidateAll alone, dirtyFlags is 0x2, and 0x2 &
        // 0x3 = 2, which is nonzero, so both views are rebound from whatever mTrackingData holds.
        if ((dirtyFlags & 0x3L) != 0) {
                if (trackingData != null) {
                    trackingDataScan = trackingData.getScan();
                    trackingDataScannedLocation = trackingData.getScanned_location();
                }
            // When trackingData is null, both strings stay null and are still passed, so each view
            // is always handed a value on every pass that gets past the check.
            com.ixdaro.ecommerce.product.model.TrackingData.bindText(this.mboundView7, trackingDataScan);
            com.ixdaro.ecommerce.product.model.TrackingData.bindText(this.mboundView8, trackingDataScannedLocation);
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
