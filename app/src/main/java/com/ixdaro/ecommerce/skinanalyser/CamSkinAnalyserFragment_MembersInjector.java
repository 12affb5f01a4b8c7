/*
 * Sets the injected imageLoaderGlide field of an existing CamSkinAnalyserFragment. injectMembers
 * resolves the provider on every call and passes the loader to the static injectImageLoaderGlide,
 * which writes the field directly. That static method can also set the field without a provider.
 */
package com.ixdaro.ecommerce.skinanalyser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CamSkinAnalyserFragment_MembersInjector implements MembersInjector<CamSkinAnalyserFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public CamSkinAnalyserFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<CamSkinAnalyserFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new CamSkinAnalyserFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(CamSkinAnalyserFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(CamSkinAnalyserFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
