/*
 * Base binding for a country row built from a CircleImageView and a TextView. It forwards the
 * component, root and field count to ViewDataBinding and keeps neither view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCountryMobileCodeBinding extends ViewDataBinding {
    protected ItemCountryMobileCodeBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView circleImageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
    }
}
