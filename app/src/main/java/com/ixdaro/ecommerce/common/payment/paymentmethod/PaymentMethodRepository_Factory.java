/*
 * Builds PaymentMethodRepository instances through its constructor, using a remote data store and
 * a shared-preferences manager that each come from their own Provider. create wraps the two
 * Providers in a factory. get() asks both Providers on every call and passes the results to
 * newInstance, which only calls the constructor. Whether callers share one repository is decided
 * by the scope around this factory, not here.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodRepository_Factory implements Factory<PaymentMethodRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public PaymentMethodRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public PaymentMethodRepository get() {
    // Values are passed in the constructor's order: the remote store first, then the preferences
    // manager.
    return newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static PaymentMethodRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new PaymentMethodRepository_Factory(v2RemoteDataStoreProvider, mPrefsProvider);
  }

  public static PaymentMethodRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new PaymentMethodRepository(v2RemoteDataStore, mPrefs);
  }
}
