/*
 * Holds typed references to the five views of the bounty rewards layout: a ticker count, an image,
 * a progress bar, a title and a plain view. Each is set once in the constructor from views a
 * subclass has already located.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

public abstract class LayoutBountyRewardsBinding extends ViewDataBinding {
    @NonNull
    public final TickerView rewardCount;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final ProgressBar rewardProgress;
    @NonNull
    public final TextView rewardTitle;
    @NonNull
    public final View rewardView;

    /**
     * localFieldCount goes to the base class as the number of observable fields the binding
     * tracks; the subclass passes 0.
     */
    protected LayoutBountyRewardsBinding(Object bindingComponent, View root, int localFieldCount
            , TickerView rewardCount
            , ImageView rewardImage
            , ProgressBar rewardProgress
            , TextView rewardTitle
            , View rewardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rewardCount = rewardCount;
        this.rewardImage = rewardImage;
        this.rewardProgress = rewardProgress;
        this.rewardTitle = rewardTitle;
        this.rewardView = rewardView;
    }

}
