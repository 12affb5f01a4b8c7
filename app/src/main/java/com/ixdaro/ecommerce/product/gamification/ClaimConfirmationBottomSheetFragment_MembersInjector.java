/*
 * Fills the image loader and remote config fields of a ClaimConfirmationBottomSheetFragment that
 * has already been created. injectMembers reads each provider once per call and assigns the image
 * loader first, then the remote config. The static inject methods let a caller set either field on
 * its own. The fields are assigned directly, so they must be visible from this package.
 */
package com.ixdaro.ecommerce.product.gamification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimConfirmationBottomSheetFragment_MembersInjector implements MembersInjector<ClaimConfirmationBottomSheetFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public ClaimConfirmationBottomSheetFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ClaimConfirmationBottomSheetFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    return new ClaimConfirmationBottomSheetFragment_MembersInjector(imageLoaderProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ClaimConfirmationBottomSheetFragment instance) {
    // The providers are asked again on every call, so injecting the same fragment twice may store
    // different objects, depending on how the providers are scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * A plain assignment with no null check, so whatever is passed in, null included, is stored as
   * is.
   */
  public static void injectImageLoader(ClaimConfirmationBottomSheetFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Overwrites any remote config already on the fragment.
   */
  public static void injectRemoteConfig(ClaimConfirmationBottomSheetFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
