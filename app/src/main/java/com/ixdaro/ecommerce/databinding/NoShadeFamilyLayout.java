/*
 * Abstract data binding for a layout with a family label and a product count. It exposes both text
 * views as final fields and holds three bindable variables: a shade view model, a label string and
 * a preferences manager. The subclass implements the setters, and each setter records which value
 * changed and asks for a rebind.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;

public abstract class NoShadeFamilyLayout extends ViewDataBinding {

    @NonNull
    public final TextView familyLabelView;

    @NonNull
    public final TextView productCountView;

    @Bindable
    protected ShadeSelectionParentViewModel shadeViewModel;

    @Bindable
    protected String familyLabel;

    @Bindable
    protected SharedPreferencesManager preferencesManager;

    /**
     * Only the two text views are stored. The other arguments go up to ViewDataBinding, which
     * keeps the root view and the binding component.
     */
    protected NoShadeFamilyLayout(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView fragmentShades
            , TextView familyLabelView
            , TextView productCountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.familyLabelView = familyLabelView;
        this.productCountView = productCountView;
    }

    /**
     * The implementation stores the value and marks it dirty. The views are updated on the next
     * binding pass, not during this call.
     */
    public abstract void setPreferencesManager(@Nullable SharedPreferencesManager preferencesManager);

    public abstract void setShadeViewModel(@Nullable ShadeSelectionParentViewModel shadeModel);

    public abstract void setFamilyLabel(@Nullable String familyLabel);
}
