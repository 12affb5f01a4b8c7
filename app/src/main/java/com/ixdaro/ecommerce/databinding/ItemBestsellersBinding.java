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

public abstract class ItemBestsellersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView productDescText;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productNameText;

  @NonNull
  public final android.widget.TextView shadesAvailableText;

  @NonNull
  public final android.widget.TextView tvProductMRP;

  @NonNull
  public final android.widget.TextView tvProductOfferedPrice;

  protected ItemBestsellersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView productDescText,
      android.widget.ImageView productImage,
      android.widget.TextView productNameText,
      android.widget.TextView shadesAvailableText,
      android.widget.TextView tvProductMRP,
      android.widget.TextView tvProductOfferedPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productDescText = productDescText;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.shadesAvailableText = shadesAvailableText;
    this.tvProductMRP = tvProductMRP;
    this.tvProductOfferedPrice = tvProductOfferedPrice;
  }

  @NonNull
  public static ItemBestsellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bestsellers, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBestsellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBestsellersBinding>inflateInternal(inflater, R.layout.item_bestsellers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBestsellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bestsellers, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBestsellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBestsellersBinding>inflateInternal(inflater, R.layout.item_bestsellers, null, false, component);
  }

  public static ItemBestsellersBinding bind(@NonNull View view) {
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
  public static ItemBestsellersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBestsellersBinding)bind(component, view, R.layout.item_bestsellers);
  }
}
