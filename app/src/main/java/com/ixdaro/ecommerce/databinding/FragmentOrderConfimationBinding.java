/*
 * Abstract binding for the order confirmation layout; it stores the image view that a subclass
 * constructor passes in as a public final field.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOrderConfimationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Forwards the component, the root and the local field count to ViewDataBinding before
     * assigning imageView.
     */
    protected FragmentOrderConfimationBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView lySuggProd, RecyclerView lyOrderProducts, RecyclerView lyTimeLine, RecyclerView lyTotOrderMsg, TextView txtLbView, TextView txtOrderDate, TextView txtOrderId, TextView txtOrderMsg, TextView txtTotOrderMsg, TextView txtView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
