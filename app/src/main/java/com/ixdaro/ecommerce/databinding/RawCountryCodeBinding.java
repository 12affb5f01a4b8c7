/*
 * Abstract data binding for a layout. Its constructor only passes the binding component, root view
 * and local field count to ViewDataBinding.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RawCountryCodeBinding extends ViewDataBinding {

    protected RawCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvCountryMobileCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
