/*
 * Abstract binding for the item_text_module_four layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id. The returned subclass instance hands its
 * mapped views to the protected constructor, which keeps all five as public final fields under
 * names that differ from their layout ids.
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

public abstract class ItemTextModuleFourBinding extends androidx.databinding.ViewDataBinding {

    /**
     * ivBackground becomes backgroundImage, rvPeopleAlsoBought becomes recyclerView, tvTitle
     * becomes titleText, and tvWidgetTitle, a LinearLayout, becomes contentLayout. The subclass
     * casts its slots in this same parameter order.
     */
    protected ItemTextModuleFourBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView ivBackground
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView rvPeopleAlsoBought
            , android.widget.TextView tvTitle
            , android.widget.LinearLayout tvWidgetTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = ivBackground;
        this.rootLayout = rootLayout;
        this.recyclerView = rvPeopleAlsoBought;
        this.titleText = tvTitle;
        this.contentLayout = tvWidgetTitle;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    /**
     * Root view of the layout, taken from slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Delegates to the four-argument overload with the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static ItemTextModuleFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the view is added to root. With false, root only lends layout
     * parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        return (ItemTextModuleFourBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_four, root, attachToRoot,
                        bindingComponent);
    }

}
