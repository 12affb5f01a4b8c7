/*
 * Declares typed references for the bounty reward fragment layout. There is a scroll view with a
 * host title, subtitle and widget container, and an empty-state group with background, image,
 * title, description and button. Each field is final and set once in the protected constructor,
 * which a subclass calls after locating the views.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.common.bounty.BountyButton;

public abstract class FragmentBountyRewardBinding extends ViewDataBinding {

    @NonNull
    public final View emptyStateBg;

    @NonNull
    public final BountyButton emptyStateButton;

    @NonNull
    public final TextView emptyStateDescription;

    @NonNull
    public final ImageView emptyStateImage;

    @NonNull
    public final ConstraintLayout emptyStateLayout;

    @NonNull
    public final TextView emptyStateTitle;

    @NonNull
    public final TextView hostSubTitle;

    @NonNull
    public final TextView hostTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout widget;

    /**
     * View arguments arrive in this fixed order. FragmentBountyRewardBindingImpl passes its slots
     * in exactly this sequence, so reordering parameters here requires the same change there, or
     * views get cast to the wrong fields.
     */
    protected FragmentBountyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyStateBg,
            BountyButton emptyStateButton, TextView emptyStateDescription, ImageView emptyStateImage,
            ConstraintLayout emptyStateLayout, TextView emptyStateTitle, TextView hostSubTitle,
            TextView hostTitle, NestedScrollView scrollView, FrameLayout widget) {
        // Passes the observed-field count on to ViewDataBinding. The subclass supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateBg = emptyStateBg;
        this.emptyStateButton = emptyStateButton;
        this.emptyStateDescription = emptyStateDescription;
        this.emptyStateImage = emptyStateImage;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateTitle = emptyStateTitle;
        this.hostSubTitle = hostSubTitle;
        this.hostTitle = hostTitle;
        this.scrollView = scrollView;
        this.widget = widget;
    }
}
