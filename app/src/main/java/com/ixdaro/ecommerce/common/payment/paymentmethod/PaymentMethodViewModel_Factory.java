/*
 * Builds a PaymentMethodViewModel in two steps. First, four dependencies go into its constructor.
 * Second, a Gson is written into the field it inherits from BaseViewModel. get() runs both steps
 * on every call and asks all five Providers afresh. newInstance covers only the constructor step.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodsRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PaymentMethodViewModel_Factory(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodsRepositoryProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // Provider values are passed in constructor order: the payment repository, the analytics
    // object, the preferences manager, then the cart use case.
    PaymentMethodViewModel instance = newInstance(paymentMethodsRepositoryProvider.get(), branchAnalyticsProvider.get(), mPrefsProvider.get(), getCartUseCaseProvider.get());
    // Gson is set only after the constructor returns, so code in the PaymentMethodViewModel or
    // BaseViewModel constructor cannot yet see it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PaymentMethodViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> paymentMethodsRepositoryProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PaymentMethodViewModel_Factory(paymentMethodsRepositoryProvider, branchAnalyticsProvider, mPrefsProvider, getCartUseCaseProvider, gsonProvider);
  }

  /**
   * A view model made through this method alone has no Gson until
   * BaseViewModel_MembersInjector.injectGson is called on it.
   */
  public static PaymentMethodViewModel newInstance(com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository paymentMethodsRepository, com.ixdaro.ecommerce.product.branch.BranchAnalytics branchAnalytics, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase) {
    return new PaymentMethodViewModel(paymentMethodsRepository, branchAnalytics, mPrefs, getCartUseCase);
  }
}
