/*
 * Sets three fields of an OffersFragment through Dagger members injection: the image loader, the
 * remote config and the Branch deep link receiver. The fragment is created elsewhere, and each
 * field gets its value only when injectMembers, or the matching static method, runs on it.
 */
package com.ixdaro.ecommerce.product.offers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersFragment_MembersInjector implements MembersInjector<OffersFragment> {
  /**
   * Providers are held rather than instances, so every injectMembers call asks each one again.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  public OffersFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
  }

  public static MembersInjector<OffersFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> mImageLoaderProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    return new OffersFragment_MembersInjector(mImageLoaderProvider, remoteConfigProvider, branchDeepLinkReceiverProvider);
  }

  @Override
  public void injectMembers(OffersFragment instance) {
    // Assignment runs in the order image loader, remote config, then deep link receiver. If a
    // later provider throws, the earlier fields are already set on the fragment.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
  }

  /**
   * Each static method writes one field directly, so that field must be reachable from this
   * package.
   */
  public static void injectMImageLoader(OffersFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectRemoteConfig(OffersFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectBranchDeepLinkReceiver(OffersFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }
}
