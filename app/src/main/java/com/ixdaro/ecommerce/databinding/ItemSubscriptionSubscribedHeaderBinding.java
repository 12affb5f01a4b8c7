/*
 * Keeps references to three views of the item_subscription_subscribed_header layout and inflates
 * that layout: a plain View, the main LinearLayout and a message TextView. inflate forwards to
 * inflateWithComponent, which asks ViewDataBinding.inflateInternal to build the tree and returns
 * the result cast to this type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubscriptionSubscribedHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final LinearLayout llMainLayout;
    @NonNull
    public final TextView tvSubscribedMsg;
    /**
     * Each view is stored exactly as passed, so subclasses must supply them in the declared
     * parameter order.
     */
    protected ItemSubscriptionSubscribedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, AppCompatImageView ivSubscriptionLogo, LinearLayout llMainLayout, TextView tvSubscribedMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.llMainLayout = llMainLayout;
        this.tvSubscribedMsg = tvSubscribedMsg;
    }
    @NonNull
    public static ItemSubscriptionSubscribedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSubscriptionSubscribedHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding whose views are already located. With attachToRoot false the caller
        // adds the view itself, and root only shapes its layout parameters.
        return ((ItemSubscriptionSubscribedHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.item_subscription_subscribed_header, root, attachToRoot, component));
    }
}
