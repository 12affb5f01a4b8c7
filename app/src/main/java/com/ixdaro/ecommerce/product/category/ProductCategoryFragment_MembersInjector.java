/*
 * Fills the image loader and child presenter fields of a ProductCategoryFragment that already
 * exists. injectMembers resolves each Provider once and passes the values to two static setters
 * that assign the fields directly. The fragment can use its presenter only after this has run. The
 * injector keeps nothing but the two Provider references.
 */
package com.ixdaro.ecommerce.product.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryFragment_MembersInjector implements MembersInjector<ProductCategoryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter> productCategoryChildPresenterProvider;

  public ProductCategoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter> productCategoryChildPresenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.productCategoryChildPresenterProvider = productCategoryChildPresenterProvider;
  }

  public static MembersInjector<ProductCategoryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter> productCategoryChildPresenterProvider) {
    return new ProductCategoryFragment_MembersInjector(imageLoaderProvider, productCategoryChildPresenterProvider);
  }

  @Override
  public void injectMembers(ProductCategoryFragment instance) {
    // The image loader is injected before the presenter. A repeated call asks both Providers again
    // and overwrites the earlier values.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectProductCategoryChildPresenter(instance, productCategoryChildPresenterProvider.get());
  }

  public static void injectImageLoader(ProductCategoryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Static, so a caller holding a ready presenter can set it without a Provider. No checks are
   * made before the assignment.
   */
  public static void injectProductCategoryChildPresenter(ProductCategoryFragment instance, com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter productCategoryChildPresenter) {
    instance.productCategoryChildPresenter = productCategoryChildPresenter;
  }
}
