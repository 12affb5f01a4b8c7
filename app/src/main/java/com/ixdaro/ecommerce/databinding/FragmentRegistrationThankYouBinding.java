/*
 * Exposes the registration thank-you screen's views: a nested order-summary binding, a confetti
 * image and four text views. The nested item is typed as its own binding class, so callers reach
 * its views through that object. inflate goes through inflateInternal with the
 * fragment_registration_thank_you layout, and a subclass provides the views and the child binding
 * in constructor order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;

public abstract class FragmentRegistrationThankYouBinding extends ViewDataBinding {
    /**
     * A child binding for an embedded layout rather than a plain view; its lifecycle and rebinds
     * are driven by the subclass.
     */
    @NonNull
    public final LayoutOrderSummaryItemBinding layoutOrderSummaryItem;

    @NonNull
    public final ImageView imgConfetti;

    @NonNull
    public final TextView txtCongratulations;

    @NonNull
    public final TextView txtContinue;

    @NonNull
    public final TextView txtRegistrationMsg;

    @NonNull
    public final TextView txtShopNow;

    /**
     * The arguments are matched by position to the subclass's casts, including the Guideline. Any
     * reordering must be made on both sides together.
     */
    protected FragmentRegistrationThankYouBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutOrderSummaryItemBinding layoutOrderSummaryItem,
        Guideline guidelineHalfVertical, ImageView imgConfetti, TextView txtCongratulations,
        TextView txtContinue, TextView txtRegistrationMsg, TextView txtShopNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOrderSummaryItem = layoutOrderSummaryItem;
        this.imgConfetti = imgConfetti;
        this.txtCongratulations = txtCongratulations;
        this.txtContinue = txtContinue;
        this.txtRegistrationMsg = txtRegistrationMsg;
        this.txtShopNow = txtShopNow;
    }

    @NonNull
    public static FragmentRegistrationThankYouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the thank-you binding from its layout resource through inflateInternal.
     */
    @NonNull
    @Deprecated
    public static FragmentRegistrationThankYouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_registration_thank_you, root, attachToRoot, component);
    }
}
