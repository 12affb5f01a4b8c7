/*
 * Supplies VerticalCheckoutViewModel instances to Dagger from four providers: the checkout
 * repository, SharedPreferencesManager, the app's remote-config wrapper and GetCartUseCase. create
 * only stores the providers. Each get reads one value from every provider and passes them through
 * newInstance to the constructor. Both this view model and VerticalCheckoutRepository take a
 * GetCartUseCase, so each injection asks the GetCartUseCase provider once for each of them.
 */
package com.ixdaro.ecommerce.product.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalCheckoutViewModel_Factory implements Factory<VerticalCheckoutViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository> verticalCheckoutRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  /**
   * This is the app's own wrapper in common.utility.remoteconfig, not the Firebase SDK class that
   * has the same simple name.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  public VerticalCheckoutViewModel_Factory(Provider<com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository> verticalCheckoutRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider) {
    this.verticalCheckoutRepositoryProvider = verticalCheckoutRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
  }

  @Override
  public VerticalCheckoutViewModel get() {
    // The arguments follow the constructor's parameter order. All four types differ, so putting
    // two in the wrong order would fail to compile and could not silently swap values.
    return newInstance(verticalCheckoutRepositoryProvider.get(), mPrefsProvider.get(), firebaseRemoteConfigProvider.get(), getCartUseCaseProvider.get());
  }

  public static VerticalCheckoutViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository> verticalCheckoutRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider) {
    return new VerticalCheckoutViewModel_Factory(verticalCheckoutRepositoryProvider, mPrefsProvider, firebaseRemoteConfigProvider, getCartUseCaseProvider);
  }

  /**
   * Every call builds a separate view model, and nothing here keeps one alive or reuses it.
   */
  public static VerticalCheckoutViewModel newInstance(com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository verticalCheckoutRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase) {
    return new VerticalCheckoutViewModel(verticalCheckoutRepository, mPrefs, firebaseRemoteConfig, getCartUseCase);
  }
}
