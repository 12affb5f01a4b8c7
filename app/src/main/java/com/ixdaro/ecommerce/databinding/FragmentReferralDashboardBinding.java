/*
 * Exposes the referral dashboard's views as public final fields: the scroll container, the main
 * constraint layout, the totals text views, the tab strip with its pager, the image and the start
 * button. Callers obtain an instance through inflate, which passes the fragment_referral_dashboard
 * layout to inflateInternal. A subclass then supplies the views by position.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomTabLayout;
import com.ixdaro.ecommerce.common.customview.WrapViewPager;

public abstract class FragmentReferralDashboardBinding extends ViewDataBinding {
    @NonNull
    public final View blueLine;

    @NonNull
    public final Button btnStartReferring;

    @NonNull
    public final ConstraintLayout dashboardMainLayout;

    @NonNull
    public final ImageView ivReferImage;

    /**
     * Outer scroll container wrapping the dashboard content.
     */
    @NonNull
    public final NestedScrollView nsvReferral;

    @NonNull
    public final CustomTabLayout tabLayout;

    /**
     * The TextViews from here to tvTotalRegisterdCount come in pairs that the layout maps to
     * neighbouring ids, for example tvTotalPurchased and tvTotalPurchasedCount.
     */
    @NonNull
    public final TextView tvFriendsClaimedLbl;

    @NonNull
    public final TextView tvOnlyRegisterd;

    @NonNull
    public final TextView tvOnlyRegisterdCount;

    @NonNull
    public final TextView tvPurchasedFriends;

    @NonNull
    public final TextView tvTotalPurchased;

    @NonNull
    public final TextView tvTotalPurchasedCount;

    @NonNull
    public final TextView tvTotalRegisterd;

    @NonNull
    public final TextView tvTotalRegisterdCount;

    /**
     * A WrapViewPager, a separate type from the plain pager used by the host layout.
     */
    @NonNull
    public final WrapViewPager viewPager;

    /**
     * Each argument is taken by position from the subclass's bindings array, so the parameter
     * order here must match the order of the casts there. Swapping two TextView parameters would
     * compile but would bind the wrong views to the fields.
     */
    protected FragmentReferralDashboardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View blueLine, Button btnStartReferring, LinearLayout cvRefDetails,
        ConstraintLayout dashboardMainLayout, ImageView ivReferImage,
        NestedScrollView nsvReferral, Barrier referralDashboardBarrier1, CustomTabLayout tabLayout,
        TextView tvFriendsClaimedLbl, TextView tvOnlyRegisterd, TextView tvOnlyRegisterdCount,
        TextView tvPurchasedFriends, TextView tvTotalPurchased, TextView tvTotalPurchasedCount,
        TextView tvTotalRegisterd, TextView tvTotalRegisterdCount, WrapViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueLine = blueLine;
        this.btnStartReferring = btnStartReferring;
        this.dashboardMainLayout = dashboardMainLayout;
        this.ivReferImage = ivReferImage;
        this.nsvReferral = nsvReferral;
        this.tabLayout = tabLayout;
        this.tvFriendsClaimedLbl = tvFriendsClaimedLbl;
        this.tvOnlyRegisterd = tvOnlyRegisterd;
        this.tvOnlyRegisterdCount = tvOnlyRegisterdCount;
        this.tvPurchasedFriends = tvPurchasedFriends;
        this.tvTotalPurchased = tvTotalPurchased;
        this.tvTotalPurchasedCount = tvTotalPurchasedCount;
        this.tvTotalRegisterd = tvTotalRegisterd;
        this.tvTotalRegisterdCount = tvTotalRegisterdCount;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentReferralDashboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout id and builds the binding for the inflated root through inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentReferralDashboardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_referral_dashboard, root, attachToRoot, component);
    }
}
