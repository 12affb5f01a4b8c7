package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdaro.ecommerce.R;

/**
 * Base binding for the bite-sized content description, with a frame container, included progress
 * view and ViewPager2.
 */
public abstract class FragmentBiteSizedContentDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressViewCenterBinding progressView;
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * The progress view is an included layout's binding, not a plain View.
     */
    protected FragmentBiteSizedContentDescriptionBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ProgressViewCenterBinding progressView, ViewPager2 vpContent) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressView = progressView;
        this.vpContent = vpContent;
    }

    @NonNull
    public static FragmentBiteSizedContentDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // The plain inflate uses DataBindingUtil's default component.
        return inflateWithComponent(layoutInflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBiteSizedContentDescriptionBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBiteSizedContentDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_bite_sized_content_description, container, attachToRoot, component);
    }
}
