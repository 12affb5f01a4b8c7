/*
 * Sets the imageLoader field on a BiteSizedContentDescriptionFragment that already exists. create
 * keeps one Provider. Each injectMembers call takes an ImageLoaderGlide from it and hands it to
 * the static injectImageLoader, which writes the field directly, so the field must be visible from
 * this package. The field stays unset until injectMembers runs.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiteSizedContentDescriptionFragment_MembersInjector implements MembersInjector<BiteSizedContentDescriptionFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public BiteSizedContentDescriptionFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BiteSizedContentDescriptionFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new BiteSizedContentDescriptionFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BiteSizedContentDescriptionFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BiteSizedContentDescriptionFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
