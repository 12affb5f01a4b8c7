/*
 * Declares typed handles for the views of the payment-method layout and the static inflate entry
 * points that build it. The three-argument inflate supplies the default DataBindingComponent and
 * delegates to the four-argument form. That form asks ViewDataBinding.inflateInternal to inflate
 * fragment_payment_method, and the concrete binding created for that layout locates each view and
 * passes it to the protected constructor. The constructor copies the views into public final
 * fields, which are how callers reach them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentPaymentMethodBinding extends ViewDataBinding {

    /**
     * This is a binding for the included layout_available_offers layout, not a plain view; the
     * views inside it are reached through that binding.
     */
    @NonNull
    public final LayoutAvailableOffersBinding layoutAvailableOffers;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;
    @NonNull
    public final TextView otherLabel;
    @NonNull
    public final TextView otherPayableAmount;
    @NonNull
    public final TextView otherPaymentMode;
    @NonNull
    public final TextView otherPaymentModeErrorMsg;
    @NonNull
    public final TextView payUsingOtherModes;

    /**
     * Views are assigned by position and some are renamed: tvOther becomes otherLabel and
     * txtOtherPaymentModeErrorMsg becomes otherPaymentModeErrorMsg, so the argument order must
     * match the subclass's super call.
     */
    protected FragmentPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAvailableOffersBinding layoutAvailableOffers, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, NestedScrollView nsv, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout, TextView tvOther, TextView otherPayableAmount, TextView otherPaymentMode, TextView txtOtherPaymentModeErrorMsg, TextView payUsingOtherModes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAvailableOffers = layoutAvailableOffers;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.otherLabel = tvOther;
        this.otherPayableAmount = otherPayableAmount;
        this.otherPaymentMode = otherPaymentMode;
        this.otherPaymentModeErrorMsg = txtOtherPaymentModeErrorMsg;
        this.payUsingOtherModes = payUsingOtherModes;
    }

    /**
     * Following LayoutInflater, root supplies only layout parameters unless attachToRoot is true,
     * in which case the inflated view is also added to it.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is typed as Object so that any DataBindingComponent, or null, can be passed;
     * inflateInternal returns the binding created for the layout resource.
     */
    @Deprecated
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.ixdaro.ecommerce.R.layout.fragment_payment_method, root, attachToRoot, component);
    }
}
