/*
 * Abstract binding for the item_text_module_five layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id. The returned subclass instance passes its
 * mapped views to the protected constructor, which stores five of them as public final fields
 * under names that differ from their layout ids.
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

public abstract class ItemTextModuleFiveBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Maps layout ids to field names: ivBackground becomes backgroundImage, rvModuleFive becomes
     * recyclerView, tvSeeAll becomes titleText, and tvWidgetTitle, a LinearLayout, becomes
     * contentLayout. The subclass casts its array slots in exactly this parameter order.
     */
    protected ItemTextModuleFiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Barrier barrier3
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView ivBackground
            , androidx.recyclerview.widget.RecyclerView rvModuleFive
            , android.widget.TextView tvSeeAll
            , android.widget.LinearLayout tvWidgetTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundImage = ivBackground;
        this.recyclerView = rvModuleFive;
        this.titleText = tvSeeAll;
        this.contentLayout = tvWidgetTitle;
    }

    /**
     * Root view of the layout, found in slot 0 of the subclass's bindings array rather than
     * through an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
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
    public static ItemTextModuleFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        return (ItemTextModuleFiveBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_five, root, attachToRoot,
                        bindingComponent);
    }

}
