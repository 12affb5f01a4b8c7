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

public abstract class ItemScratchCardCouponCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView expires;

  @NonNull
  public final com.ixdaro.ecommerce.scratchcard.PromoCodeView promoCodeView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.widget.TextView description;

  protected ItemScratchCardCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView expires,
      com.ixdaro.ecommerce.scratchcard.PromoCodeView promoCodeView,
      android.widget.TextView title,
      android.widget.TextView code,
      android.widget.TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.code = code;
    this.description = description;
    this.expires = expires;
    this.promoCodeView = promoCodeView;
  }

  @NonNull
  public static ItemScratchCardCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_coupon_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardCouponCodeBinding>inflateInternal(inflater, R.layout.item_scratch_card_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScratchCardCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_scratch_card_coupon_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemScratchCardCouponCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemScratchCardCouponCodeBinding>inflateInternal(inflater, R.layout.item_scratch_card_coupon_code, null, false, component);
  }

  public static ItemScratchCardCouponCodeBinding bind(@NonNull View view) {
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
  public static ItemScratchCardCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScratchCardCouponCodeBinding)bind(component, view, R.layout.item_scratch_card_coupon_code);
  }
}
