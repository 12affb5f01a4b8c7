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

public abstract class ItemPaymentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.view.View lineAboveService;

  @NonNull
  public final android.view.View lineBelowService;

  @NonNull
  public final android.widget.TextView shippingDescriptionText;

  @NonNull
  public final android.widget.ImageView shippingInfoIcon;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView txtShippingCharge;

  protected ItemPaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView descriptionText,
      android.view.View lineAboveService,
      android.view.View lineBelowService,
      android.widget.TextView shippingDescriptionText,
      android.widget.ImageView shippingInfoIcon,
      android.widget.TextView tvAmount,
      android.widget.TextView tvDescription,
      android.widget.TextView txtShippingCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.lineAboveService = lineAboveService;
    this.lineBelowService = lineBelowService;
    this.shippingDescriptionText = shippingDescriptionText;
    this.shippingInfoIcon = shippingInfoIcon;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.txtShippingCharge = txtShippingCharge;
  }

  @NonNull
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_summary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentSummaryBinding>inflateInternal(inflater, R.layout.item_payment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_summary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentSummaryBinding>inflateInternal(inflater, R.layout.item_payment_summary, null, false, component);
  }

  public static ItemPaymentSummaryBinding bind(@NonNull View view) {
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
  public static ItemPaymentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentSummaryBinding)bind(component, view, R.layout.item_payment_summary);
  }
}
