/*
 * Holds the view handles for the partnership coupon bottom sheet: the promo code field and its add
 * button, a close icon, an invalid-code icon with warning text, a progress bar and a title. Only a
 * constructor is declared here; it receives these views from a subclass and stores them.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPartnershipCouponBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAddCoupon;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etxtPromoCode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivInvalidIcon;

    @NonNull
    public final android.widget.ProgressBar progressView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView tvWarning;


    /**
     * Eight views come in but only seven are stored. The TextInputLayout around the promo field
     * gets no field, so the entered code is reached through etxtPromoCode.
     */
    protected FragmentPartnershipCouponBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAddCoupon
        , com.google.android.material.textfield.TextInputEditText etxtPromoCode
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , androidx.appcompat.widget.AppCompatImageView ivInvalidIcon
        , android.widget.ProgressBar progressView
        , com.google.android.material.textfield.TextInputLayout promoCodeTextInputLayout
        , android.widget.TextView title
        , android.widget.TextView tvWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddCoupon = btnAddCoupon;
        this.etxtPromoCode = etxtPromoCode;
        this.ivClose = ivClose;
        this.ivInvalidIcon = ivInvalidIcon;
        this.progressView = progressView;
        this.title = title;
        this.tvWarning = tvWarning;
    }




}
