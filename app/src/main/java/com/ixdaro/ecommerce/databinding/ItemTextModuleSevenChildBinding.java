/*
 * Holds typed references to the views of the item_text_module_seven_child layout: the root
 * ConstraintLayout, a product image, a flag image, a video icon image and a name text view. The
 * two static inflate methods inflate that layout through ViewDataBinding and cast the result to
 * this type. A subclass constructor passes in views that were already located in the inflated
 * tree. These views are kept in final fields, so callers read them directly rather than searching
 * by id.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleSevenChildBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivProductFlag;

    @NonNull
    public final ImageView ivYoutube;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView tvBlogName;

    /**
     * Passes the component, root view and observable-field count to ViewDataBinding, then assigns
     * the final view fields. After construction these references stay fixed for the life of the
     * binding.
     */
    protected ItemTextModuleSevenChildBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout cl,
            CardView imgCard,
            ImageView ivProductFlag,
            ImageView ivYoutube,
            ImageView productImage,
            TextView tvBlogName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivProductFlag = ivProductFlag;
        this.ivYoutube = ivYoutube;
        this.productImage = productImage;
        this.tvBlogName = tvBlogName;
    }

    @NonNull
    public static ItemTextModuleSevenChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument form with DataBindingUtil's default component, which
        // is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextModuleSevenChildBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // Inflates R.layout.item_text_module_seven_child, attaching it to root only when
        // attachToRoot is true. The cast expects the binding made for that layout to be of this
        // type.
        return (ItemTextModuleSevenChildBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.item_text_module_seven_child, root, attachToRoot,
                component
        );
    }

}
