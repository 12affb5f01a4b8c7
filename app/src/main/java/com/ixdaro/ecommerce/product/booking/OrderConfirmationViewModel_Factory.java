/*
 * Builds an OrderConfirmationViewModel with its shared-preferences manager as the only constructor
 * argument. create keeps one Provider, and get takes a value from it on each call. newInstance is
 * the bare constructor call for use without a Provider, and no field is set after construction.
 */
package com.ixdaro.ecommerce.product.booking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmationViewModel_Factory implements Factory<OrderConfirmationViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public OrderConfirmationViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    return newInstance(mPrefsProvider.get());
  }

  public static OrderConfirmationViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new OrderConfirmationViewModel_Factory(mPrefsProvider);
  }

  public static OrderConfirmationViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new OrderConfirmationViewModel(mPrefs);
  }
}
