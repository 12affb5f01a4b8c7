/*
 * Sets the injected imageLoader field of an existing SkinAnalyserFragment. injectMembers resolves
 * the image loader provider on every call and hands the value to the static injectImageLoader,
 * which assigns the field directly. That method can also be called alone.
 */
package com.ixdaro.ecommerce.skinanalyser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkinAnalyserFragment_MembersInjector implements MembersInjector<SkinAnalyserFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public SkinAnalyserFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SkinAnalyserFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new SkinAnalyserFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SkinAnalyserFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SkinAnalyserFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
