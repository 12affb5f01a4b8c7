/*
 * Fills the injected branchDeepLinkReceiver field of a ScratchCardActivity that already exists,
 * because the system creates activities and they take no constructor arguments. injectMembers asks
 * the provider for a receiver on each call and hands it to the static
 * injectBranchDeepLinkReceiver, which writes the field directly. That static method can also be
 * used on its own.
 */
package com.ixdaro.ecommerce.scratchcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScratchCardActivity_MembersInjector implements MembersInjector<ScratchCardActivity> {
  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  public ScratchCardActivity_MembersInjector(Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
  }

  public static MembersInjector<ScratchCardActivity> create(Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    return new ScratchCardActivity_MembersInjector(branchDeepLinkReceiverProvider);
  }

  @Override
  public void injectMembers(ScratchCardActivity instance) {
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
  }

  public static void injectBranchDeepLinkReceiver(ScratchCardActivity instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }
}
