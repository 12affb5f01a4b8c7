/*
 * Exposes the views of the pending-order screen as public final fields and inflates its
 * fragment_pending_order layout. The three-argument inflate fills in the default
 * DataBindingComponent and defers to the four-argument form, which calls
 * ViewDataBinding.inflateInternal. The binding created there locates each view and passes it to
 * the protected constructor in a fixed order.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixdaro.ecommerce.R;

public abstract class FragmentPendingOrderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    @NonNull
    public final Group myOrdersViews;
    @NonNull
    public final TextView mainMessage;
    @NonNull
    public final TextView myOrderDescription;
    @NonNull
    public final TextView subtitle1;
    @NonNull
    public final TextView subtitle2;
    @NonNull
    public final TextView viewMyOrders;

    /**
     * Views are taken by position and stored under new names, such as lottieAv as
     * lottieAnimationView and txtMainMsg as mainMessage, with the other txt-prefixed TextViews
     * also losing that prefix.
     */
    protected FragmentPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, Guideline halfGuideline, LottieAnimationView lottieAv, Group myOrdersViews, TextView txtMainMsg, TextView txtMyOrderDesc, TextView txtSubtitle1, TextView txtSubtitle2, TextView txtViewMyOrders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.lottieAnimationView = lottieAv;
        this.myOrdersViews = myOrdersViews;
        this.mainMessage = txtMainMsg;
        this.myOrderDescription = txtMyOrderDesc;
        this.subtitle1 = txtSubtitle1;
        this.subtitle2 = txtSubtitle2;
        this.viewMyOrders = txtViewMyOrders;
    }

    /**
     * Pass attachToRoot as true only if the inflated view should be added to root straight away;
     * otherwise root supplies just layout parameters.
     */
    @NonNull
    public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_order, root, attachToRoot, component);
    }
}
