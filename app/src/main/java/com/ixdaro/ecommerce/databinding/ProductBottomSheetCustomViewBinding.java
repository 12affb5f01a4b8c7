/*
 * Declares the base binding for the product bottom sheet layout: it exposes thirteen views as
 * public final fields and offers static inflate methods that inflate
 * R.layout.product_bottom_sheet_custom_view through ViewDataBinding.inflateInternal. A subclass
 * supplies the views by calling the protected constructor with casts from its mapped slots. The
 * fields are set once there and never change afterward.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.IndicatorProduct;

/**
 * Binding for the product bottom sheet; several views passed in are not kept as fields.
 */
public abstract class ProductBottomSheetCustomViewBinding extends ViewDataBinding {

    /**
     * Set from the clShadeLayout parameter; field names differ from the layout ids, so trace each
     * field back to its view through the constructor.
     */
    @NonNull
    public final ConstraintLayout shadeLayout;

    @NonNull
    public final IndicatorProduct productIndicator;

    /**
     * The three RecyclerViews come from rvProductBanner, rvSearchTags and rvShadePicker in that
     * order.
     */
    @NonNull
    public final RecyclerView bannerRecyclerView;

    @NonNull
    public final RecyclerView searchTagsRecyclerView;

    @NonNull
    public final RecyclerView shadePickerRecyclerView;

    /**
     * The price fields come from tvFreePrice, tvMrpPrice and tvOfferPrice; discountPercentText
     * comes from txtDiscountPercent, not from txtInstantDiscountOffPercentage.
     */
    @NonNull
    public final TextView freePriceText;

    @NonNull
    public final TextView mrpPriceText;

    @NonNull
    public final TextView offerPriceText;

    @NonNull
    public final TextView productDescriptionText;

    @NonNull
    public final TextView productTitleText;

    @NonNull
    public final TextView shadeLabelText;

    @NonNull
    public final TextView shadeNameText;

    @NonNull
    public final TextView discountPercentText;

    /**
     * Parameter order must match the subclass call exactly, because each position is a cast from a
     * fixed binding slot.
     */
    protected ProductBottomSheetCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clProductDetail
            , ConstraintLayout clShadeLayout
            , LinearLayout llPriceLayout
            , IndicatorProduct productIndicator
            , RecyclerView rvProductBanner
            , RecyclerView rvSearchTags
            , RecyclerView rvShadePicker
            , Barrier shadeDetailBarrier
            , TextView tvFreePrice
            , TextView tvMrpPrice
            , TextView tvOfferPrice
            , TextView tvProductDescription
            , TextView tvProductTitle
            , TextView tvShadeLabel
            , TextView tvShadeName
            , TextView txtDiscountPercent
            , TextView txtInstantDiscountOffPercentage
    ) {
        // _localFieldCount is the number of observed local fields; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // clProductDetail, llPriceLayout, shadeDetailBarrier and txtInstantDiscountOffPercentage
        // are accepted as arguments but get no field here.
        this.shadeLayout = clShadeLayout;
        this.productIndicator = productIndicator;
        this.bannerRecyclerView = rvProductBanner;
        this.searchTagsRecyclerView = rvSearchTags;
        this.shadePickerRecyclerView = rvShadePicker;
        this.freePriceText = tvFreePrice;
        this.mrpPriceText = tvMrpPrice;
        this.offerPriceText = tvOfferPrice;
        this.productDescriptionText = tvProductDescription;
        this.productTitleText = tvProductTitle;
        this.shadeLabelText = tvShadeLabel;
        this.shadeNameText = tvShadeName;
        this.discountPercentText = txtDiscountPercent;
    }

    /**
     * The normal entry point; DataBindingUtil's default component is null unless one was set
     * through DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ProductBottomSheetCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object; inflateInternal inflates the layout and returns the
     * binding built for it, attaching the view to root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static ProductBottomSheetCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_bottom_sheet_custom_view, root, attachToRoot, component);
    }
}
