/*
 * Abstract binding for the fragment_baby_onboarding_container layout. It exposes the ViewPager2 as
 * its only view field, and its static inflate methods return the inflated layout cast to this
 * type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdaro.ecommerce.R;

public abstract class FragmentBabyOnboardingContainerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 vpContainer;

    /**
     * The ViewPager2 is stored once, and localFieldCount goes straight to ViewDataBinding.
     */
    protected FragmentBabyOnboardingContainerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 vpContainer) {
        super(bindingComponent, root, localFieldCount);
        this.vpContainer = vpContainer;
    }

    @NonNull
    public static FragmentBabyOnboardingContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Forwards to inflateWithComponent using DataBindingUtil's default component.
        return inflateWithComponent(layoutInflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBabyOnboardingContainerBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // Passes the container and attachToRoot through, then casts the result for
        // fragment_baby_onboarding_container to this class.
        return (FragmentBabyOnboardingContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_baby_onboarding_container, container, attachToRoot, component);
    }
}
