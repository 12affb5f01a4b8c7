/*
 * Declares the typed holder for the product-details content layout. That layout is built from
 * groups, buttons, frames, images, Lottie animations, nested layouts, view stubs and text views.
 * The class's only behaviour is the protected constructor, which copies its arguments into public
 * final fields. Callers then reach each view or nested layout through these fields instead of
 * looking it up. Nested layouts are held as their own binding types, and two areas are held as
 * ViewStubProxy objects rather than as views.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The class is abstract, so instances come only from a subclass that calls the protected
 * constructor with every view already resolved.
 */
public abstract class ContentProductDetailsBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Setting
     * primaryGroup to GONE hides all of its members in one call.
     */
    @NonNull
    public final Group primaryGroup;

    @NonNull
    public final Group secondaryGroup;

    /**
     * The twelve buttons are separate ordinal fields. The order of the constructor's Button
     * parameters decides which view each name receives.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final Button seventhButton;

    @NonNull
    public final Button eighthButton;

    @NonNull
    public final Button ninthButton;

    @NonNull
    public final Button tenthButton;

    @NonNull
    public final Button eleventhButton;

    @NonNull
    public final Button twelfthButton;

    /**
     * Only the container view is held here, not any fragment placed inside it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * This field is typed as another binding class rather than a View, so the views inside that
     * nested layout are reached through its own fields.
     */
    @NonNull
    public final LayoutConcernIngredientsBinding concernIngredientsLayout;

    @NonNull
    public final ConstraintLayout mainContainer;

    /**
     * This is also a nested binding, reached the same way as concernIngredientsLayout.
     */
    @NonNull
    public final LayoutProductDeliveryOptionsBinding deliveryOptionsLayout;

    /**
     * The five frames are plain FrameLayouts and are distinguished only by position in the
     * constructor arguments.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    @NonNull
    public final FrameLayout frameFive;

    @NonNull
    public final ConstraintLayout bottomBarLayout;

    /**
     * The six image views are stored as ImageView, so any image loading has to target them
     * directly.
     */
    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    /**
     * LottieAnimationView renders Lottie animations. These two fields give callers control over
     * playback, for example playAnimation or cancelAnimation.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationOne;

    @NonNull
    public final LottieAnimationView lottieAnimationTwo;

    @NonNull
    public final ConstraintLayout constraintLayoutOne;

    @NonNull
    public final ConstraintLayout constraintLayoutTwo;

    @NonNull
    public final LinearLayout linearLayoutOne;

    @NonNull
    public final LinearLayout linearLayoutTwo;

    /**
     * This is a nested binding for another layout, and its views are reached through its fields.
     */
    @NonNull
    public final LayoutProductDetailsInfoBinding productDetailsInfoLayout;

    @NonNull
    public final LinearLayout linearLayoutThree;

    @NonNull
    public final LinearLayout linearLayoutFour;

    @NonNull
    public final LinearLayout linearLayoutFive;

    @NonNull
    public final LinearLayout linearLayoutSix;

    @NonNull
    public final LinearLayout linearLayoutSeven;

    @NonNull
    public final View viewOne;

    @NonNull
    public final LinearLayout linearLayoutEight;

    /**
     * This is the scroll container for the content. Callers can use it to scroll programmatically,
     * for example with scrollTo or smoothScrollTo.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final ConstraintLayout constraintLayoutThree;

    /**
     * This is a third Group. As with the other two, its member list is set in the layout, not in
     * this class.
     */
    @NonNull
    public final Group tertiaryGroup;

    /**
     * These two are further nested bindings, each giving typed access to its own layout's views.
     */
    @NonNull
    public final LayoutProductDetailsPricingColorSelectionBinding pricingColorSelectionLayout;

    @NonNull
    public final LayoutRoutinePdpBinding routinePdpLayout;

    /**
     * Thirteen TextView fields share one type. A swapped constructor argument would therefore
     * still compile but show text in the wrong view.
     */
    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    @NonNull
    public final TextView textViewFive;

    @NonNull
    public final TextView textViewSix;

    @NonNull
    public final TextView textViewSeven;

    @NonNull
    public final TextView textViewEight;

    @NonNull
    public final TextView textViewNine;

    @NonNull
    public final TextView textViewTen;

    @NonNull
    public final TextView textViewEleven;

    @NonNull
    public final TextView textViewTwelve;

    @NonNull
    public final TextView textViewThirteen;

    /**
     * ViewStubProxy wraps a ViewStub, and the real view does not exist until the stub is inflated.
     * Check isInflated() before using getRoot() or getBinding().
     */
    @NonNull
    public final ViewStubProxy viewStubOne;

    @NonNull
    public final ViewStubProxy viewStubTwo;

    /**
     * This is the last nested binding, giving typed access to the coupon-code layout's views.
     */
    @NonNull
    public final ViewApplyCouponCodeBinding applyCouponCodeLayout;

    /**
     * Arguments are matched by position, and many share a type (Buttons, FrameLayouts, TextViews).
     * Any change to this list has to be mirrored exactly in the subclass call.
     */
    protected ContentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, Group primaryGroup, Group secondaryGroup, Button firstButton, Button secondButton,
            Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton, Button seventhButton,
            Button eighthButton, Button ninthButton, Button tenthButton, Button eleventhButton, Button twelfthButton,
            FragmentContainerView fragmentContainer, MaterialCheckBox checkBox,
            LayoutConcernIngredientsBinding concernIngredientsLayout, ConstraintLayout mainContainer,
            LayoutProductDeliveryOptionsBinding deliveryOptionsLayout, FrameLayout frameOne,
            FrameLayout otherFrameOne, FrameLayout otherFrameTwo, FrameLayout frameTwo,
            FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, ConstraintLayout bottomBarLayout,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
            ImageView imageSix, LottieAnimationView lottieAnimationOne, LottieAnimationView lottieAnimationTwo,
            ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo, LinearLayout linearLayoutOne,
            LinearLayout linearLayoutTwo, LayoutProductDetailsInfoBinding productDetailsInfoLayout,
            ConstraintLayout otherConstraintLayout, LinearLayout linearLayoutThree, LinearLayout linearLayoutFour,
            LinearLayout linearLayoutFive, LinearLayout linearLayoutSix, LinearLayout linearLayoutSeven, View viewOne,
            LinearLayout linearLayoutEight, NestedScrollView scrollView, View viewTwo, View viewThree,
            ConstraintLayout constraintLayout, Group tertiaryGroup,
            LayoutProductDetailsPricingColorSelectionBinding pricingColorSelectionLayout,
            LayoutRoutinePdpBinding routinePdpLayout, TextView otherTextViewOne, TextView otherTextViewTwo,
            TextView textViewOne, TextView textViewTwo, TextView textViewThree, TextView textViewFour,
            TextView otherTextViewThree, TextView otherTextViewFour, TextView otherTextViewFive,
            TextView otherTextViewSix, TextView textViewFive, TextView textViewSix,
            TextView textViewSeven, TextView textViewEight, TextView textViewNine, TextView textViewTen,
            TextView textViewEleven, TextView textViewTwelve, TextView textViewThirteen, ViewStubProxy viewStubOne,
            ViewStubProxy viewStubTwo, ViewApplyCouponCodeBinding applyCouponCodeLayout) {
        // super receives the component, the root and the local-field count, and the view fields
        // are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.fragmentContainer = fragmentContainer;
        this.checkBox = checkBox;
        // Nested bindings are stored like views, so each one is ready as soon as this constructor
        // finishes.
        this.concernIngredientsLayout = concernIngredientsLayout;
        this.mainContainer = mainContainer;
        this.deliveryOptionsLayout = deliveryOptionsLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.bottomBarLayout = bottomBarLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.lottieAnimationOne = lottieAnimationOne;
        this.lottieAnimationTwo = lottieAnimationTwo;
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.linearLayoutOne = linearLayoutOne;
        this.linearLayoutTwo = linearLayoutTwo;
        this.productDetailsInfoLayout = productDetailsInfoLayout;
        this.linearLayoutThree = linearLayoutThree;
        this.linearLayoutFour = linearLayoutFour;
        this.linearLayoutFive = linearLayoutFive;
        this.linearLayoutSix = linearLayoutSix;
        this.linearLayoutSeven = linearLayoutSeven;
        this.viewOne = viewOne;
        this.linearLayoutEight = linearLayoutEight;
        this.scrollView = scrollView;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        // The parameter named constraintLayout fills the field constraintLayoutThree. Keep the two
        // names in step when editing.
        this.constraintLayoutThree = constraintLayout;
        this.tertiaryGroup = tertiaryGroup;
        this.pricingColorSelectionLayout = pricingColorSelectionLayout;
        this.routinePdpLayout = routinePdpLayout;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        this.textViewTwelve = textViewTwelve;
        this.textViewThirteen = textViewThirteen;
        // The stub proxies are stored without inflating anything, and inflation happens later
        // through their ViewStub.
        this.viewStubOne = viewStubOne;
        this.viewStubTwo = viewStubTwo;
        // This is the final assignment. Every field is final and set once here, so a binding's
        // views never change after construction.
        this.applyCouponCodeLayout = applyCouponCodeLayout;
    }

}
