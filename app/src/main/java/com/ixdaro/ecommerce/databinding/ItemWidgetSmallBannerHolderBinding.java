/*
 * Holds the two views of the item_widget_small_banner_holder layout that callers use: a
 * RecyclerView of banners and an Indicator. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal and cast the result. A concrete subclass supplies both views
 * through the protected constructor. No root field is declared here.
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

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.Indicator;

public abstract class ItemWidgetSmallBannerHolderBinding extends ViewDataBinding {
    @NonNull
    public final Indicator llIndicator;
    @NonNull
    public final RecyclerView rvBanners;

    /**
     * The Indicator comes before the RecyclerView. The subclass passes them in that order.
     */
    protected ItemWidgetSmallBannerHolderBinding(Object obj, View view, int i, Indicator indicator, RecyclerView recyclerView) {
        super(obj, view, i);
        this.llIndicator = indicator;
        this.rvBanners = recyclerView;
    }

    @NonNull
    public static ItemWidgetSmallBannerHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetSmallBannerHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemWidgetSmallBannerHolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_widget_small_banner_holder, viewGroup, z, obj);
    }
}
