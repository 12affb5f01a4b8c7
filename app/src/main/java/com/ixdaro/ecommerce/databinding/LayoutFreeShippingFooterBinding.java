/*
 * Exposes the footer's cap image, its message text and the ConstraintLayout holding them as final,
 * non-null fields. The protected constructor sets these fields after passing the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFreeShippingFooterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCap;
    @NonNull
    public final ConstraintLayout layoutFreeShipping;
    @NonNull
    public final TextView txtShippingMessage;

    /**
     * The subclass passes slot 0, the root view, as layoutFreeShipping, so that field and the root
     * are the same object.
     */
    protected LayoutFreeShippingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCap, ConstraintLayout layoutFreeShipping, TextView txtShippingMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCap = imgCap;
        this.layoutFreeShipping = layoutFreeShipping;
        this.txtShippingMessage = txtShippingMessage;
    }
}
