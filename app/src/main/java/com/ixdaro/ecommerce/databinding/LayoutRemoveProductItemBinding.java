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

public abstract class LayoutRemoveProductItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivWishlist;

  @NonNull
  public final android.widget.ImageView ivRemove;

  @NonNull
  public final android.widget.ImageView ivProductImage;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvProductSubtitle;

  @NonNull
  public final android.widget.TextView tvProductShade;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  protected LayoutRemoveProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivWishlist,
      android.widget.ImageView ivRemove,
      android.widget.ImageView ivProductImage,
      android.widget.TextView tvProductName,
      android.widget.TextView tvProductSubtitle,
      android.widget.TextView tvProductShade,
      android.widget.TextView tvProductOfferedPrice,
      android.widget.TextView tvProductMRP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWishlist = ivWishlist;
    this.ivRemove = ivRemove;
    this.ivProductImage = ivProductImage;
    this.tvProductName = tvProductName;
    this.tvProductSubtitle = tvProductSubtitle;
    this.tvProductShade = tvProductShade;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
    this.tvProductMRP = tvProductMRP;
  }

  @NonNull
  public static LayoutRemoveProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_remove_product_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRemoveProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoveProductItemBinding>inflateInternal(inflater, R.layout.layout_remove_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoveProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_remove_product_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRemoveProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoveProductItemBinding>inflateInternal(inflater, R.layout.layout_remove_product_item, null, false, component);
  }

  public static LayoutRemoveProductItemBinding bind(@NonNull View view) {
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
  public static LayoutRemoveProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoveProductItemBinding)bind(component, view, R.layout.layout_remove_product_item);
  }
}
