/*
 * Holds final, non-null references to the views of a rewards layout. It has two profile areas, one
 * with a round profile image and one with text only, plus a description, a slogan image,
 * background images and a balance area with a reward-balance text. The included invite-options
 * layout is exposed as its own binding. The subclass finds the views and passes them to the
 * protected constructor, which stores these fields after handing the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutGamificationGuestUserBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view. The subclass reads it from slot 1 and treats it as observed
     * local field 0.
     */
    @NonNull
    public final ItemInviteOptionsBinding itemInviteOptions;
    /**
     * CircleImageView draws its image cropped to a circle. It is read from slot 6, inside
     * cvUserProfileWithDP (slot 5).
     */
    @NonNull
    public final CircleImageView civGuestUserProfile;
    @NonNull
    public final ConstraintLayout cvBalanceTracker;
    /**
     * cvUserProfileNoDP (slot 9) holds tvHelloNoDP and tvFullNameNoDP. cvUserProfileWithDP (slot
     * 5) holds the round image and the tvHello and tvFullName texts.
     */
    @NonNull
    public final ConstraintLayout cvUserProfileNoDP;
    @NonNull
    public final ConstraintLayout cvUserProfileWithDP;
    @NonNull
    public final AppCompatImageView ivGamificationSkinBackground;
    @NonNull
    public final AppCompatImageView ivGamificationSloganImage;
    @NonNull
    public final AppCompatImageView ivGamificationTrackingBackground;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvFullNameNoDP;
    @NonNull
    public final TextView tvGamificationDescription;
    @NonNull
    public final TextView tvHelloNoDP;
    @NonNull
    public final TextView tvRewardBalance;
    @NonNull
    public final TextView tvTrackYourFriend;

    /**
     * Positional like the other binding constructors: each parameter takes the slot the subclass
     * casts to its type. For example, cvBalanceTracker comes from slot 15 and tvRewardBalance from
     * slot 16. The order must stay in step with the subclass.
     */
    protected LayoutGamificationGuestUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemInviteOptionsBinding itemInviteOptions, CardView cardBalanceTracker, CircleImageView civGuestUserProfile, ConstraintLayout cvBalanceTracker, ConstraintLayout cvParentProfile, ConstraintLayout cvUserProfileNoDP, ConstraintLayout cvUserProfileWithDP, AppCompatImageView ivGamificationSkinBackground, AppCompatImageView ivGamificationSloganImage, AppCompatImageView ivGamificationTrackingBackground, TextView tvFullName, TextView tvFullNameNoDP, TextView tvGamificationDescription, TextView tvHello, TextView tvHelloNoDP, TextView tvRewardBalance, TextView tvTrackYourFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemInviteOptions = itemInviteOptions;
        this.civGuestUserProfile = civGuestUserProfile;
        this.cvBalanceTracker = cvBalanceTracker;
        this.cvUserProfileNoDP = cvUserProfileNoDP;
        this.cvUserProfileWithDP = cvUserProfileWithDP;
        this.ivGamificationSkinBackground = ivGamificationSkinBackground;
        this.ivGamificationSloganImage = ivGamificationSloganImage;
        this.ivGamificationTrackingBackground = ivGamificationTrackingBackground;
        this.tvFullName = tvFullName;
        this.tvFullNameNoDP = tvFullNameNoDP;
        this.tvGamificationDescription = tvGamificationDescription;
        this.tvHelloNoDP = tvHelloNoDP;
        this.tvRewardBalance = tvRewardBalance;
        this.tvTrackYourFriend = tvTrackYourFriend;
    }
}
