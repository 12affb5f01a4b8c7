/*
 * Declares the binding contract for a recommended-coupon list item: five view references, a
 * bindable Coupon held in mCoupon, and an abstract setCoupon. Subclasses implement setCoupon to
 * store the coupon and schedule a rebind. The inflate methods hand the item layout resource to
 * ViewDataBinding.inflateInternal, which returns the concrete binding with the views already
 * assigned.
 */
package com.ixdaro.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.v2.cart.models.Coupon;

public abstract class ItemRecommendedCouponBinding extends ViewDataBinding {
  /**
   * Set only through setCoupon so the concrete class can mark it dirty; assigning the field
   * directly would not trigger a rebind.
   */
  @Bindable
  protected Coupon mCoupon;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView couponExpiry;

  @NonNull
  public final View divider;

  protected ItemRecommendedCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponCode, TextView couponDescription, TextView couponDiscount,
      TextView couponExpiry, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCode = couponCode;
    this.couponDescription = couponDescription;
    this.couponDiscount = couponDiscount;
    this.couponExpiry = couponExpiry;
    this.divider = divider;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @NonNull
  public static ItemRecommendedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the item_recommended_coupon layout; the generic argument fixes the returned binding
   * type. The three-argument overload reaches this with the default component.
   */
  @Deprecated
  @NonNull
  public static ItemRecommendedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendedCouponBinding>inflateInternal(inflater, R.layout.item_recommended_coupon, root, attachToRoot, component);
  }
}
