/*
 * Abstract binding for item_cancel_order_header that exposes the header and description texts. The
 * Impl subclass reads the three id-mapped views from its bindings array and passes them to the
 * protected constructor. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

/**
 * Keeps only the header and description texts; the ivCancelOrder image is accepted but not stored.
 */
public abstract class ItemCancelOrderHeaderBinding extends ViewDataBinding {
    /**
     * Filled from tvHeaderCancelOrder, slot 2.
     */
    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Filled from tvDescCancelOrder, slot 3.
     */
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * tvDescCancelOrder comes before tvHeaderCancelOrder here, in the opposite order to their
     * slots 2 and 3.
     */
    protected ItemCancelOrderHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                           AppCompatImageView ivCancelOrder,
                                           AppCompatTextView tvDescCancelOrder,
                                           AppCompatTextView tvHeaderCancelOrder) {
        // The Impl passes localFieldCount as 0, since the layout observes nothing.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned by parameter name, so the reversed parameter order still puts
        // each text on its matching field.
        this.headerText = tvHeaderCancelOrder;
        this.descriptionText = tvDescCancelOrder;
    }

    @NonNull
    public static ItemCancelOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCancelOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for item_cancel_order_header extends this class.
        return (ItemCancelOrderHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cancel_order_header, root, attachToRoot, component);
    }

}
