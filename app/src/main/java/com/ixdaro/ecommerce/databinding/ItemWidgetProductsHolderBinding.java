/*
 * Holds typed references to the views of the item_widget_products_holder layout: title and
 * description texts, a product RecyclerView, an Indicator, a view-more Button and the root
 * ConstraintLayout. Callers get an instance from the static inflate methods, which pass the layout
 * resource to ViewDataBinding.inflateInternal and cast the result to this type. A concrete
 * subclass fills the fields through the protected constructor, and because they are final each
 * binding keeps the same views for its whole life.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.utility.Indicator;

public abstract class ItemWidgetProductsHolderBinding extends ViewDataBinding {
    @NonNull
    public final Button btnViewMore;
    @NonNull
    public final Indicator llIndicator;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass must pass views in exactly this order: button, indicator, root, list, then
     * description before title. Both texts are TextViews, so swapping them would compile but put
     * the wrong views in tvDescription and tvTitle.
     */
    protected ItemWidgetProductsHolderBinding(Object obj, View view, int i, Button button, Indicator indicator, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.btnViewMore = button;
        this.llIndicator = indicator;
        this.rootLayout = constraintLayout;
        this.rvProducts = recyclerView;
        this.tvDescription = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ItemWidgetProductsHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. When z is true the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWidgetProductsHolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemWidgetProductsHolderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_widget_products_holder, viewGroup, z, obj);
    }
}
