/*
 * Dagger members injector that sets the fragment's imageLoaderGlide field from its provider. The
 * field is written directly, so it stays unset until injectMembers runs on the instance.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleEastSaveAddressFragment_MembersInjector implements MembersInjector<MiddleEastSaveAddressFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public MiddleEastSaveAddressFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<MiddleEastSaveAddressFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new MiddleEastSaveAddressFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(MiddleEastSaveAddressFragment instance) {
    // A value is taken from the provider on each injection, so its lifetime follows the provider's
    // scope.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(MiddleEastSaveAddressFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
