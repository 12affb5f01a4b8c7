/*
 * Abstract binding for item_cart_child_product that holds a divider, a ShapeableImageView, and the
 * product name and shade texts. The Impl subclass fills these from its bindings array in
 * constructor-parameter order. The inflate overloads build the binding through
 * ViewDataBinding.inflateInternal, using the default component unless one is supplied.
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
 * Same view set as ItemCartG3ChildProductBinding, but bound to item_cart_child_product.
 */
public abstract class ItemCartChildProductBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so the layout's divider can be of any view class.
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
     * The divider comes first here, though it is slot 4 in the mapping.
     */
    protected ItemCartChildProductBinding(Object bindingComponent, View root, int localFieldCount,
                                          View divider,
                                          ShapeableImageView ivProduct,
                                          TextView tvProductName,
                                          TextView tvProductShade) {
        // The Impl passes localFieldCount as 0 because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        // All four parameters are stored, one per field. The name and shade are both TextView, so
        // a swap in the Impl casts would compile without error but show each text in the other's
        // field.
        this.dividerView = divider;
        this.productImage = ivProduct;
        this.productNameText = tvProductName;
        this.productShadeText = tvProductShade;
    }

    @NonNull
    public static ItemCartChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for item_cart_child_product extends this class.
        return (ItemCartChildProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_child_product, root, attachToRoot, component);
    }

}
