/*
 * Declares the binding for a coupon header row: a single headerText view and a bindable Coupon
 * whose setter is left to the concrete class. The inflate methods pass the
 * item_recommended_coupon_header layout to ViewDataBinding.inflateInternal. The three-argument
 * form uses DataBindingUtil's default component.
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

public abstract class ItemRecommendedCouponHeaderBinding extends ViewDataBinding {
  /**
   * Written only through setCoupon, which also flags the change; setting the field directly skips
   * the rebind.
   */
  @Bindable
  protected Coupon mCoupon;

  @NonNull
  public final TextView headerText;

  protected ItemRecommendedCouponHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @NonNull
  public static ItemRecommendedCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendedCouponHeaderBinding>inflateInternal(inflater, R.layout.item_recommended_coupon_header, root, attachToRoot, component);
  }
}
