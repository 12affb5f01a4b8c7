/*
 * Injects four fields into an existing BlogCategoryFragment: a V2BlogCategoryPresenter, the image
 * loader, the Branch deep link receiver and Gson. injectMembers fetches one value from each
 * provider and calls the static setters in the order the providers are declared. Each setter is a
 * plain assignment, so a second injectMembers call overwrites all four fields. Gson here lands
 * directly on the fragment's own field, not through the BaseViewModel injector.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogCategoryFragment_MembersInjector implements MembersInjector<BlogCategoryFragment> {
  /**
   * The provider's type, V2BlogCategoryPresenter, decides what object ends up in the fragment's
   * glammStudioPresenter field.
   */
  private final Provider<com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter> glammStudioPresenterProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only stores the providers. Nothing is fetched or assigned until injectMembers.
   */
  public BlogCategoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter> glammStudioPresenterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.glammStudioPresenterProvider = glammStudioPresenterProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BlogCategoryFragment> create(Provider<com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter> glammStudioPresenterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BlogCategoryFragment_MembersInjector(glammStudioPresenterProvider, imageLoaderGlideProvider, branchDeepLinkReceiverProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BlogCategoryFragment instance) {
    // The presenter is assigned first. If a provider throws partway through, the fields after it
    // are left as they were.
    injectGlammStudioPresenter(instance, glammStudioPresenterProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Direct field write with no null check; the field must not be private for this to compile.
   */
  public static void injectGlammStudioPresenter(BlogCategoryFragment instance, com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter glammStudioPresenter) {
    instance.glammStudioPresenter = glammStudioPresenter;
  }

  public static void injectImageLoaderGlide(BlogCategoryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectBranchDeepLinkReceiver(BlogCategoryFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  /**
   * Replaces any Gson already on the fragment.
   */
  public static void injectGson(BlogCategoryFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
