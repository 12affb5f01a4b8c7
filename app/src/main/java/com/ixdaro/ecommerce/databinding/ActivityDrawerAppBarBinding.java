/*
 * Abstract binding for the drawer app bar layout; it forwards the component, root and
 * observed-field count to ViewDataBinding and declares no fields.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDrawerAppBarBinding extends ViewDataBinding {

    protected ActivityDrawerAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar drawerToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
