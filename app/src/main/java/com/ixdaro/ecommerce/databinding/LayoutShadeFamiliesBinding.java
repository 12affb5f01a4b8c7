/*
 * Abstract binding for the shade families layout, holding two arrow images, a tab strip and a
 * ViewPager2 as final fields. The subclass LayoutShadeFamiliesBindingImpl looks the views up by id
 * and passes them in. No bindable variables are declared.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class LayoutShadeFamiliesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shadeLeftArrow;

    @NonNull
    public final ImageView shadeRightArrow;

    @NonNull
    public final TabLayout shadeFamiliesTabs;

    @NonNull
    public final ViewPager2 shadeFamiliesViewPager;

    /**
     * Stores the four views as given and passes _localFieldCount to ViewDataBinding unchanged.
     */
    protected LayoutShadeFamiliesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView shadeLeftArrow, ImageView shadeRightArrow, TabLayout shadeFamiliesTabs, ViewPager2 shadeFamiliesViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadeLeftArrow = shadeLeftArrow;
        this.shadeRightArrow = shadeRightArrow;
        this.shadeFamiliesTabs = shadeFamiliesTabs;
        this.shadeFamiliesViewPager = shadeFamiliesViewPager;
    }
}
