/*
 * Holds the RecyclerView for the registered-friends referral list, which a caller fills through an
 * adapter. The inflate overloads target the fragment_referral_dashboard_registered layout, and the
 * view is passed into the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentReferralDashboardRegisteredBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Passes the setup to ViewDataBinding and keeps the required list view.
     */
    protected FragmentReferralDashboardRegisteredBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentReferralDashboardRegisteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the registered-list layout and builds its binding with inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentReferralDashboardRegisteredBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_referral_dashboard_registered, root, attachToRoot, component);
    }
}
