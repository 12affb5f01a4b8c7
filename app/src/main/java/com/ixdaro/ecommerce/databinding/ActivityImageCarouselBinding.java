/*
 * Abstract binding for an image carousel screen: a thumbnail RecyclerView, a zoomable PhotoView, a
 * ViewPager2 image pager and the included no-scroll app bar binding. After ViewDataBinding's
 * constructor runs, each passed reference is stored in a final field that subclasses fill from
 * their mapped slots.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageCarouselBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thumbnailList;
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    /**
     * This is the binding of the included app bar layout, not a plain view.
     */
    @NonNull
    public final AppBarNoScrollBinding appBarNoScroll;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 imagePager;

    protected ActivityImageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView thumbnailList
        , com.github.chrisbanes.photoview.PhotoView photoView
        , AppBarNoScrollBinding appBarNoScroll
        , androidx.viewpager2.widget.ViewPager2 imagePager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailList = thumbnailList;
        this.photoView = photoView;
        this.appBarNoScroll = appBarNoScroll;
        this.imagePager = imagePager;
    }

}
