/*
 * Builds BundleProductShadeSelectionViewModel instances for Dagger. get() resolves one
 * BundleProductShadeSelectionRepository, which comes from
 * BundleProductShadeSelectionRepository_Factory or whatever else is bound to that type, and passes
 * it to newInstance, which calls the view model constructor.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleProductShadeSelectionViewModel_Factory implements Factory<BundleProductShadeSelectionViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository> repositoryProvider;

  public BundleProductShadeSelectionViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BundleProductShadeSelectionViewModel get() {
    // Each call resolves the repository again, so two view models share one repository only if the
    // repository binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static BundleProductShadeSelectionViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository> repositoryProvider) {
    return new BundleProductShadeSelectionViewModel_Factory(repositoryProvider);
  }

  public static BundleProductShadeSelectionViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository repository) {
    // Lets a caller that already holds a repository create the view model without a Provider.
    return new BundleProductShadeSelectionViewModel(repository);
  }
}
