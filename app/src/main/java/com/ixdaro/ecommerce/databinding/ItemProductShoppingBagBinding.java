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

public abstract class ItemProductShoppingBagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionText;

  @NonNull
  public final android.widget.CheckBox checkBoxLayout;

  @NonNull
  public final android.widget.TextView mrpPriceText;

  @NonNull
  public final android.widget.CheckBox productCheckBox;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final android.widget.LinearLayout quantityLayout;

  @NonNull
  public final android.widget.TextView skuIdText;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  protected ItemProductShoppingBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionText,
      android.widget.CheckBox checkBoxLayout,
      android.widget.TextView mrpPriceText,
      android.widget.CheckBox productCheckBox,
      android.widget.ImageView productImage,
      android.widget.TextView productName,
      android.widget.LinearLayout quantityLayout,
      android.widget.TextView skuIdText,
      android.widget.TextView tvProductMRP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.checkBoxLayout = checkBoxLayout;
    this.mrpPriceText = mrpPriceText;
    this.productCheckBox = productCheckBox;
    this.productImage = productImage;
    this.productName = productName;
    this.quantityLayout = quantityLayout;
    this.skuIdText = skuIdText;
    this.tvProductMRP = tvProductMRP;
  }

  @NonNull
  public static ItemProductShoppingBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_shopping_bag, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductShoppingBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductShoppingBagBinding>inflateInternal(inflater, R.layout.item_product_shopping_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductShoppingBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_shopping_bag, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductShoppingBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductShoppingBagBinding>inflateInternal(inflater, R.layout.item_product_shopping_bag, null, false, component);
  }

  public static ItemProductShoppingBagBinding bind(@NonNull View view) {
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
  public static ItemProductShoppingBagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductShoppingBagBinding)bind(component, view, R.layout.item_product_shopping_bag);
  }
}
