/*
 * Fills ContestRewardsFragment's image loader, Branch deep-link receiver and Gson fields from the
 * providers held since construction. injectMembers pulls one value from each provider when it runs
 * and routes it through the matching static setter. Each setter writes a single field directly and
 * can be called alone, for instance to set one dependency by hand.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestRewardsFragment_MembersInjector implements MembersInjector<ContestRewardsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ContestRewardsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ContestRewardsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ContestRewardsFragment_MembersInjector(imageLoaderProvider, branchDeepLinkReceiverProvider, gsonProvider);
  }

  /**
   * Order is image loader, deep-link receiver, then Gson, one get() per provider per call; an
   * exception from a provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(ContestRewardsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectImageLoader(ContestRewardsFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBranchDeepLinkReceiver(ContestRewardsFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  /**
   * Plain field write; the fragment's gson field must be visible to this package for it to
   * compile.
   */
  public static void injectGson(ContestRewardsFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
