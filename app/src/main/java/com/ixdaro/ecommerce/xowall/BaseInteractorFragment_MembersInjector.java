/*
 * Writes four dependencies into a BaseInteractorFragment. create stores one Provider for each, and
 * injectMembers reads them in turn and passes each value to its static inject method, which
 * assigns the fragment's field directly. The fields stay unset until injectMembers runs. Because
 * they are written from this package, they cannot be private on the fragment.
 */
package com.ixdaro.ecommerce.xowall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInteractorFragment_MembersInjector implements MembersInjector<BaseInteractorFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches the dependencies
   * afresh.
   */
  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  public BaseInteractorFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  public static MembersInjector<BaseInteractorFragment> create(Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    return new BaseInteractorFragment_MembersInjector(branchDeepLinkReceiverProvider, gsonProvider, imageLoaderGlideProvider, facebookAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseInteractorFragment instance) {
    // Order follows the declarations. If one get throws, the fields before it are already written
    // and the rest keep their old values.
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
  }

  /**
   * Static, so a single field can be set without building the injector; the value is assigned with
   * no null check.
   */
  public static void injectBranchDeepLinkReceiver(BaseInteractorFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectGson(BaseInteractorFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageLoaderGlide(BaseInteractorFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFacebookAnalytics(BaseInteractorFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }
}
