/*
 * Builds a ManagePaymentMethodViewModel from a shared-preferences manager and a
 * PaymentMethodRepository, then writes a Gson into the field it inherits from BaseViewModel. get()
 * asks all three Providers on every call, so it returns a new view model each time. newInstance
 * runs only the constructor step and leaves Gson unset.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagePaymentMethodViewModel_Factory implements Factory<ManagePaymentMethodViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ManagePaymentMethodViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ManagePaymentMethodViewModel get() {
    // The preferences manager comes before the repository here, which is the reverse of
    // PaymentMethodViewModel's constructor, so the two factories cannot share one argument order.
    ManagePaymentMethodViewModel instance = newInstance(sharedPreferencesManagerProvider.get(), paymentMethodRepositoryProvider.get());
    // Gson is assigned after construction, so the view model's constructor cannot read it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ManagePaymentMethodViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ManagePaymentMethodViewModel_Factory(sharedPreferencesManagerProvider, paymentMethodRepositoryProvider, gsonProvider);
  }

  public static ManagePaymentMethodViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager, com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository paymentMethodRepository) {
    return new ManagePaymentMethodViewModel(sharedPreferencesManager, paymentMethodRepository);
  }
}
