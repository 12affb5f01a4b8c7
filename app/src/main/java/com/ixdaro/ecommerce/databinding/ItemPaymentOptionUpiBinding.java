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

public abstract class ItemPaymentOptionUpiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView paymentMethodText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView upiRecyclerView;

  @NonNull
  public final android.view.View disablePayNowButtonView;

  @NonNull
  public final android.widget.Button payNowButton;

  protected ItemPaymentOptionUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView paymentMethodText,
      androidx.recyclerview.widget.RecyclerView upiRecyclerView,
      android.view.View disablePayNowButtonView,
      android.widget.Button payNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodText = paymentMethodText;
    this.upiRecyclerView = upiRecyclerView;
    this.disablePayNowButtonView = disablePayNowButtonView;
    this.payNowButton = payNowButton;
  }

  @NonNull
  public static ItemPaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_option_upi, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentOptionUpiBinding>inflateInternal(inflater, R.layout.item_payment_option_upi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_payment_option_upi, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPaymentOptionUpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentOptionUpiBinding>inflateInternal(inflater, R.layout.item_payment_option_upi, null, false, component);
  }

  public static ItemPaymentOptionUpiBinding bind(@NonNull View view) {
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
  public static ItemPaymentOptionUpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentOptionUpiBinding)bind(component, view, R.layout.item_payment_option_upi);
  }
}
