/*
 * Member injector for ProductListingOfSubCategoryFragment. It holds Providers for the image loader
 * and the app repository, and injectMembers writes one value from each into the mImageLoader and
 * mAppRepository fields.
 */
package com.ixdaro.ecommerce.product.productdetails.subcategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingOfSubCategoryFragment_MembersInjector implements MembersInjector<ProductListingOfSubCategoryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider;

  /**
   * The repository reaches the fragment as a field rather than a constructor argument, so it is
   * unset until injection runs.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> mAppRepositoryProvider;

  public ProductListingOfSubCategoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> mAppRepositoryProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  public static MembersInjector<ProductListingOfSubCategoryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> mAppRepositoryProvider) {
    return new ProductListingOfSubCategoryFragment_MembersInjector(mImageLoaderProvider, mAppRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductListingOfSubCategoryFragment instance) {
    // The loader is set first and the repository second; neither assignment reads the other field.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppRepository(instance, mAppRepositoryProvider.get());
  }

  public static void injectMImageLoader(ProductListingOfSubCategoryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Static direct write of the repository field, usable with any repository instance.
   */
  public static void injectMAppRepository(ProductListingOfSubCategoryFragment instance, com.ixdaro.ecommerce.common.data.AppRepository mAppRepository) {
    instance.mAppRepository = mAppRepository;
  }
}
