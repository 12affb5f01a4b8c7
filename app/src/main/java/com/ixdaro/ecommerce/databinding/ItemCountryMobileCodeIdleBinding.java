/*
 * Base binding for an idle country mobile-code row with a CircleImageView and a TextView. It
 * forwards only the component, root and field count to ViewDataBinding and keeps neither view.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCountryMobileCodeIdleBinding extends ViewDataBinding {
    protected ItemCountryMobileCodeIdleBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView circleImageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
    }
}
