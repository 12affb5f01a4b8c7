/*
 * Holds the tab strip and view pager of the refer-and-earn host layout as public final fields, so
 * a fragment can connect tabs to pages without looking the views up. Both inflate overloads end in
 * inflateInternal with the fragment_refer_earn_updated_host layout. A subclass locates the views
 * in the inflated tree and hands them to the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomTabLayout;
import com.ixdaro.ecommerce.common.customview.IxdaRoViewPager;

public abstract class FragmentReferEarnUpdatedHostBinding extends ViewDataBinding {
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final IxdaRoViewPager viewPager;

    /**
     * Forwards the component, root and observable-field count to ViewDataBinding and keeps both
     * views. Each view is declared non-null, so the layout must contain both ids.
     */
    protected FragmentReferEarnUpdatedHostBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTabLayout tabLayout, IxdaRoViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentReferEarnUpdatedHostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload always supplies DataBindingUtil.getDefaultComponent() as the component, so it is the one to
        // call when no explicit component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout resource and returns the binding built for its root. With a null root
     * and attachToRoot false, the view comes back detached.
     */
    @NonNull
    @Deprecated
    public static FragmentReferEarnUpdatedHostBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_refer_earn_updated_host, root, attachToRoot, component);
    }
}
