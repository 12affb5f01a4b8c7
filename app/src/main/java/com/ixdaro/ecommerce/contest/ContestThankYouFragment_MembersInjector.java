/*
 * Sets ContestThankYouFragment's two injected fields, an image loader and a Branch deep-link
 * receiver, from providers kept since construction. injectMembers fetches a value from each
 * provider on every call and hands it to its static setter. The setters can also be used on their
 * own.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestThankYouFragment_MembersInjector implements MembersInjector<ContestThankYouFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  public ContestThankYouFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
  }

  public static MembersInjector<ContestThankYouFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    return new ContestThankYouFragment_MembersInjector(imageLoaderProvider, branchDeepLinkReceiverProvider);
  }

  /**
   * Image loader first, then deep-link receiver; each provider is asked once per call, so a
   * throwing first provider leaves both fields unset.
   */
  @Override
  public void injectMembers(ContestThankYouFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
  }

  public static void injectImageLoader(ContestThankYouFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBranchDeepLinkReceiver(ContestThankYouFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }
}
