/*
 * Builds FrequentlyBoughtProductBottomSheetViewModel instances for Dagger. get() resolves a
 * FrequentlyBoughtProductBottomSheetRepository and an AddV2ProductToCartUsecase and passes them to
 * newInstance, which calls the view model constructor. The view model therefore holds the use case
 * directly and also through the repository, which receives its own copies from
 * FrequentlyBoughtProductBottomSheetRepository_Factory.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlyBoughtProductBottomSheetViewModel_Factory implements Factory<FrequentlyBoughtProductBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository> repositoryProvider;

  /**
   * Resolved apart from the repository's use-case Providers, so the view model's use case is the
   * same object as the repository's only when the binding is scoped.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  public FrequentlyBoughtProductBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
  }

  @Override
  public FrequentlyBoughtProductBottomSheetViewModel get() {
    // The repository is resolved before the use case, in constructor-argument order.
    return newInstance(repositoryProvider.get(), addV2ProductToCartUsecaseProvider.get());
  }

  public static FrequentlyBoughtProductBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    return new FrequentlyBoughtProductBottomSheetViewModel_Factory(repositoryProvider, addV2ProductToCartUsecaseProvider);
  }

  public static FrequentlyBoughtProductBottomSheetViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository repository, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    // Argument order must match the view model constructor: repository first, use case second.
    return new FrequentlyBoughtProductBottomSheetViewModel(repository, addV2ProductToCartUsecase);
  }
}
