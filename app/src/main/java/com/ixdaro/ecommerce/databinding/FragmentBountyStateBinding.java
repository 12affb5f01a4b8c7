/*
 * Holds typed references to the bounty state fragment's views, grouped into sections named buzzed,
 * gift, gp, out-of-buzzer and reward. There is also a default image and a golden buzz animation
 * that has no layout or text of its own. Each named section has a ConstraintLayout container and a
 * title. Gift, gp and reward use a LottieAnimationView for their visual, while out-of-buzzer and
 * default use an ImageView. All fields are final and assigned once in the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentBountyStateBinding extends ViewDataBinding {

    /**
     * Animation view for the buzzed section. That section has only a title as text, with no
     * description or footer.
     */
    @NonNull
    public final LottieAnimationView buzzedState;

    @NonNull
    public final ConstraintLayout buzzedStateLayout;

    @NonNull
    public final TextView buzzedStateTitle;

    /**
     * Static image, unlike the Lottie views used by most sections.
     */
    @NonNull
    public final ImageView defaultState;

    @NonNull
    public final LottieAnimationView giftState;

    @NonNull
    public final TextView giftStateDescription;

    @NonNull
    public final TextView giftStateFooter;

    @NonNull
    public final ConstraintLayout giftStateLayout;

    @NonNull
    public final TextView giftStateTitle;

    /**
     * Standalone animation with no container layout, title or text in this binding.
     */
    @NonNull
    public final LottieAnimationView goldenBuzzState;

    @NonNull
    public final LottieAnimationView gpState;

    /**
     * A separate text view from the gp description, so an amount and its explanation can be set
     * independently.
     */
    @NonNull
    public final TextView gpStateAmount;

    @NonNull
    public final TextView gpStateDescription;

    @NonNull
    public final ConstraintLayout gpStateLayout;

    @NonNull
    public final TextView gpStateTitle;

    /**
     * Plain ImageView for the out-of-buzzer section, not an animation.
     */
    @NonNull
    public final ImageView outOfBuzzerState;

    @NonNull
    public final TextView outOfBuzzerStateDescription;

    @NonNull
    public final ConstraintLayout outOfBuzzerStateLayout;

    @NonNull
    public final TextView outOfBuzzerStateTitle;

    @NonNull
    public final LottieAnimationView rewardState;

    @NonNull
    public final TextView rewardStateDescription;

    /**
     * The reward section is the only one with two footer text views; gift has a single footer.
     */
    @NonNull
    public final TextView rewardStateFooter1;

    @NonNull
    public final TextView rewardStateFooter2;

    @NonNull
    public final ConstraintLayout rewardStateLayout;

    @NonNull
    public final TextView rewardStateTitle;

    /**
     * Arguments are positional and must match the caller's order exactly. The Guideline arguments,
     * two per gift, gp, out-of-buzzer and reward section, have no matching fields, so only the
     * views assigned below are reachable.
     */
    protected FragmentBountyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView buzzedState, ConstraintLayout buzzedStateLayout, TextView buzzedStateTitle,
            ImageView defaultState, LottieAnimationView giftState, TextView giftStateDescription,
            TextView giftStateFooter, Guideline giftStateGuideline1, Guideline giftStateGuideline2,
            ConstraintLayout giftStateLayout, TextView giftStateTitle, LottieAnimationView goldenBuzzState,
            LottieAnimationView gpState, TextView gpStateAmount, TextView gpStateDescription,
            Guideline gpStateGuideline1, Guideline gpStateGuideline2, ConstraintLayout gpStateLayout,
            TextView gpStateTitle, ImageView outOfBuzzerState, TextView outOfBuzzerStateDescription,
            Guideline outOfBuzzerStateGuideline1, Guideline outOfBuzzerStateGuideline2,
            ConstraintLayout outOfBuzzerStateLayout, TextView outOfBuzzerStateTitle,
            LottieAnimationView rewardState, TextView rewardStateDescription, TextView rewardStateFooter1,
            TextView rewardStateFooter2, Guideline rewardStateGuideline1, Guideline rewardStateGuideline2,
            ConstraintLayout rewardStateLayout, TextView rewardStateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buzzedState = buzzedState;
        this.buzzedStateLayout = buzzedStateLayout;
        this.buzzedStateTitle = buzzedStateTitle;
        this.defaultState = defaultState;
        this.giftState = giftState;
        this.giftStateDescription = giftStateDescription;
        this.giftStateFooter = giftStateFooter;
        this.giftStateLayout = giftStateLayout;
        this.giftStateTitle = giftStateTitle;
        this.goldenBuzzState = goldenBuzzState;
        this.gpState = gpState;
        this.gpStateAmount = gpStateAmount;
        this.gpStateDescription = gpStateDescription;
        this.gpStateLayout = gpStateLayout;
        this.gpStateTitle = gpStateTitle;
        this.outOfBuzzerState = outOfBuzzerState;
        this.outOfBuzzerStateDescription = outOfBuzzerStateDescription;
        this.outOfBuzzerStateLayout = outOfBuzzerStateLayout;
        this.outOfBuzzerStateTitle = outOfBuzzerStateTitle;
        this.rewardState = rewardState;
        this.rewardStateDescription = rewardStateDescription;
        this.rewardStateFooter1 = rewardStateFooter1;
        this.rewardStateFooter2 = rewardStateFooter2;
        this.rewardStateLayout = rewardStateLayout;
        this.rewardStateTitle = rewardStateTitle;
    }
}
