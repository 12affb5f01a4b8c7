/*
 * Fills the two injected fields of a ShareShareFragment, the Glide image loader and the
 * looks-share presenter. The constructor or create keeps one provider per dependency. Each
 * injectMembers call pulls a fresh value from each provider and writes it through the matching
 * static inject method. Those static methods can also be called on their own to set one field
 * without a provider.
 */
package com.ixdaro.ecommerce.product.share;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareShareFragment_MembersInjector implements MembersInjector<ShareShareFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter> looksSharePresenterProvider;

  public ShareShareFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter> looksSharePresenterProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.looksSharePresenterProvider = looksSharePresenterProvider;
  }

  public static MembersInjector<ShareShareFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter> looksSharePresenterProvider) {
    return new ShareShareFragment_MembersInjector(imageLoaderGlideProvider, looksSharePresenterProvider);
  }

  @Override
  public void injectMembers(ShareShareFragment instance) {
    // Fields are set in this order, so if the first provider throws, the presenter field is left
    // as it was.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectLooksSharePresenter(instance, looksSharePresenterProvider.get());
  }

  public static void injectImageLoaderGlide(ShareShareFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // Assigns the field directly, so it has to be visible from this package rather than private.
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectLooksSharePresenter(ShareShareFragment instance, com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter looksSharePresenter) {
    instance.looksSharePresenter = looksSharePresenter;
  }
}
