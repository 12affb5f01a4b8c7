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

public abstract class ItemProductHomeProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddToBag;

  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvProductLabel;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  protected ItemProductHomeProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddToBag,
      android.widget.ImageView ivProduct,
      android.widget.TextView tvDescription,
      android.widget.TextView tvName,
      android.widget.TextView tvProductLabel,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductOfferedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBag = btnAddToBag;
    this.ivProduct = ivProduct;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvProductLabel = tvProductLabel;
    this.tvProductMRP = tvProductMRP;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
  }

  @NonNull
  public static ItemProductHomeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_home_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductHomeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductHomeProductBinding>inflateInternal(inflater, R.layout.item_product_home_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductHomeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_home_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductHomeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductHomeProductBinding>inflateInternal(inflater, R.layout.item_product_home_product, null, false, component);
  }

  public static ItemProductHomeProductBinding bind(@NonNull View view) {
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
  public static ItemProductHomeProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductHomeProductBinding)bind(component, view, R.layout.item_product_home_product);
  }
}
