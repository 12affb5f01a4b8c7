package com.ixdaro.ecommerce.product.search.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchViewModel_Factory implements Factory<ProductSearchViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider;

  public ProductSearchViewModel_Factory(Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider) {
    this.productSearchRepositoryProvider = productSearchRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public ProductSearchViewModel get() {
    return newInstance(productSearchRepositoryProvider.get(), mPrefsProvider.get(), cartUseCaseProvider.get());
  }

  public static ProductSearchViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository> productSearchRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> cartUseCaseProvider) {
    return new ProductSearchViewModel_Factory(productSearchRepositoryProvider, mPrefsProvider, cartUseCaseProvider);
  }

  public static ProductSearchViewModel newInstance(com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository productSearchRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase cartUseCase) {
    return new ProductSearchViewModel(productSearchRepository, mPrefs, cartUseCase);
  }
}
