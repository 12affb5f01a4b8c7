/*
 * Fills the reviews parent fragment's view model, adapter and image loader fields. The three
 * providers are taken at construction, and each is asked once per injectMembers call, with results
 * written in that order. The static setters each assign one field from a value the caller holds,
 * bypassing the providers.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductReviewsParentFragment_MembersInjector implements MembersInjector<ProductReviewsParentFragment> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel> viewModelProvider;

  private final Provider<ProductReviewsAdapter> adapterProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ProductReviewsParentFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel> viewModelProvider,
      Provider<ProductReviewsAdapter> adapterProvider,
      Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProductReviewsParentFragment> create(Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel> viewModelProvider,
      Provider<ProductReviewsAdapter> adapterProvider,
      Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ProductReviewsParentFragment_MembersInjector(viewModelProvider, adapterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProductReviewsParentFragment instance) {
    // The view model is written first. The order matters only if a provider's result depends on
    // another, since each write is an independent field assignment.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct writes to the fragment's lateinit fields: until they run, reading any of them throws.
   */
  public static void injectViewModel(ProductReviewsParentFragment instance, com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(ProductReviewsParentFragment instance, ProductReviewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(ProductReviewsParentFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
