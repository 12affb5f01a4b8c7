/*
 * Abstract binding for item_cart_g3_child_product that exposes a divider, a product image, and
 * name and shade texts. The Impl subclass passes these from its bindings array into the protected
 * constructor. The inflate overloads build the binding through ViewDataBinding.inflateInternal.
 * This class and ItemCartChildProductBinding both extend ViewDataBinding but not each other, so an
 * instance of one cannot be cast to the other even though their fields match.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixdaro.ecommerce.R;

/**
 * Same fields as ItemCartChildProductBinding, but tied to the item_cart_g3_child_product layout.
 */
public abstract class ItemCartG3ChildProductBinding extends ViewDataBinding {
    /**
     * Typed as a plain View and filled from divider, slot 4.
     */
    @NonNull
    public final View dividerView;

    /**
     * Filled from ivProduct, slot 1.
     */
    @NonNull
    public final ShapeableImageView productImage;

    /**
     * Filled from tvProductName, slot 2.
     */
    @NonNull
    public final TextView productNameText;

    /**
     * Filled from tvProductShade, slot 3.
     */
    @NonNull
    public final TextView productShadeText;

    /**
     * The parameter order must match the Impl casts, with the divider first.
     */
    protected ItemCartG3ChildProductBinding(Object bindingComponent, View root, int localFieldCount,
                                            View divider,
                                            ShapeableImageView ivProduct,
                                            TextView tvProductName,
                                            TextView tvProductShade) {
        // localFieldCount arrives as 0 from the Impl, since no fields are observed.
        super(bindingComponent, root, localFieldCount);
        // Stored by position. The name and shade are both TextView, so swapping slots 2 and 3 in
        // the Impl casts would compile, but the name would land in productShadeText.
        this.dividerView = divider;
        this.productImage = ivProduct;
        this.productNameText = tvProductName;
        this.productShadeText = tvProductShade;
    }

    @NonNull
    public static ItemCartG3ChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartG3ChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for item_cart_g3_child_product extends this class.
        return (ItemCartG3ChildProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_g3_child_product, root, attachToRoot, component);
    }

}
