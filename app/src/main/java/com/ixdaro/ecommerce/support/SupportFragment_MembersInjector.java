/*
 * Fills two fields of the support fragment from providers: the image loader and the remote config
 * object. injectMembers reads each provider once per call and writes the image loader first, then
 * the remote config. Each write goes through its own static method, so a single field can be set
 * on its own.
 */
package com.ixdaro.ecommerce.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  /**
   * Both providers are held unresolved until injectMembers runs.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public SupportFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<SupportFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new SupportFragment_MembersInjector(imageLoaderProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    // Runs only if the first write succeeded; a throwing provider above leaves this field
    // untouched.
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectImageLoader(SupportFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFirebaseRemoteConfig(SupportFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
