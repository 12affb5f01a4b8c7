/*
 * Holds final, non-null references to the views of a rewards layout. It has a greeting with a
 * round profile image and full name, and a section with a remaining-friends count and a
 * next-reward amount. A further section has its own background and text, and a balance area shows
 * redeemable, earned and spent values between two dividers. The included invite-options layout is
 * exposed as its own binding rather than as a view. The subclass casts every slot and passes it to
 * the protected constructor, which stores the fields listed here.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutGamificationAllClaimedBinding extends ViewDataBinding {
    /**
     * A nested binding for the included layout, not a view. The subclass reads it from slot 2 and
     * handles it as observed local field 0, so its changes can mark this binding dirty.
     */
    @NonNull
    public final ItemInviteOptionsBinding itemInviteOptions;
    /**
     * CircleImageView comes from the de.hdodenhof library and draws its image cropped to a circle.
     * It is read from slot 5.
     */
    @NonNull
    public final CircleImageView civUserProfileImage;
    /**
     * Filled from slot 16, while cvSomeClaimed below comes from slot 9. Both are
     * ConstraintLayouts, so either can be shown or hidden as a whole.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cvAllClaimed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cvSomeClaimed;
    @NonNull
    public final AppCompatImageView ivBravoBackground;
    @NonNull
    public final AppCompatImageView ivGamificationCardBackground;
    @NonNull
    public final AppCompatImageView ivGamificationSkinBackgroundAllClaimed;
    @NonNull
    public final TextView tv1Friend1Reward;
    @NonNull
    public final TextView tvAway;
    /**
     * tvBalance, tvRedeemableBalance, tvEarnedBalance and tvSpentRewards come from slots 22, 24,
     * 28 and 32 of the balance area in the subclass's table.
     */
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvClaimedReward;
    @NonNull
    public final TextView tvEarned;
    @NonNull
    public final TextView tvEarnedBalance;
    @NonNull
    public final TextView tvFromUnlockingNextReward;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvHello;
    @NonNull
    public final TextView tvNextRewardAmount;
    @NonNull
    public final TextView tvRedeemableBalance;
    @NonNull
    public final TextView tvRedeemableReward;
    @NonNull
    public final TextView tvRemainingFriendsCount;
    @NonNull
    public final TextView tvSpent;
    @NonNull
    public final TextView tvSpentRewards;
    @NonNull
    public final TextView tvTrackYourFriendsClaimedUser;
    @NonNull
    public final TextView tvYouAreJust;
    @NonNull
    public final TextView tvYouHaveClaimedAll;
    @NonNull
    public final TextView tvYourRewards;
    /**
     * Plain Views from slots 25 and 29, placed between the balance rows.
     */
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vDivider2;

    /**
     * Every parameter is positional: the subclass casts one bindings slot for each, in this exact
     * order. For example, slot 19 goes to Barrier, slot 2 to ItemInviteOptionsBinding and slot 20
     * to CardView. Reordering parameters here without changing the subclass would put views in the
     * wrong fields or fail the casts.
     */
    protected LayoutGamificationAllClaimedBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier allClaimedBarrier, ItemInviteOptionsBinding itemInviteOptions, CardView cardViewBalanceTracker, CircleImageView civUserProfileImage, ConstraintLayout cvAllClaimed, CardView cvBravo, ConstraintLayout cvSomeClaimed, ConstraintLayout cvTopBackground, ConstraintLayout cvUserProfile, AppCompatImageView ivBravoBackground, AppCompatImageView ivGamificationCardBackground, AppCompatImageView ivGamificationSkinBackgroundAllClaimed, TextView tv1Friend1Reward, TextView tvAway, TextView tvBalance, TextView tvClaimedReward, TextView tvEarned, TextView tvEarnedBalance, TextView tvFromUnlockingNextReward, TextView tvFullName, TextView tvHello, TextView tvNextRewardAmount, TextView tvRedeemableBalance, TextView tvRedeemableReward, TextView tvRemainingFriendsCount, TextView tvSpent, TextView tvSpentRewards, TextView tvTrackYourFriendsClaimedUser, TextView tvYouAreJust, TextView tvYouHaveClaimedAll, TextView tvYourRewards, View vDivider, View vDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInviteOptions = itemInviteOptions;
        this.civUserProfileImage = civUserProfileImage;
        this.cvAllClaimed = cvAllClaimed;
        this.cvSomeClaimed = cvSomeClaimed;
        this.ivBravoBackground = ivBravoBackground;
        this.ivGamificationCardBackground = ivGamificationCardBackground;
        this.ivGamificationSkinBackgroundAllClaimed = ivGamificationSkinBackgroundAllClaimed;
        this.tv1Friend1Reward = tv1Friend1Reward;
        this.tvAway = tvAway;
        this.tvBalance = tvBalance;
        this.tvClaimedReward = tvClaimedReward;
        this.tvEarned = tvEarned;
        this.tvEarnedBalance = tvEarnedBalance;
        this.tvFromUnlockingNextReward = tvFromUnlockingNextReward;
        this.tvFullName = tvFullName;
        this.tvHello = tvHello;
        this.tvNextRewardAmount = tvNextRewardAmount;
        this.tvRedeemableBalance = tvRedeemableBalance;
        this.tvRedeemableReward = tvRedeemableReward;
        this.tvRemainingFriendsCount = tvRemainingFriendsCount;
        this.tvSpent = tvSpent;
        this.tvSpentRewards = tvSpentRewards;
        this.tvTrackYourFriendsClaimedUser = tvTrackYourFriendsClaimedUser;
        this.tvYouAreJust = tvYouAreJust;
        this.tvYouHaveClaimedAll = tvYouHaveClaimedAll;
        this.tvYourRewards = tvYourRewards;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
    }
}
