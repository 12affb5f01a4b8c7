package com.ixdaro.ecommerce.product.cart2.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public PromoCodeViewModel_Factory(Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.promoCodeRepoProvider = promoCodeRepoProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public PromoCodeViewModel get() {
    return newInstance(promoCodeRepoProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static PromoCodeViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new PromoCodeViewModel_Factory(promoCodeRepoProvider, firebaseRemoteConfigProvider);
  }

  public static PromoCodeViewModel newInstance(com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo promoCodeRepo, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    return new PromoCodeViewModel(promoCodeRepo, firebaseRemoteConfig);
  }
}
