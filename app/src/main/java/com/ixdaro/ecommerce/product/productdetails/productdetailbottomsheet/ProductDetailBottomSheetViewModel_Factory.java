/*
 * Builds the product-detail bottom sheet view model from a single repository provider. Each get()
 * asks that provider once and passes the repository to the constructor through newInstance. create
 * wraps a provider in a new factory.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailBottomSheetViewModel_Factory implements Factory<ProductDetailBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository> repositoryProvider;

  public ProductDetailBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductDetailBottomSheetViewModel get() {
    // No field injection follows construction here, unlike factories for view models that need
    // Gson set afterwards.
    return newInstance(repositoryProvider.get());
  }

  public static ProductDetailBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository> repositoryProvider) {
    return new ProductDetailBottomSheetViewModel_Factory(repositoryProvider);
  }

  public static ProductDetailBottomSheetViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository repository) {
    return new ProductDetailBottomSheetViewModel(repository);
  }
}
