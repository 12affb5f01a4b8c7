/*
 * Gives typed access to the promo code screen: the code entry field inside its TextInputLayout,
 * the apply text, a status text, the list of recommended coupons, and the image and text for the
 * case with no codes. The concrete subclass finds these views, and the static inflate methods
 * build the binding from fragment_promo_code.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdaro.ecommerce.R;

public abstract class FragmentPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etxtPromoCode;

  @NonNull
  public final ImageView ivNoPromoCodes;

  @NonNull
  public final TextView promoCodeStatus;

  @NonNull
  public final TextInputLayout promoCodeTextInputLayout;

  @NonNull
  public final RecyclerView rvRecommendedCoupons;

  @NonNull
  public final TextView tvNoPromoCodes;

  @NonNull
  public final TextView txtApply;

  /**
   * Arguments come in a fixed order that the subclass's casts must follow. Four TextViews and two
   * ConstraintLayouts share types, so swapping two of them would still compile but put the wrong
   * view in a field.
   */
  protected FragmentPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPromoCodeText, ConstraintLayout clRvPromos, TextInputEditText etxtPromoCode,
      ImageView ivNoPromoCodes, TextView promoCodeStatus, TextInputLayout promoCodeTextInputLayout,
      RecyclerView rvRecommendedCoupons, TextView tvNoPromoCodes, TextView txtApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etxtPromoCode = etxtPromoCode;
    this.ivNoPromoCodes = ivNoPromoCodes;
    this.promoCodeStatus = promoCodeStatus;
    this.promoCodeTextInputLayout = promoCodeTextInputLayout;
    this.rvRecommendedCoupons = rvRecommendedCoupons;
    this.tvNoPromoCodes = tvNoPromoCodes;
    this.txtApply = txtApply;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_promo_code and returns the binding created for it; attachToRoot
    // has the same meaning as for LayoutInflater.
    return (FragmentPromoCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promo_code, root, attachToRoot, component);
  }
}
