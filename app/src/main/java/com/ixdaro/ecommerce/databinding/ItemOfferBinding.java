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

public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOfferShopNow;

  @NonNull
  public final android.widget.FrameLayout flOfferOrShop;

  @NonNull
  public final android.widget.ImageView imgOfferLogo;

  @NonNull
  public final android.widget.TextView offerCode;

  @NonNull
  public final android.widget.TextView offerCouponCode;

  @NonNull
  public final android.widget.TextView offerExpiry;

  @NonNull
  public final android.widget.TextView offerPrice;

  @NonNull
  public final android.widget.TextView offerSubtitle;

  @NonNull
  public final android.widget.TextView offerTitle;

  @NonNull
  public final android.widget.Button offerCopyButton;

  @NonNull
  public final android.widget.ImageView offerIcon;

  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOfferShopNow,
      android.widget.FrameLayout flOfferOrShop,
      android.widget.ImageView imgOfferLogo,
      android.widget.TextView offerCode,
      android.widget.TextView offerCouponCode,
      android.widget.TextView offerExpiry,
      android.widget.TextView offerPrice,
      android.widget.TextView offerSubtitle,
      android.widget.TextView offerTitle,
      android.widget.Button offerCopyButton,
      android.widget.ImageView offerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCopyButton = offerCopyButton;
    this.offerIcon = offerIcon;
    this.btnOfferShopNow = btnOfferShopNow;
    this.flOfferOrShop = flOfferOrShop;
    this.imgOfferLogo = imgOfferLogo;
    this.offerCode = offerCode;
    this.offerCouponCode = offerCouponCode;
    this.offerExpiry = offerExpiry;
    this.offerPrice = offerPrice;
    this.offerSubtitle = offerSubtitle;
    this.offerTitle = offerTitle;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, null, false, component);
  }

  public static ItemOfferBinding bind(@NonNull View view) {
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
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferBinding)bind(component, view, R.layout.item_offer);
  }
}
