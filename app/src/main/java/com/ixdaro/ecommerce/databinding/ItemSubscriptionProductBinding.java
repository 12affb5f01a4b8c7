/*
 * Exposes the four named views of the item_subscription_product layout as final fields and
 * inflates that layout: a remove button, a product image and two text views. Both inflate methods
 * end in ViewDataBinding.inflateInternal, which builds the view tree and returns the binding typed
 * to this class. The fields are set once in the constructor and never change.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubscriptionProductBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRemove;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductSubtitle;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Each view argument is stored as given, so a subclass must pass them in this exact order.
     */
    protected ItemSubscriptionProductBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRemove, ImageView ivProduct, TextView tvProductName, TextView tvProductSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemove = btnRemove;
        this.ivProduct = ivProduct;
        this.tvProductName = tvProductName;
        this.tvProductSubtitle = tvProductSubtitle;
    }
    @NonNull
    public static ItemSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component returned by DataBindingUtil.getDefaultComponent(), so callers don't need to
        // supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSubscriptionProductBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. The cast holds only if the binding created for this layout extends
        // this type.
        return ((ItemSubscriptionProductBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_subscription_product, root, attachToRoot, component));
    }
}
