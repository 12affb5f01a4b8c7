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

public abstract class ItemProductCartUpsellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.ImageView ivUpsell;

  @NonNull
  public final android.widget.TextView tvCategoryName;

  @NonNull
  public final android.widget.TextView tvProductDescription;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductOfferPrice;

  protected ItemProductCartUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToBag,
      android.widget.ImageView ivUpsell,
      android.widget.TextView tvCategoryName,
      android.widget.TextView tvProductDescription,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductOfferPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBag = btnAddToBag;
    this.ivUpsell = ivUpsell;
    this.tvCategoryName = tvCategoryName;
    this.tvProductDescription = tvProductDescription;
    this.tvProductMRP = tvProductMRP;
    this.tvProductOfferPrice = tvProductOfferPrice;
  }

  @NonNull
  public static ItemProductCartUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_cart_upsell, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductCartUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCartUpsellBinding>inflateInternal(inflater, R.layout.item_product_cart_upsell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCartUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_cart_upsell, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductCartUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCartUpsellBinding>inflateInternal(inflater, R.layout.item_product_cart_upsell, null, false, component);
  }

  public static ItemProductCartUpsellBinding bind(@NonNull View view) {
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
  public static ItemProductCartUpsellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductCartUpsellBinding)bind(component, view, R.layout.item_product_cart_upsell);
  }
}
