/*
 * Builds a PromoCodeViewModel in two steps. First the repository and remote config go to its
 * constructor through newInstance. Then Gson is written into a field that BaseViewModel's injector
 * sets. Because Gson arrives only after construction, nothing run by the view model's constructor
 * can use it yet.
 */
package com.ixdaro.ecommerce.product.cart2.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeViewModel_Factory implements Factory<PromoCodeViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PromoCodeViewModel_Factory(Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.promoCodeRepoProvider = promoCodeRepoProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PromoCodeViewModel get() {
    // newInstance does not set Gson. Code that calls newInstance directly gets a view model
    // without Gson unless it calls injectGson itself.
    PromoCodeViewModel instance = newInstance(promoCodeRepoProvider.get(), firebaseRemoteConfigProvider.get());
    // Field injection has to follow construction. The instance is returned only after this step,
    // so callers of get() always receive it with Gson set.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PromoCodeViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PromoCodeViewModel_Factory(promoCodeRepoProvider, firebaseRemoteConfigProvider, gsonProvider);
  }

  public static PromoCodeViewModel newInstance(com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo promoCodeRepo, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    return new PromoCodeViewModel(promoCodeRepo, firebaseRemoteConfig);
  }
}
