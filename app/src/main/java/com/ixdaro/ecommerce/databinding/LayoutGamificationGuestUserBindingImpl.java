/*
 * Builds the binding for that layout from an inflated root and keeps it in step with the nested
 * invite-options binding. The include sits directly on the root at slot 0, with its binding in
 * slot 1. Sixteen view ids map to slots 2 through 17 of the 18-entry array that mapBindings fills.
 * Local field 0 is the nested binding: its changes set bit 0, invalidateAll sets bit 1 and also
 * invalidates it, and executeBindings clears the flags and then runs the nested binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutGamificationGuestUserBindingImpl extends LayoutGamificationGuestUserBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 18 slots: the root at 0, the nested binding at 1 and the sixteen id slots 2 to 17. The
        // same number goes to mapBindings.
        includedLayouts = new IncludedLayouts(18);
        // The include is registered on slot 0, the root itself, so unlike the all-claimed layout
        // there is no separate container field to untag.
        includedLayouts.setIncludes(0, new String[]{"item_invite_options"}, new int[]{1}, new int[]{R.layout.item_invite_options});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivGamificationTrackingBackground, 2);
        viewsWithIds.put(R.id.ivGamificationSkinBackground, 3);
        viewsWithIds.put(R.id.cvParentProfile, 4);
        viewsWithIds.put(R.id.cvUserProfileWithDP, 5);
        viewsWithIds.put(R.id.civGuestUserProfile, 6);
        viewsWithIds.put(R.id.tvHello, 7);
        viewsWithIds.put(R.id.tvFullName, 8);
        viewsWithIds.put(R.id.cvUserProfileNoDP, 9);
        viewsWithIds.put(R.id.tvHelloNoDP, 10);
        viewsWithIds.put(R.id.tvFullNameNoDP, 11);
        viewsWithIds.put(R.id.tvGamificationDescription, 12);
        viewsWithIds.put(R.id.ivGamificationSloganImage, 13);
        viewsWithIds.put(R.id.cardBalanceTracker, 14);
        viewsWithIds.put(R.id.cvBalanceTracker, 15);
        viewsWithIds.put(R.id.tvRewardBalance, 16);
        viewsWithIds.put(R.id.tvTrackYourFriend, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutGamificationGuestUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and resolves the include on the root, plus every
        // id in the table, into the 18-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }
    private LayoutGamificationGuestUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed field, the nested binding at local id 0.
        super(bindingComponent, root, 1
            , (com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Links the nested binding, so its rebind requests are forwarded to this binding.
        this.setContainedBinding(this.itemInviteOptions);
        // Slot 0 is the root ConstraintLayout that also holds the include. Its mapping tag is
        // cleared before setRootTag tags it with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 and invalidates the nested binding, so the first frame binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0 with bit 1 alone. The nested binding is then
                // invalidated, and one rebind is scheduled for both.
                mDirtyFlags = 0x2L;
        }
        this.itemInviteOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is pending if its own flags are non-zero or the nested binding reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemInviteOptions.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Every other id returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInviteOptions((com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInviteOptions(ItemInviteOptionsBinding binding, int fieldId) {
        // Field id 0 ORs in bit 0 and returns true so a rebind is scheduled. For example, starting
        // from 0 after a rebind, the flags become 0x1 and hasPendingBindings returns true until
        // executeBindings clears them. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock matches the writes in invalidateAll and
            // onChangeItemInviteOptions. No view here reads the bits.
            mDirtyFlags = 0;
        }
        // Forwards to the nested binding so its pending bindings run in this same pass.
        ViewDataBinding.executeBindingsOn(this.itemInviteOptions);
    }
    // dirty flag; bit 0: included itemInviteOptions changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
