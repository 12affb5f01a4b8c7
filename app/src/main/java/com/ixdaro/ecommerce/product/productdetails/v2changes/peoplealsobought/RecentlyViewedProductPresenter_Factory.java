/*
 * Creates a RecentlyViewedProductPresenter for Dagger from seven providers. They cover the v2
 * add-to-cart use case, preferences, the remote data store, Gson, the user database, remote config
 * and Facebook analytics. get() forwards the stored providers to the static
 * createRecentlyViewedProductPresenter, which takes the values and calls the constructor. Other
 * code can call that static method directly with its own providers.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;
import com.ixdaro.ecommerce.userdb.UserDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedProductPresenter_Factory implements Factory<RecentlyViewedProductPresenter> {
  private Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<Gson> gsonProvider;

  private Provider<UserDatabase> userDatabaseProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  @Override
  public RecentlyViewedProductPresenter get() {
    return createRecentlyViewedProductPresenter(addV2ProductToCartUsecaseProvider, sharedPreferencesManagerProvider, v2RemoteDataStoreProvider, gsonProvider, userDatabaseProvider, firebaseRemoteConfigProvider, facebookAnalyticsProvider);
  }

  public static RecentlyViewedProductPresenter createRecentlyViewedProductPresenter(
      Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<Gson> gsonProvider,
      Provider<UserDatabase> userDatabaseProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    // Each value is taken from its provider at the moment the presenter is built, and the
    // arguments follow the constructor's parameter order. A new dependency therefore needs a
    // field, a parameter here and a position in this call.
    return new RecentlyViewedProductPresenter(addV2ProductToCartUsecaseProvider.get(), sharedPreferencesManagerProvider.get(), v2RemoteDataStoreProvider.get(), gsonProvider.get(), userDatabaseProvider.get(), firebaseRemoteConfigProvider.get(), facebookAnalyticsProvider.get(), addV2ProductToCartUsecaseProvider.get());
  }
}
