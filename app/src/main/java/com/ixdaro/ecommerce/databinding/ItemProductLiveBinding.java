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

public abstract class ItemProductLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.LinearLayout llActionBtn;

  @NonNull
  public final com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding pendingStatusBinding;

  @NonNull
  public final com.ixdaro.ecommerce.product.orders.OrderStatusStepView statusView;

  @NonNull
  public final android.widget.TextView tvDetailFive;

  @NonNull
  public final android.widget.TextView tvDetailFour;

  @NonNull
  public final android.widget.TextView tvDetailOne;

  @NonNull
  public final android.widget.TextView tvDetailThree;

  @NonNull
  public final android.widget.TextView tvDetailTwo;

  @NonNull
  public final android.widget.TextView tvPrimary;

  @NonNull
  public final android.widget.TextView tvSecondary;

  protected ItemProductLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.LinearLayout llActionBtn,
      com.ixdaro.ecommerce.databinding.ItemPendingStatusBinding pendingStatusBinding,
      com.ixdaro.ecommerce.product.orders.OrderStatusStepView statusView,
      android.widget.TextView tvDetailFive,
      android.widget.TextView tvDetailFour,
      android.widget.TextView tvDetailOne,
      android.widget.TextView tvDetailThree,
      android.widget.TextView tvDetailTwo,
      android.widget.TextView tvPrimary,
      android.widget.TextView tvSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llActionBtn = llActionBtn;
    this.pendingStatusBinding = pendingStatusBinding;
    this.statusView = statusView;
    this.tvDetailFive = tvDetailFive;
    this.tvDetailFour = tvDetailFour;
    this.tvDetailOne = tvDetailOne;
    this.tvDetailThree = tvDetailThree;
    this.tvDetailTwo = tvDetailTwo;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @NonNull
  public static ItemProductLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_live, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductLiveBinding>inflateInternal(inflater, R.layout.item_product_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_product_live, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProductLiveBinding>inflateInternal(inflater, R.layout.item_product_live, null, false, component);
  }

  public static ItemProductLiveBinding bind(@NonNull View view) {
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
  public static ItemProductLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductLiveBinding)bind(component, view, R.layout.item_product_live);
  }
}
