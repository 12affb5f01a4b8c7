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

public abstract class ItemPaymentTotalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView inclusiveTaxesText;

  @NonNull
  public final android.view.View lineAboveService;

  protected ItemPaymentTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView descriptionText,
      android.widget.TextView inclusiveTaxesText,
      android.view.View lineAboveService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.inclusiveTaxesText = inclusiveTaxesText;
    this.lineAboveService = lineAboveService;
  }

  @NonNull
  public static ItemPaymentTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_total, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentTotalBinding>inflateInternal(inflater, R.layout.item_payment_total, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_total, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentTotalBinding>inflateInternal(inflater, R.layout.item_payment_total, null, false, component);
  }

  public static ItemPaymentTotalBinding bind(@NonNull View view) {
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
  public static ItemPaymentTotalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentTotalBinding)bind(component, view, R.layout.item_payment_total);
  }
}
