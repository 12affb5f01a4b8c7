/*
 * Gives access to the single ImageView, ivProductImage, in the
 * item_subscription_secret_store_products layout and inflates that layout. Callers normally use
 * inflate, which forwards to inflateWithComponent. That method calls
 * ViewDataBinding.inflateInternal with the layout id and casts the returned binding to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubscriptionSecretStoreProductsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProductImage;
    /**
     * Stores the image view once; the field is final and marked non-null, so a subclass must pass
     * a real view.
     */
    protected ItemSubscriptionSecretStoreProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProductImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductImage = ivProductImage;
    }
    @NonNull
    public static ItemSubscriptionSecretStoreProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, using the default DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSubscriptionSecretStoreProductsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for this layout extends this class. If
        // root is null there is no parent, so attachToRoot has nothing to attach to.
        return ((ItemSubscriptionSecretStoreProductsBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_subscription_secret_store_products, root, attachToRoot, component));
    }
}
