/*
 * Sets the two injected fields, imageLoaderGlide and branchDeepLinkReceiver, on an existing
 * ScratchCardListingFragment from providers held since construction. injectMembers resolves both
 * providers on every call and hands each value to its own static inject method. Each of those
 * methods writes its field directly, and either can also be called alone to set just that field.
 */
package com.ixdaro.ecommerce.scratchcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScratchCardListingFragment_MembersInjector implements MembersInjector<ScratchCardListingFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  public ScratchCardListingFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
  }

  public static MembersInjector<ScratchCardListingFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    return new ScratchCardListingFragment_MembersInjector(imageLoaderGlideProvider, branchDeepLinkReceiverProvider);
  }

  @Override
  public void injectMembers(ScratchCardListingFragment instance) {
    // The image loader is set first, then the deep link receiver. If the second provider throws,
    // the first field is already set and the second stays uninitialised.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
  }

  public static void injectImageLoaderGlide(ScratchCardListingFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectBranchDeepLinkReceiver(ScratchCardListingFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }
}
