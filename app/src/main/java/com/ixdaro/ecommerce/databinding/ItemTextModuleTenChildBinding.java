/*
 * Holds typed references to the product image and flag image of item_text_module_ten_child. The
 * two inflate methods inflate that layout through ViewDataBinding and cast the result. A subclass
 * constructor provides the located views, which are stored in final fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleTenChildBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProductFlag;

    @NonNull
    public final ImageView productImage;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding, then keeps both
     * images. Only subclasses call it.
     */
    protected ItemTextModuleTenChildBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivProductFlag,
            ImageView productImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductFlag = ivProductFlag;
        this.productImage = productImage;
    }

    @NonNull
    public static ItemTextModuleTenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with DataBindingUtil's default component, which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleTenChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates R.layout.item_text_module_ten_child, attaching it to root only when
        // attachToRoot is true. The cast assumes the binding made for that layout is of this type.
        return (ItemTextModuleTenChildBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_ten_child, root, attachToRoot,
                component
        );
    }

}
