/*
 * Abstract binding for the item_text_module_eight_child layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal, which inflates that layout and returns the concrete subclass
 * instance. That subclass's constructor passes the mapped views up to this class. Four of the
 * views become public final fields, under names that differ from their layout ids.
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

public abstract class ItemTextModuleEightChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameter order is fixed by the subclass constructor, which casts each slot of its
     * bindings array to the type declared here. Reordering these parameters needs the same change
     * there.
     */
    protected ItemTextModuleEightChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardView
            , android.widget.ImageView ivProductFlag
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.ImageView productImage
            , android.widget.TextView tvCategory
            , android.widget.TextView tvProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // ivProductFlag is exposed as productFlagImage and tvCategory as categoryText, so code
        // that uses the fields won't find the layout id names.
        this.productFlagImage = ivProductFlag;
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.categoryText = tvCategory;
    }

    @NonNull
    public final android.widget.ImageView productFlagImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView categoryText;

    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), so
     * callers that set no component get the default one.
     */
    @NonNull
    public static ItemTextModuleEightChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater rules. With true, the new view is added to root. With
     * false, root only supplies layout parameters, and root may be null.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleEightChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        return (ItemTextModuleEightChildBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_eight_child, root, attachToRoot,
                        bindingComponent);
    }

}
