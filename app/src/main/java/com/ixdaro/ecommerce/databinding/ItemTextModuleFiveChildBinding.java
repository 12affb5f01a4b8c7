/*
 * Abstract binding for the item_text_module_five_child layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id. The subclass instance that comes back
 * passes four mapped views in, and only the flag image is exposed, as productFlagImage.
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

public abstract class ItemTextModuleFiveChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameter order matches the casts in the subclass constructor. The root constraint
     * layout is not a parameter here, so the subclass keeps it itself.
     */
    protected ItemTextModuleFiveChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout flBorderProfile
            , android.widget.ImageView ivProductFlag
            , de.hdodenhof.circleimageview.CircleImageView productImage
            , android.widget.TextView tvProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productFlagImage = ivProductFlag;
    }

    @NonNull
    public final android.widget.ImageView productFlagImage;

    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ItemTextModuleFiveChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleFiveChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        return (ItemTextModuleFiveChildBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_five_child, root, attachToRoot,
                        bindingComponent);
    }

}
