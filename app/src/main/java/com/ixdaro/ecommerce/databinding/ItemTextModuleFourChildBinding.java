/*
 * Abstract binding for the item_text_module_four_child layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id. The subclass returned passes eight mapped
 * views to the protected constructor, which exposes three of them as public final fields: the
 * add-to-bag button, the flag image and the product image.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class ItemTextModuleFourChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameter order must match the casts in the subclass constructor. For example,
     * btnAddToBag is read from slot 9 and productActualPrice from slot 8.
     */
    protected ItemTextModuleFourChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnAddToBag
            , android.widget.ImageView ivProductFlag
            , android.widget.TextView productActualPrice
            , android.widget.TextView productDescription
            , android.widget.ImageView productImage
            , android.widget.TextView productOfferPrice
            , android.widget.TextView productShade
            , android.widget.TextView tvProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // btnAddToBag is exposed as addToBagButton and ivProductFlag as productFlagImage.
        // productImage keeps its layout name.
        this.addToBagButton = btnAddToBag;
        this.productFlagImage = ivProductFlag;
        this.productImage = productImage;
    }

    @NonNull
    public final android.widget.Button addToBagButton;
    @NonNull
    public final android.widget.ImageView productFlagImage;
    @NonNull
    public final android.widget.ImageView productImage;

    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemTextModuleFourChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleFourChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        return (ItemTextModuleFourChildBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_four_child, root, attachToRoot,
                        bindingComponent);
    }

}
