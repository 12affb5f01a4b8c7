/*
 * Binds the gamification tracking layout to nine child views: a claim Button, six TextViews, an
 * ImageView and a CardView, plus the root LinearLayout. The public constructor maps the tree into
 * ten slots. The private constructor casts slots 1 to 9 into the base class and then prepares the
 * root. The single dirty flag starts as all ones, is set to 1 by invalidateAll and is cleared by
 * executeBindings. hasPendingBindings reports that flag.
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

public class ItemGamificationTrackingNewBindingImpl extends ItemGamificationTrackingNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the base constructor's parameter order, which ends with sloganImage and
        // cvRewardCard, not the order in which the base class assigns its fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClaim, 1);
        sViewsWithIds.put(R.id.friendLabel, 2);
        sViewsWithIds.put(R.id.inviteFriendsCount, 3);
        sViewsWithIds.put(R.id.inviteLabel, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.tvExpiryTime, 7);
        sViewsWithIds.put(R.id.sloganImage, 8);
        sViewsWithIds.put(R.id.cvRewardCard, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemGamificationTrackingNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: index 0 for the root and 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemGamificationTrackingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 must be a CardView and slot 8 an ImageView. A mismatch with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value, including all ones, is replaced by the one flag bit before a
                // rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The layout has no variables, so no id is accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flag to zero under the lock ends the pending state. This pass sets no
            // view values.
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
