/*
 * Holds direct references to the views of the reward points layout and creates the binding by
 * inflating that layout. A subclass constructor resolves each view from its position in the layout
 * and hands it to the protected constructor, which stores it in a final field. Callers then reach
 * views such as the spinner or the two recycler lists through these fields. The two included
 * layouts are exposed as their own binding types rather than as plain views.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentNewRewardPointsBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ItemDashboardShareBinding itemDashboardShare;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ProgressViewCenterBinding progressViewCenter;

    @NonNull
    public final RecyclerView rvGlammPoints;

    @NonNull
    public final RecyclerView rvSales;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Spinner spViewOption;

    /**
     * Passes the component, the root and the count of observed local fields to the base class
     * before any field is assigned, so the base state exists first.
     */
    protected FragmentNewRewardPointsBinding(Object bindingComponent, View root, int localFieldCount, CardView cardViewGlamm, CardView cardViewPoints, CardView cardView, ItemDashboardShareBinding itemDashboardShare, RelativeLayout llRewardPoints, RelativeLayout relativeLayout, RelativeLayout mainView, ProgressViewCenterBinding progressViewCenter, RecyclerView rvGlammPoints, RecyclerView rvSales, NestedScrollView scrollView, Spinner spViewOption) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.itemDashboardShare = itemDashboardShare;
        this.relativeLayout = relativeLayout;
        this.progressViewCenter = progressViewCenter;
        this.rvGlammPoints = rvGlammPoints;
        this.rvSales = rvSales;
        this.scrollView = scrollView;
        this.spViewOption = spViewOption;
    }

    /**
     * Uses the default component from DataBindingUtil, so callers do not have to pass one.
     */
    @NonNull
    public static FragmentNewRewardPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewRewardPointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed reward points layout through the base class and casts the result to
        // this type.
        return (FragmentNewRewardPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_reward_points, root, attachToRoot, bindingComponent);
    }
}
