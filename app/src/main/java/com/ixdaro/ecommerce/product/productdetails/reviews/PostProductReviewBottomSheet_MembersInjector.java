/*
 * Fills three fields of the post-review bottom sheet: image loader, app repository and presenter.
 * The providers are set at construction. injectMembers asks each provider once and writes the
 * results in a fixed order: loader, repository, presenter. Each static setter assigns one field on
 * its own, so the fields can also be set separately with values already in hand.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostProductReviewBottomSheet_MembersInjector implements MembersInjector<PostProductReviewBottomSheet> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter> mPresenterProvider;

  public PostProductReviewBottomSheet_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter> mPresenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostProductReviewBottomSheet> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter> mPresenterProvider) {
    return new PostProductReviewBottomSheet_MembersInjector(imageLoaderProvider, appRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PostProductReviewBottomSheet instance) {
    // Each provider is called here, so a fresh injection may give new instances, depending on the
    // binding. The presenter is set last, after the loader and repository.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Plain field writes: the sheet must not read any of these three fields before injection has
   * run.
   */
  public static void injectImageLoader(PostProductReviewBottomSheet instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppRepository(PostProductReviewBottomSheet instance, com.ixdaro.ecommerce.common.data.AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  /**
   * The field keeps its m-prefixed name, so the setter is named injectMPresenter to match.
   */
  public static void injectMPresenter(PostProductReviewBottomSheet instance, com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
