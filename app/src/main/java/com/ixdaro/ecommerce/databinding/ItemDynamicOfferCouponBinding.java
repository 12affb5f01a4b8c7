package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixdaro.ecommerce.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemDynamicOfferCouponBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView couponDescriptionText;

  @NonNull
  public final android.widget.TextView couponCodeText;

  @NonNull
  public final android.widget.TextView tAndCText;

  @NonNull
  public final android.widget.TextView offerTextTV;

  @NonNull
  public final android.widget.TextView productMrpText;

  @NonNull
  public final android.widget.TextView expiryTV;

  @NonNull
  public final com.google.android.material.card.MaterialCardView couponCodeCard;

  protected ItemDynamicOfferCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView couponDescriptionText,
      android.widget.TextView couponCodeText,
      android.widget.TextView tAndCText,
      android.widget.TextView offerTextTV,
      android.widget.TextView productMrpText,
      android.widget.TextView expiryTV,
      com.google.android.material.card.MaterialCardView couponCodeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDescriptionText = couponDescriptionText;
    this.couponCodeText = couponCodeText;
    this.tAndCText = tAndCText;
    this.offerTextTV = offerTextTV;
    this.productMrpText = productMrpText;
    this.expiryTV = expiryTV;
    this.couponCodeCard = couponCodeCard;
  }

  @NonNull
  public static ItemDynamicOfferCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dynamic_offer_coupon, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDynamicOfferCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicOfferCouponBinding>inflateInternal(inflater, R.layout.item_dynamic_offer_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicOfferCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_dynamic_offer_coupon, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDynamicOfferCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicOfferCouponBinding>inflateInternal(inflater, R.layout.item_dynamic_offer_coupon, null, false, component);
  }

  public static ItemDynamicOfferCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemDynamicOfferCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDynamicOfferCouponBinding)bind(component, view, R.layout.item_dynamic_offer_coupon);
  }
}
