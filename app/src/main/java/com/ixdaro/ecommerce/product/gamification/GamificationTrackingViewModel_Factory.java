/*
 * Assembles GamificationTrackingViewModel from three providers. The repository and the shared
 * preferences manager go into the constructor. Gson is set afterwards through BaseViewModel's
 * members injector. get() therefore returns an object whose Gson was assigned only after its
 * constructor had finished, so constructor-time code cannot use it.
 */
package com.ixdaro.ecommerce.product.gamification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationTrackingViewModel_Factory implements Factory<GamificationTrackingViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public GamificationTrackingViewModel_Factory(Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.gamificationTrackingRepositoryProvider = gamificationTrackingRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GamificationTrackingViewModel get() {
    // The providers are read in constructor parameter order: repository first, then preferences.
    GamificationTrackingViewModel instance = newInstance(gamificationTrackingRepositoryProvider.get(), mPrefsProvider.get());
    // Runs after construction. If Gson were used during the constructor or init blocks, it would
    // not yet be set.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static GamificationTrackingViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new GamificationTrackingViewModel_Factory(gamificationTrackingRepositoryProvider, mPrefsProvider, gsonProvider);
  }

  /**
   * Takes only the two constructor arguments. Gson is not set on this path.
   */
  public static GamificationTrackingViewModel newInstance(com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository gamificationTrackingRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new GamificationTrackingViewModel(gamificationTrackingRepository, mPrefs);
  }
}
