/*
 * Builds PersonalizedPageRepository objects for Dagger from four providers: the V2 remote data
 * store, the add-to-cart use case, the shared preferences manager and the Facebook analytics
 * helper. create wraps the providers, and get() resolves all four on every call. newInstance
 * passes the four values to the repository constructor in that same order.
 */
package com.ixdaro.ecommerce.repository.personalizedpage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizedPageRepository_Factory implements Factory<PersonalizedPageRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  public PersonalizedPageRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.addProductToCartUseCaseProvider = addProductToCartUseCaseProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  @Override
  public PersonalizedPageRepository get() {
    // The providers are asked left to right, so an exception from one stops construction before
    // the later ones are resolved, and no repository is returned.
    return newInstance(v2RemoteDataStoreProvider.get(), addProductToCartUseCaseProvider.get(), mPrefsProvider.get(), facebookAnalyticsProvider.get());
  }

  public static PersonalizedPageRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    return new PersonalizedPageRepository_Factory(v2RemoteDataStoreProvider, addProductToCartUseCaseProvider, mPrefsProvider, facebookAnalyticsProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository without providers. The
   * parameter order mirrors the constructor's.
   */
  public static PersonalizedPageRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addProductToCartUseCase, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    return new PersonalizedPageRepository(v2RemoteDataStore, addProductToCartUseCase, mPrefs, facebookAnalytics);
  }
}
