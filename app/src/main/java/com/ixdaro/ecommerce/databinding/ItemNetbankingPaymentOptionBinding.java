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

public abstract class ItemNetbankingPaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView paymentMethodText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView netBankingRecyclerView;

  @NonNull
  public final android.view.View layoutWhatsappUpdates;

  @NonNull
  public final android.widget.Spinner otherBanksSpinner;

  @NonNull
  public final android.widget.Button payButton;

  protected ItemNetbankingPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView paymentMethodText,
      androidx.recyclerview.widget.RecyclerView netBankingRecyclerView,
      android.view.View layoutWhatsappUpdates,
      android.widget.Spinner otherBanksSpinner,
      android.widget.Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentMethodText = paymentMethodText;
    this.netBankingRecyclerView = netBankingRecyclerView;
    this.layoutWhatsappUpdates = layoutWhatsappUpdates;
    this.otherBanksSpinner = otherBanksSpinner;
    this.payButton = payButton;
  }

  @NonNull
  public static ItemNetbankingPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_netbanking_payment_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemNetbankingPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNetbankingPaymentOptionBinding>inflateInternal(inflater, R.layout.item_netbanking_payment_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNetbankingPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_netbanking_payment_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemNetbankingPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNetbankingPaymentOptionBinding>inflateInternal(inflater, R.layout.item_netbanking_payment_option, null, false, component);
  }

  public static ItemNetbankingPaymentOptionBinding bind(@NonNull View view) {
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
  public static ItemNetbankingPaymentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNetbankingPaymentOptionBinding)bind(component, view, R.layout.item_netbanking_payment_option);
  }
}
