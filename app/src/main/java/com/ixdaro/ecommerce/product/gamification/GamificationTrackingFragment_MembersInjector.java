/*
 * Sets three fields on an existing GamificationTrackingFragment: the image loader, the Branch deep
 * link receiver and the share repository. Nothing here constructs the fragment; the caller passes
 * in an instance. injectMembers takes one value from each provider and hands it to the matching
 * static method, always in that fixed order. Each static method is a single field assignment, so
 * it can also be used to set one field alone.
 */
package com.ixdaro.ecommerce.product.gamification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamificationTrackingFragment_MembersInjector implements MembersInjector<GamificationTrackingFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider;

  /**
   * The constructor only stores the providers. No value is fetched until injectMembers runs.
   */
  public GamificationTrackingFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.baseShareRepositoryProvider = baseShareRepositoryProvider;
  }

  public static MembersInjector<GamificationTrackingFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider) {
    return new GamificationTrackingFragment_MembersInjector(imageLoaderGlideProvider, branchDeepLinkReceiverProvider, baseShareRepositoryProvider);
  }

  @Override
  public void injectMembers(GamificationTrackingFragment instance) {
    // The fields are written one after another. If a provider's get() throws, the fields after it
    // keep their earlier values.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectBaseShareRepository(instance, baseShareRepositoryProvider.get());
  }

  public static void injectImageLoaderGlide(GamificationTrackingFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  /**
   * Replaces any receiver set before, so calling injectMembers again overwrites all three fields.
   */
  public static void injectBranchDeepLinkReceiver(GamificationTrackingFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectBaseShareRepository(GamificationTrackingFragment instance, com.ixdaro.ecommerce.common.share.BaseShareRepository baseShareRepository) {
    instance.baseShareRepository = baseShareRepository;
  }
}
