/*
 * Declares the public view handles of the dashboard layout binding: three CardViews and three
 * CustomIconTextViews, each assigned once by the constructor and final afterwards.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.product.myaccount.CustomIconTextView;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardMyNetwork;
    @NonNull
    public final CardView cardRewardLevel;
    @NonNull
    public final CardView cardRewardPoints;
    @NonNull
    public final CustomIconTextView myNetworkView;
    @NonNull
    public final CustomIconTextView rewardLevelView;
    @NonNull
    public final CustomIconTextView rewardPointsView;

    /**
     * fragmentContainer is accepted here but not stored in a field. localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks, and the implementation
     * passes 0.
     */
    protected FragmentDashboardBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardMyNetwork, CardView cardRewardLevel, CardView cardRewardPoints, FrameLayout fragmentContainer, CustomIconTextView myNetworkView, CustomIconTextView rewardLevelView, CustomIconTextView rewardPointsView) {
        super(bindingComponent, root, localFieldCount);
        this.cardMyNetwork = cardMyNetwork;
        this.cardRewardLevel = cardRewardLevel;
        this.cardRewardPoints = cardRewardPoints;
        this.myNetworkView = myNetworkView;
        this.rewardLevelView = rewardLevelView;
        this.rewardPointsView = rewardPointsView;
    }
}
