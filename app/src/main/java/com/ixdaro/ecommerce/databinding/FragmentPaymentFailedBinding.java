/*
 * Declares the views of the payment failure screen (an icon, a title, a message, an action button
 * and an action text) and the inflate methods that create it. Callers use the three-argument
 * inflate, which adds the default binding component and defers to the four-argument form. That
 * form has the data binding library inflate R.layout.fragment_payment_failed and casts the binding
 * it returns.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentPaymentFailedBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvAction;


    /**
     * Each of the five views passed in is stored as given. A subclass must pass its cast views in
     * this parameter order, or each field would hold the wrong view.
     */
    protected FragmentPaymentFailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.Button actionButton
        , android.widget.TextView tvTitle
        , android.widget.TextView tvMessage
        , android.widget.TextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.actionButton = actionButton;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvAction = tvAction;
    }




    @NonNull
    public static FragmentPaymentFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated overload routes here, so this is the only place that names the layout ID.
     * A change to the layout resource needs updating only here.
     */
    @NonNull
    @Deprecated
    public static FragmentPaymentFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPaymentFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_failed, root, attachToRoot, component);
    }
}
