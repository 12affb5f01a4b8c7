/*
 * Abstract binding for the item_text_module_grid_four layout. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id, and the returned subclass passes four
 * mapped views to the protected constructor. Each view is stored as a public final field under a
 * name that differs from its layout id.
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

public abstract class ItemTextModuleGridFourBinding extends androidx.databinding.ViewDataBinding {

    /**
     * recyclerView35 becomes recyclerView, tvBannerText becomes titleText, tvWidgetTitle becomes
     * itemsContainer, and widgetLayout becomes rootLayout. Callers must use the field names, not
     * the layout ids.
     */
    protected ItemTextModuleGridFourBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView35
            , android.widget.TextView tvBannerText
            , android.widget.LinearLayout tvWidgetTitle
            , android.widget.LinearLayout widgetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView35;
        this.titleText = tvBannerText;
        this.itemsContainer = tvWidgetTitle;
        this.rootLayout = widgetLayout;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout itemsContainer;
    /**
     * A LinearLayout here, unlike the constraint-layout root fields of the other module bindings.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Delegates to the four-argument overload with the default binding component from
     * DataBindingUtil.
     */
    @NonNull
    public static ItemTextModuleGridFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static ItemTextModuleGridFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
        return (ItemTextModuleGridFourBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.item_text_module_grid_four, root, attachToRoot,
                        bindingComponent);
    }

}
