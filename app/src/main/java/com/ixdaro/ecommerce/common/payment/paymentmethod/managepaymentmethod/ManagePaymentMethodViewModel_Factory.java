package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagePaymentMethodViewModel_Factory implements Factory<ManagePaymentMethodViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider;

  public ManagePaymentMethodViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
  }

  @Override
  public ManagePaymentMethodViewModel get() {
    return newInstance(sharedPreferencesManagerProvider.get(), paymentMethodRepositoryProvider.get());
  }

  public static ManagePaymentMethodViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider) {
    return new ManagePaymentMethodViewModel_Factory(sharedPreferencesManagerProvider, paymentMethodRepositoryProvider);
  }

  public static ManagePaymentMethodViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager, com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository paymentMethodRepository) {
    return new ManagePaymentMethodViewModel(sharedPreferencesManager, paymentMethodRepository);
  }
}
