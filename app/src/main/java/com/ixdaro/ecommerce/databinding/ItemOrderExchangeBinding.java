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

public abstract class ItemOrderExchangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productNameText;

  @NonNull
  public final android.widget.TextView productQuantityText;

  @NonNull
  public final android.widget.ImageView selectProductCheckbox;

  @NonNull
  public final android.widget.TextView txtvwProductOfferPrice;

  @NonNull
  public final android.widget.TextView txtvwProductPrice;

  protected ItemOrderExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView productImage,
      android.widget.TextView productNameText,
      android.widget.TextView productQuantityText,
      android.widget.ImageView selectProductCheckbox,
      android.widget.TextView txtvwProductOfferPrice,
      android.widget.TextView txtvwProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.productQuantityText = productQuantityText;
    this.selectProductCheckbox = selectProductCheckbox;
    this.txtvwProductOfferPrice = txtvwProductOfferPrice;
    this.txtvwProductPrice = txtvwProductPrice;
  }

  @NonNull
  public static ItemOrderExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_exchange, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderExchangeBinding>inflateInternal(inflater, R.layout.item_order_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order_exchange, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderExchangeBinding>inflateInternal(inflater, R.layout.item_order_exchange, null, false, component);
  }

  public static ItemOrderExchangeBinding bind(@NonNull View view) {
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
  public static ItemOrderExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderExchangeBinding)bind(component, view, R.layout.item_order_exchange);
  }
}
