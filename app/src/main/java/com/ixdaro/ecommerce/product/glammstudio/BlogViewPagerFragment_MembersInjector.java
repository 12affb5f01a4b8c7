/*
 * Sets the single image loader field of a BlogViewPagerFragment, with one provider read per
 * injectMembers call.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogViewPagerFragment_MembersInjector implements MembersInjector<BlogViewPagerFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public BlogViewPagerFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BlogViewPagerFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new BlogViewPagerFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BlogViewPagerFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * A direct assignment that overwrites any earlier value; the field must be visible from this
   * package.
   */
  public static void injectImageLoader(BlogViewPagerFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
