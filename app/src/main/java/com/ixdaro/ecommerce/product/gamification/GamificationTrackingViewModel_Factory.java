package com.ixdaro.ecommerce.product.gamification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationTrackingViewModel_Factory implements Factory<GamificationTrackingViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public GamificationTrackingViewModel_Factory(Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.gamificationTrackingRepositoryProvider = gamificationTrackingRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public GamificationTrackingViewModel get() {
    return newInstance(gamificationTrackingRepositoryProvider.get(), mPrefsProvider.get());
  }

  public static GamificationTrackingViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository> gamificationTrackingRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new GamificationTrackingViewModel_Factory(gamificationTrackingRepositoryProvider, mPrefsProvider);
  }

  public static GamificationTrackingViewModel newInstance(com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository gamificationTrackingRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new GamificationTrackingViewModel(gamificationTrackingRepository, mPrefs);
  }
}
