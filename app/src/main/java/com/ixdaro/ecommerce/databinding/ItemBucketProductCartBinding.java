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

public abstract class ItemBucketProductCartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addToBagText;

  @NonNull
  public final android.widget.TextView averageRatingText;

  @NonNull
  public final android.widget.TextView discountPercentText;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.TextView offeredPriceText;

  @NonNull
  public final android.widget.ImageView productFlagImage;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView ratingCountText;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  protected ItemBucketProductCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addToBagText,
      android.widget.TextView averageRatingText,
      android.widget.TextView discountPercentText,
      android.widget.LinearLayout mainLayout,
      android.widget.TextView offeredPriceText,
      android.widget.ImageView productFlagImage,
      android.widget.ImageView productImage,
      android.widget.TextView ratingCountText,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductOfferedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBagText = addToBagText;
    this.averageRatingText = averageRatingText;
    this.discountPercentText = discountPercentText;
    this.mainLayout = mainLayout;
    this.offeredPriceText = offeredPriceText;
    this.productFlagImage = productFlagImage;
    this.productImage = productImage;
    this.ratingCountText = ratingCountText;
    this.rootLayout = rootLayout;
    this.tvProductMRP = tvProductMRP;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
  }

  @NonNull
  public static ItemBucketProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bucket_product_cart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBucketProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBucketProductCartBinding>inflateInternal(inflater, R.layout.item_bucket_product_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBucketProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bucket_product_cart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBucketProductCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBucketProductCartBinding>inflateInternal(inflater, R.layout.item_bucket_product_cart, null, false, component);
  }

  public static ItemBucketProductCartBinding bind(@NonNull View view) {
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
  public static ItemBucketProductCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBucketProductCartBinding)bind(component, view, R.layout.item_bucket_product_cart);
  }
}
