/*
 * Builds ProductDetailsPresenter instances for Dagger by constructor injection. The factory keeps
 * seven Providers, one for each constructor argument. Each get() call resolves all of them and
 * passes the results to newInstance, which runs the presenter constructor. create() builds the
 * factory from the Providers, and newInstance() lets a caller that already holds the seven values
 * skip them. The presenter's firebaseRemoteConfig field is set by
 * ProductDetailsPresenter_MembersInjector, not by this factory.
 */
package com.ixdaro.ecommerce.product.productdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  /**
   * The Providers are only read inside get(), so whether the presenter receives a shared or a
   * fresh object depends on how each one is bound in the graph.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRCProvider;

  private final Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductUsecaseProvider;

  /**
   * Only stores the Providers. Nothing is resolved until get() runs, so building the factory never
   * builds any dependency.
   */
  public ProductDetailsPresenter_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRCProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductUsecaseProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.firebaseRCProvider = firebaseRCProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.addProductUsecaseProvider = addProductUsecaseProvider;
  }

  @Override
  public ProductDetailsPresenter get() {
    // The Providers are called left to right in constructor-argument order, and if one of them
    // throws, no presenter is created. firebaseRCProvider feeds the constructor, and the members
    // injector resolves the same type again for the field.
    return newInstance(mPrefsProvider.get(), gsonProvider.get(), facebookAnalyticsProvider.get(), firebaseRCProvider.get(), branchAnalyticsProvider.get(), v2RemoteDataStoreProvider.get(), addProductUsecaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It keeps the same argument order, which must
   * match the constructor of ProductDetailsPresenter.
   */
  public static ProductDetailsPresenter_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRCProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductUsecaseProvider) {
    return new ProductDetailsPresenter_Factory(mPrefsProvider, gsonProvider, facebookAnalyticsProvider, firebaseRCProvider, branchAnalyticsProvider, v2RemoteDataStoreProvider, addProductUsecaseProvider);
  }

  /**
   * Calls the constructor with values that are already resolved and does no field injection. A
   * presenter made only through this method gets its firebaseRemoteConfig field from
   * injectFirebaseRemoteConfig, not from here.
   */
  public static ProductDetailsPresenter newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.google.gson.Gson gson, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRC, com.ixdaro.ecommerce.product.branch.BranchAnalytics branchAnalytics, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addProductUsecase) {
    return new ProductDetailsPresenter(mPrefs, gson, facebookAnalytics, firebaseRC, branchAnalytics, v2RemoteDataStore, addProductUsecase);
  }
}
