/*
 * Builds the rewards-layout binding from an inflated root and keeps it in step with the nested
 * invite-options binding. A static table maps 32 view ids to slots 3 through 34. includedLayouts
 * records that the view at slot 1 holds an include whose binding goes to slot 2. mapBindings fills
 * a 35-entry array, which the private constructor casts into the base fields. The nested binding
 * is local field 0: its changes set bit 0 through onFieldChange, invalidateAll sets bit 1 and
 * invalidates it too, and executeBindings clears the flags and then runs the nested binding.
 */
package com.ixdaro.ecommerce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public class LayoutGamificationAllClaimedBindingImpl extends LayoutGamificationAllClaimedBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 35 is the total slot count: the root at 0, the include container at 1, the nested
        // binding at 2, and the id slots 3 through 34. It must equal the size passed to
        // mapBindings.
        includedLayouts = new IncludedLayouts(35);
        // The include inside slot 1 uses the item_invite_options layout. Its binding lands at slot
        // 2, which the constructor casts to ItemInviteOptionsBinding.
        includedLayouts.setIncludes(1, new String[]{"item_invite_options"}, new int[]{2}, new int[]{R.layout.item_invite_options});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cvTopBackground, 3);
        viewsWithIds.put(R.id.cvUserProfile, 4);
        viewsWithIds.put(R.id.civUserProfileImage, 5);
        viewsWithIds.put(R.id.tvHello, 6);
        viewsWithIds.put(R.id.tvFullName, 7);
        viewsWithIds.put(R.id.cvBravo, 8);
        viewsWithIds.put(R.id.cvSomeClaimed, 9);
        viewsWithIds.put(R.id.ivGamificationCardBackground, 10);
        viewsWithIds.put(R.id.tvYouAreJust, 11);
        viewsWithIds.put(R.id.tvRemainingFriendsCount, 12);
        viewsWithIds.put(R.id.tvAway, 13);
        viewsWithIds.put(R.id.tvFromUnlockingNextReward, 14);
        viewsWithIds.put(R.id.tvNextRewardAmount, 15);
        viewsWithIds.put(R.id.cvAllClaimed, 16);
        viewsWithIds.put(R.id.ivBravoBackground, 17);
        viewsWithIds.put(R.id.tvYouHaveClaimedAll, 18);
        viewsWithIds.put(R.id.barrierAllClaimed, 19);
        viewsWithIds.put(R.id.cardViewBalanceTracker, 20);
        viewsWithIds.put(R.id.tvYourRewards, 21);
        viewsWithIds.put(R.id.tvBalance, 22);
        viewsWithIds.put(R.id.tvRedeemableReward, 23);
        viewsWithIds.put(R.id.tvRedeemableBalance, 24);
        viewsWithIds.put(R.id.vDivider, 25);
        viewsWithIds.put(R.id.tvEarned, 26);
        viewsWithIds.put(R.id.tv1Friend1Reward, 27);
        viewsWithIds.put(R.id.tvEarnedBalance, 28);
        viewsWithIds.put(R.id.vDivider2, 29);
        viewsWithIds.put(R.id.tvSpent, 30);
        viewsWithIds.put(R.id.tvClaimedReward, 31);
        viewsWithIds.put(R.id.tvSpentRewards, 32);
        viewsWithIds.put(R.id.tvTrackYourFriendsClaimedUser, 33);
        viewsWithIds.put(R.id.ivGamificationSkinBackgroundAllClaimed, 34);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // holds the included item_invite_options layout
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout includeContainer;

    public LayoutGamificationAllClaimedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates nothing; it walks the existing tree under root, resolving both the
        // id table and the include entry into the slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewsWithIds));
    }
    private LayoutGamificationAllClaimedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which onFieldChange treats as the nested binding at
        // local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            );
        // Links the nested binding to this one, so its rebind requests are forwarded here instead
        // of being scheduled on their own.
        this.setContainedBinding(this.itemInviteOptions);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the ConstraintLayout that wraps the include. Its mapping tag is cleared just
        // like the root's.
        this.includeContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.includeContainer.setTag(null);
        setRootTag(root);
        // Sets bit 1, invalidates the nested binding and schedules a rebind, so both bind on the
        // next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending bit 0 is dropped. This does no harm,
                // because executeBindings does the same work whichever bits are set.
                mDirtyFlags = 0x2L;
        }
        // Without this, the nested binding would keep its own flags and its views would not
        // refresh on a full rebind.
        this.itemInviteOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is pending if any of its own bits are set or the nested binding still
            // has work. For example, own flags of 0 with an invalidated nested binding still
            // return true.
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
        // Only local field 0, the nested binding, is recognised, matching the field count of 1.
        // Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInviteOptions((com.ixdaro.ecommerce.databinding.ItemInviteOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInviteOptions(ItemInviteOptionsBinding binding, int fieldId) {
        // Only field id 0 is handled: it ORs in bit 0 and returns true so a rebind is requested.
        // For example, flags of 0x2 after invalidateAll become 0x3. Other ids leave the flags
        // alone and return false.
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
            // No view in this layout reads the flags, so after clearing them the rebind's only
            // work is forwarding to the nested binding.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's bindings in the same pass, so its views update together with
        // this binding's.
        ViewDataBinding.executeBindingsOn(this.itemInviteOptions);
    }
    // dirty flag; bit 0: included itemInviteOptions changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
