/*
 * Declares typed handles for the studio host layout: the included progress binding, a tab
 * recycler, a tab layout and a ViewPager2. It also provides static entry points that inflate that
 * layout. A subclass supplies every handle once through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentXoStudioHostBinding extends ViewDataBinding {

    @NonNull
    public final ProgressViewCenterBinding progressViewCenter;

    @NonNull
    public final RecyclerView rvTabs;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The progress binding arrives already built, so the subclass can observe it as one of its
     * local fields.
     */
    protected FragmentXoStudioHostBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressViewCenterBinding progressViewCenter,
            RecyclerView rvTabs, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressViewCenter = progressViewCenter;
        this.rvTabs = rvTabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentXoStudioHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component on to the deprecated overload.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentXoStudioHostBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The object returned is whatever binding the library maps to this layout id, cast to this
        // type.
        return (FragmentXoStudioHostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_xo_studio_host, root, attachToRoot, component);
    }
}
