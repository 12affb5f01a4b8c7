/*
 * Declares typed handles for the wishlist listing layout: a frame, a scroll view and two recycler
 * views. It also provides static entry points that inflate that layout. The concrete binding fills
 * these final fields once through the protected constructor.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentWishlistListingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flWidget;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvEmptyWishlist;

    @NonNull
    public final RecyclerView rvWishlistProducts;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks, and
     * the view references are stored as given.
     */
    protected FragmentWishlistListingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flWidget, NestedScrollView nestedScrollView,
            RecyclerView rvEmptyWishlist, RecyclerView rvWishlistProducts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flWidget = flWidget;
        this.nestedScrollView = nestedScrollView;
        this.rvEmptyWishlist = rvEmptyWishlist;
        this.rvWishlistProducts = rvWishlistProducts;
    }

    @NonNull
    public static FragmentWishlistListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWishlistListingBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The library picks the binding class registered for this layout id, so the cast holds
        // only if that binding extends this class.
        return (FragmentWishlistListingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wishlist_listing, root, attachToRoot, component);
    }
}
