/*
 * Exposes the twelve id'd views of the item_subscription_view layout as public final fields, which
 * the protected constructor fills once when a subclass passes in the already-found views. Callers
 * get an instance through inflate, which hands the default component to inflateWithComponent. That
 * method inflates the layout through ViewDataBinding.inflateInternal and casts the result to this
 * type. Because every field is final, a holder stays tied to the one view tree it was built from.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Twelve views of the subscription card; rootLayout is also the layout root itself.
 */
public abstract class ItemSubscriptionViewBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbNextOrderDiscount;
    @NonNull
    public final CheckBox cbSecretStore;
    @NonNull
    public final ConstraintLayout clNextOrderDiscount;
    @NonNull
    public final ConstraintLayout clSecretStore;
    /**
     * Typed as a plain View, so only View methods are reachable on it without a cast.
     */
    @NonNull
    public final View emptyView;
    /**
     * Declared as AppCompatImageView, while ivStickyBanner is a plain ImageView; each subclass
     * cast has to produce exactly these types.
     */
    @NonNull
    public final AppCompatImageView ivBgImage;
    @NonNull
    public final ImageView ivStickyBanner;
    @NonNull
    public final LinearLayout llProductImages;
    /**
     * Holds the same object as the root view, so a tag or listener set here applies to the binding
     * root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvProductImages;
    @NonNull
    public final TextView tvMoreProducts;
    @NonNull
    public final TextView tvTitle;
    /**
     * The parameter order is alphabetical, not slot order; the Impl has to cast each slot to the
     * matching position.
     */
    protected ItemSubscriptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbNextOrderDiscount, CheckBox cbSecretStore, ConstraintLayout clNextOrderDiscount, ConstraintLayout clSecretStore, View emptyView, AppCompatImageView ivBgImage, ImageView ivStickyBanner, LinearLayout llProductImages, ConstraintLayout rootLayout, RecyclerView rvProductImages, TextView tvMoreProducts, TextView tvTitle) {
        // The parent keeps the count of observable local fields, which the shown subclass passes
        // as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNextOrderDiscount = cbNextOrderDiscount;
        this.cbSecretStore = cbSecretStore;
        this.clNextOrderDiscount = clNextOrderDiscount;
        this.clSecretStore = clSecretStore;
        this.emptyView = emptyView;
        this.ivBgImage = ivBgImage;
        this.ivStickyBanner = ivStickyBanner;
        this.llProductImages = llProductImages;
        this.rootLayout = rootLayout;
        this.rvProductImages = rvProductImages;
        this.tvMoreProducts = tvMoreProducts;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemSubscriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still the path that inflate goes through, so its behaviour covers both entry points.
     */
    @Deprecated
    @NonNull
    public static ItemSubscriptionViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so item_subscription_view must generate this binding.
        return ((ItemSubscriptionViewBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_subscription_view, root, attachToRoot, component));
    }
}
