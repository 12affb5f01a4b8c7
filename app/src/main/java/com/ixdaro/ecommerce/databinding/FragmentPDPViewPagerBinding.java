/*
 * Holds the handles for the product page pager layout: a ViewPager and the binding of an included
 * swipe tutorial layout. That binding is a full binding rather than a plain view, so its views are
 * reached through it.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPDPViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final LayoutSwipeTutorialBinding swipeTutorial;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;


    protected FragmentPDPViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSwipeTutorialBinding swipeTutorial
        , androidx.viewpager.widget.ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeTutorial = swipeTutorial;
        this.pager = pager;
    }



}
