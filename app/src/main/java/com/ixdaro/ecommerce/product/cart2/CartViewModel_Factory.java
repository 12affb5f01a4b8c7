/*
 * Builds a CartViewModel for Dagger from eight dependencies. The constructor only stores one
 * Provider per dependency, and nothing is resolved until get() runs. get() asks every Provider for
 * a value and passes the results to newInstance, the one place the CartViewModel constructor is
 * called. create() is a static wrapper around the constructor, and newInstance() can also be
 * called with objects a caller already holds. The factory keeps no state beyond the eight final
 * Provider references.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Each field holds a Provider, not the dependency itself. The factory caches nothing, so whether
   * repeated get() calls share an object depends only on how each Provider is scoped.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider;

  private final Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Only stores the eight Providers. No Provider is called here, so building the factory creates
   * none of the dependencies.
   */
  public CartViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.promoCodeRepoProvider = promoCodeRepoProvider;
    this.firebaseProvider = firebaseProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public CartViewModel get() {
    // Each call resolves all eight Providers again and returns a new CartViewModel, with nothing
    // kept between calls. If one Provider throws, no view model is built.
    return newInstance(mPrefsProvider.get(), addV2ProductToCartUsecaseProvider.get(), promoCodeRepoProvider.get(), firebaseProvider.get(), getCartUseCaseProvider.get(), facebookAnalyticsProvider.get(), branchAnalyticsProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It lets a caller get a factory from
   * Providers without writing new.
   */
  public static CartViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo> promoCodeRepoProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new CartViewModel_Factory(mPrefsProvider, addV2ProductToCartUsecaseProvider, promoCodeRepoProvider, firebaseProvider, getCartUseCaseProvider, facebookAnalyticsProvider, branchAnalyticsProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code that has the objects can build a
   * CartViewModel without any Provider. The values are passed to the constructor unchanged and in
   * the same order.
   */
  public static CartViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase, com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo promoCodeRepo, com.ixdaro.ecommerce.common.firebase.Firebase firebase, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics, com.ixdaro.ecommerce.product.branch.BranchAnalytics branchAnalytics, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    return new CartViewModel(mPrefs, addV2ProductToCartUsecase, promoCodeRepo, firebase, getCartUseCase, facebookAnalytics, branchAnalytics, firebaseRemoteConfig);
  }
}
