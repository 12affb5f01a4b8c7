/*
 * Fills the skin analyser result fragment's imageLoader field from a provider after the fragment
 * exists. The component calls injectMembers, which reads one loader from the provider and passes
 * it to the static injectImageLoader, which writes the field.
 */
package com.ixdaro.ecommerce.skinanalyser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkinAnalyserResultFragment_MembersInjector implements MembersInjector<SkinAnalyserResultFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public SkinAnalyserResultFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SkinAnalyserResultFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new SkinAnalyserResultFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SkinAnalyserResultFragment instance) {
    // The provider is read on every call, so whether each injection gets a new or a shared loader
    // depends on how the provider is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SkinAnalyserResultFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
