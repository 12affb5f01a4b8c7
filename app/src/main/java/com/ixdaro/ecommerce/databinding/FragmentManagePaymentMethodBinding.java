/*
 * Abstract binding for the manage payment method screen that exposes its views as public final
 * fields and inflates the layout. inflate supplies the default DataBindingComponent and delegates
 * to inflateWithComponent. That method asks ViewDataBinding to inflate
 * R.layout.fragment_manage_payment_method and returns the binding created for it, cast to this
 * type.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.ecommerce.R;

public abstract class FragmentManagePaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final Group group;

    /**
     * This is the binding of the included progress_view_center layout rather than a plain view, so
     * it carries pending bindings of its own.
     */
    @NonNull
    public final ProgressViewCenterBinding progressView;

    @NonNull
    public final RecyclerView paymentMethodsList;

    @NonNull
    public final TextView noSavedCardText;

    protected FragmentManagePaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group, Guideline guidelineEnd, Guideline guidelineStart, ProgressViewCenterBinding progressView, AppCompatImageView noSavedCardImage, RecyclerView paymentMethodsList, TextView noSavedCardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.progressView = progressView;
        this.paymentMethodsList = paymentMethodsList;
        this.noSavedCardText = noSavedCardText;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * resolved against a container. The caller must add the returned root view itself.
     */
    @NonNull
    public static FragmentManagePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentManagePaymentMethodBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object materialComponent) {
        return (FragmentManagePaymentMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_payment_method, null, false, materialComponent);
    }
}
