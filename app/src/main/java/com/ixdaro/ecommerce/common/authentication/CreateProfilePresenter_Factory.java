/*
 * Dagger factory that builds a CreateProfilePresenter: get() passes its four providers to
 * newInstance, which resolves each one and calls the constructor.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfilePresenter_Factory implements Factory<CreateProfilePresenter> {
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private Provider<BranchAnalytics> branchAnalyticsProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  @Override
  public CreateProfilePresenter get() {
    // Nothing is cached here, so every get() call builds a new presenter.
    return newInstance(sharedPreferencesManagerProvider, facebookAnalyticsProvider, branchAnalyticsProvider, v2RemoteDataStoreProvider);
  }

  public static CreateProfilePresenter newInstance(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<BranchAnalytics> branchAnalyticsProvider,
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    // Each provider is resolved once per presenter, left to right (shared preferences, Facebook
    // analytics, Branch analytics, then the remote store), and the results go into the constructor
    // in that same positional order.
    return new CreateProfilePresenter(sharedPreferencesManagerProvider.get(), facebookAnalyticsProvider.get(), branchAnalyticsProvider.get(), v2RemoteDataStoreProvider.get());
  }
}
