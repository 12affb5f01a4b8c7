/*
 * Sets the imageLoaderGlide field of a SkinPreferenceFragment through Dagger members injection.
 * The field gets its value only when injectMembers or injectImageLoaderGlide is called on the
 * fragment.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkinPreferenceFragment_MembersInjector implements MembersInjector<SkinPreferenceFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public SkinPreferenceFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<SkinPreferenceFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new SkinPreferenceFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(SkinPreferenceFragment instance) {
    // Asks the provider on every call; whether the loader is shared depends on its binding's
    // scope.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(SkinPreferenceFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // A direct field write, so the field must be reachable from this package.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
