/*
 * Sets the one image-loader field of an XoStudioHostFragment from its Provider when injectMembers
 * is called. The constructor and create only store the Provider, so no loader is fetched until
 * injection.
 */
package com.ixdaro.ecommerce.xostudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XoStudioHostFragment_MembersInjector implements MembersInjector<XoStudioHostFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public XoStudioHostFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<XoStudioHostFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new XoStudioHostFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(XoStudioHostFragment instance) {
    // A new get call on each injection, so injecting the same fragment twice replaces the field
    // with whatever the Provider returns at that time.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(XoStudioHostFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
