/*
 * Holds typed references to the four views of the marketplace ratings row and provides static
 * factories that inflate that layout. inflate passes DataBindingUtil's default component to
 * inflateWithComponent, which calls inflateInternal with the fixed layout resource.
 * ItemMarketPlaceRatingsBindingImpl finds the views by id and hands them to the protected
 * constructor, which only stores them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView;

/**
 * Holds the marketplace rating row views, including the app's own CustomRatingBarView.
 */
public abstract class ItemMarketPlaceRatingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCompanyLogo;

    @NonNull
    public final CustomRatingBarView rbMarketPlaceRatings;

    @NonNull
    public final TextView tvMarketPlaceRatings;

    @NonNull
    public final TextView tvStars;

    /**
     * Order is logo, rating bar, ratings text, stars text; subclass casts must match.
     */
    protected ItemMarketPlaceRatingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivCompanyLogo,
        CustomRatingBarView rbMarketPlaceRatings, TextView tvMarketPlaceRatings,
        TextView tvStars) {
        // The subclass passes 0 as the local field count because this row binds no observable
        // values.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.rbMarketPlaceRatings = rbMarketPlaceRatings;
        this.tvMarketPlaceRatings = tvMarketPlaceRatings;
        this.tvStars = tvStars;
    }

    /**
     * With a null root, LayoutInflater ignores attachToRoot, so the row comes back detached.
     */
    @NonNull
    public static ItemMarketPlaceRatingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Although marked deprecated, inflate still delegates here, so removing it would break
     * inflate.
     */
    @Deprecated
    @NonNull
    public static ItemMarketPlaceRatingsBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the fixed ratings row layout.
        return inflateInternal(inflater, R.layout.item_market_place_ratings, root, attachToRoot, component);
    }
}
