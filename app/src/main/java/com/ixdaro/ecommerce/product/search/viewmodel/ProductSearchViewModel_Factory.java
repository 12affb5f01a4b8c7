/*
 * Builds ProductSearchViewModel instances for Dagger in two steps. First it injects the search
 * repository, the shared preferences manager and the add-to-cart use case through the constructor,
 * then it injects the remote config into a field. get runs both steps on every call and returns a
 * new, fully injected view model. newInstance runs only the first step, so a view model built
 * through it has no remote config until injectFirebaseRemoteConfig is called.
 */
package com.ixdaro.ecommerce.product.search.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchViewModel_Factory implements Factory<ProductSearchViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public ProductSearchViewModel_Factory(Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.productSearchRepositoryProvider = productSearchRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public ProductSearchViewModel get() {
    // Each provider is asked once per get, in constructor parameter order.
    ProductSearchViewModel instance = newInstance(productSearchRepositoryProvider.get(), mPrefsProvider.get(), cartUseCaseProvider.get());
    // Runs after the constructor returns, so code in the view model's constructor or initializers
    // cannot yet use firebaseRemoteConfig; only later calls see it.
    ProductSearchViewModel_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    return instance;
  }

  public static ProductSearchViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new ProductSearchViewModel_Factory(productSearchRepositoryProvider, mPrefsProvider, cartUseCaseProvider, firebaseRemoteConfigProvider);
  }

  public static ProductSearchViewModel newInstance(com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository productSearchRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase cartUseCase) {
    return new ProductSearchViewModel(productSearchRepository, mPrefs, cartUseCase);
  }
}
