/*
 * Exposes typed references to the views of item_text_module_ten: a call-to-action button and its
 * LinearLayout background, the root ConstraintLayout, a background image and a product
 * RecyclerView. The static inflate methods inflate that layout through ViewDataBinding and cast
 * the result. A subclass constructor supplies views already located in the tree. Each view is
 * stored once in a final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleTenBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCta;

    @NonNull
    public final LinearLayout btnCtaBg;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final RecyclerView rvProducts;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding, then stores the
     * five views in their final fields. Only subclasses can invoke it.
     */
    protected ItemTextModuleTenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button btnCta,
            LinearLayout btnCtaBg,
            ConstraintLayout cl,
            AppCompatImageView ivBg,
            RecyclerView rvProducts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCta = btnCta;
        this.btnCtaBg = btnCtaBg;
        this.cl = cl;
        this.ivBg = ivBg;
        this.rvProducts = rvProducts;
    }

    @NonNull
    public static ItemTextModuleTenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with DataBindingUtil's default component, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleTenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates R.layout.item_text_module_ten, attaching it to root only when attachToRoot is
        // true. The cast expects the binding made for that layout to be of this type.
        return (ItemTextModuleTenBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_ten, root, attachToRoot,
                component
        );
    }

}
