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

public abstract class ItemProductCircularColorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView wishlistHeartImage;

  @NonNull
  public final android.widget.TextView moreShadesCountText;

  @NonNull
  public final android.widget.ImageView outOfStockImage;

  @NonNull
  public final com.ixdaro.ecommerce.common.utility.SquircleImageView productVariantImage;

  protected ItemProductCircularColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView wishlistHeartImage,
      android.widget.TextView moreShadesCountText,
      android.widget.ImageView outOfStockImage,
      com.ixdaro.ecommerce.common.utility.SquircleImageView productVariantImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreShadesCountText = moreShadesCountText;
    this.outOfStockImage = outOfStockImage;
    this.productVariantImage = productVariantImage;
    this.wishlistHeartImage = wishlistHeartImage;
  }

  @NonNull
  public static ItemProductCircularColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_circular_color, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductCircularColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCircularColorBinding>inflateInternal(inflater, R.layout.item_product_circular_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCircularColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_circular_color, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductCircularColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCircularColorBinding>inflateInternal(inflater, R.layout.item_product_circular_color, null, false, component);
  }

  public static ItemProductCircularColorBinding bind(@NonNull View view) {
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
  public static ItemProductCircularColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductCircularColorBinding)bind(component, view, R.layout.item_product_circular_color);
  }
}
