/*
 * Fills the three injected fields of ContestLandingPageFragment (image loader, Branch deep-link
 * receiver and Gson) from providers given at construction. injectMembers asks each provider for a
 * value at the moment it runs and passes it to a static setter. Injecting the same fragment twice
 * therefore fetches values again rather than reusing earlier ones. Each static setter can also be
 * called alone to set a single field.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestLandingPageFragment_MembersInjector implements MembersInjector<ContestLandingPageFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ContestLandingPageFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds the injector exactly as the constructor does, holding the providers without calling
   * them yet.
   */
  public static MembersInjector<ContestLandingPageFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ContestLandingPageFragment_MembersInjector(imageLoaderProvider, branchDeepLinkReceiverProvider, gsonProvider);
  }

  /**
   * Fields are set in the order image loader, deep-link receiver, Gson, and each provider's get()
   * runs once per call. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ContestLandingPageFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the fragment field directly, so the field must stay visible to this package; making it
   * private would break this assignment.
   */
  public static void injectImageLoader(ContestLandingPageFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBranchDeepLinkReceiver(ContestLandingPageFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectGson(ContestLandingPageFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
