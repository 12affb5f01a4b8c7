/*
 * Sets the seven injected fields of a CartUpsellBottomFragment: the upsell list adapter, an image
 * loader, the use case that adds products to the cart, the shared preferences manager and three
 * analytics or tracking objects for Firebase, Branch and Facebook. Providers are kept from
 * construction and called only in injectMembers, once per field per call, in the order shown. Each
 * result is written by a static setter straight into the fragment's field, so those fields must be
 * visible to this package.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartUpsellBottomFragment_MembersInjector implements MembersInjector<CartUpsellBottomFragment> {
  private final Provider<com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter> cartUpsellAdapterProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider;

  private final Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * Only stores the seven providers. Nothing is fetched until injectMembers runs, so building an
   * injector costs no dependency creation.
   */
  public CartUpsellBottomFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter> cartUpsellAdapterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    this.cartUpsellAdapterProvider = cartUpsellAdapterProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseProvider = firebaseProvider;
    this.branchProvider = branchProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  /**
   * Static factory that forwards its seven providers to the constructor in the same order and
   * returns the result as a MembersInjector.
   */
  public static MembersInjector<CartUpsellBottomFragment> create(Provider<com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter> cartUpsellAdapterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    return new CartUpsellBottomFragment_MembersInjector(cartUpsellAdapterProvider, imageLoaderGlideProvider, addV2ProductToCartUsecaseProvider, mPrefsProvider, firebaseProvider, branchProvider, facebookAnalyticsProvider);
  }

  @Override
  public void injectMembers(CartUpsellBottomFragment instance) {
    // The setters do not read one another's fields, so the values do not depend on this order.
    // Only the order in which the providers are called follows the list here.
    injectCartUpsellAdapter(instance, cartUpsellAdapterProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    // The add-to-cart use case is taken from its provider like the others. If that provider hands
    // out a new object per get(), each injected fragment gets its own.
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectFirebase(instance, firebaseProvider.get());
    injectBranch(instance, branchProvider.get());
    // Calling injectMembers again on the same fragment replaces every field with new provider
    // values. Nothing here checks for null, so a provider that returns null leaves that field
    // null.
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
  }

  public static void injectCartUpsellAdapter(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter cartUpsellAdapter) {
    instance.cartUpsellAdapter = cartUpsellAdapter;
  }

  public static void injectImageLoaderGlide(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectAddV2ProductToCartUsecase(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }

  /**
   * The setter keeps the fragment's field name mPrefs as it stands and can set that field alone
   * without touching the other six.
   */
  public static void injectMPrefs(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectFirebase(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.common.firebase.Firebase firebase) {
    instance.firebase = firebase;
  }

  public static void injectBranch(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.product.branch.BranchAnalytics branch) {
    instance.branch = branch;
  }

  public static void injectFacebookAnalytics(CartUpsellBottomFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }
}
