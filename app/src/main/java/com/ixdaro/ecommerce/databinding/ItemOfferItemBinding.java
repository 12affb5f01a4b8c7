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

public abstract class ItemOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnOfferShopNow;

  @NonNull
  public final android.widget.ImageView copyCodeImage;

  @NonNull
  public final android.widget.FrameLayout flOfferOrShop;

  @NonNull
  public final android.widget.TextView offerDescriptionText;

  @NonNull
  public final android.widget.ImageView offerImage;

  @NonNull
  public final android.widget.TextView offerTitleText;

  @NonNull
  public final android.widget.TextView promoCodeText;

  protected ItemOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOfferShopNow,
      android.widget.ImageView copyCodeImage,
      android.widget.FrameLayout flOfferOrShop,
      android.widget.TextView offerDescriptionText,
      android.widget.ImageView offerImage,
      android.widget.TextView offerTitleText,
      android.widget.TextView promoCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfferShopNow = btnOfferShopNow;
    this.copyCodeImage = copyCodeImage;
    this.flOfferOrShop = flOfferOrShop;
    this.offerDescriptionText = offerDescriptionText;
    this.offerImage = offerImage;
    this.offerTitleText = offerTitleText;
    this.promoCodeText = promoCodeText;
  }

  @NonNull
  public static ItemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offer_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferItemBinding>inflateInternal(inflater, R.layout.item_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_offer_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferItemBinding>inflateInternal(inflater, R.layout.item_offer_item, null, false, component);
  }

  public static ItemOfferItemBinding bind(@NonNull View view) {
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
  public static ItemOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOfferItemBinding)bind(component, view, R.layout.item_offer_item);
  }
}
