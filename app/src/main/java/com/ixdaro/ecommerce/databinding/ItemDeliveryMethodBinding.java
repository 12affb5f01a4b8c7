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

public abstract class ItemDeliveryMethodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox deliveryCheck;

  @NonNull
  public final android.widget.TextView deliveryCostText;

  @NonNull
  public final android.widget.TextView deliveryTypeText;

  @NonNull
  public final android.widget.TextView estimatedDateText;

  protected ItemDeliveryMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox deliveryCheck,
      android.widget.TextView deliveryCostText,
      android.widget.TextView deliveryTypeText,
      android.widget.TextView estimatedDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryCheck = deliveryCheck;
    this.deliveryCostText = deliveryCostText;
    this.deliveryTypeText = deliveryTypeText;
    this.estimatedDateText = estimatedDateText;
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_delivery_method, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryMethodBinding>inflateInternal(inflater, R.layout.item_delivery_method, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_delivery_method, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryMethodBinding>inflateInternal(inflater, R.layout.item_delivery_method, null, false, component);
  }

  public static ItemDeliveryMethodBinding bind(@NonNull View view) {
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
  public static ItemDeliveryMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliveryMethodBinding)bind(component, view, R.layout.item_delivery_method);
  }
}
