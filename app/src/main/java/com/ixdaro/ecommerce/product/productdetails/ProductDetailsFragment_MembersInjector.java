/*
 * Fills the product page's injected fields as a Dagger MembersInjector. It holds one Provider per
 * dependency, and injectMembers takes a value from each with get() and assigns it through the
 * matching static inject method. The static methods can also set a single field on their own.
 * Direct field writes work because Kotlin lateinit properties expose their backing field with the
 * property's visibility. firebaseRemoteConfig is among them; the fragment reads it in
 * onProductLoaded but does not declare it itself.
 */
package com.ixdaro.ecommerce.product.productdetails;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsAdapter;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProductDetailsPresenter> productDetailsPresenterProvider;

  private final Provider<ProductReviewsAdapter> productReviewsAdapterProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public ProductDetailsFragment_MembersInjector(Provider<ImageLoaderGlide> imageLoaderGlideProvider,
      Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider,
      Provider<UserDatabase> userDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<ProductDetailsPresenter> productDetailsPresenterProvider,
      Provider<ProductReviewsAdapter> productReviewsAdapterProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.gsonProvider = gsonProvider;
    this.productDetailsPresenterProvider = productDetailsPresenterProvider;
    this.productReviewsAdapterProvider = productReviewsAdapterProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProductDetailsFragment> create(
      Provider<ImageLoaderGlide> imageLoaderGlideProvider,
      Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider,
      Provider<UserDatabase> userDatabaseProvider, Provider<Gson> gsonProvider,
      Provider<ProductDetailsPresenter> productDetailsPresenterProvider,
      Provider<ProductReviewsAdapter> productReviewsAdapterProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new ProductDetailsFragment_MembersInjector(imageLoaderGlideProvider, branchDeepLinkReceiverProvider, userDatabaseProvider, gsonProvider, productDetailsPresenterProvider, productReviewsAdapterProvider, facebookAnalyticsProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // Each call asks every provider once. Whether get() returns a new or a shared object depends
    // on how that dependency is bound, not on this class.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectGson(instance, gsonProvider.get());
    injectProductDetailsPresenter(instance, productDetailsPresenterProvider.get());
    injectProductReviewsAdapter(instance, productReviewsAdapterProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    // The presenter is assigned by this point, so a caller that injects first can use it right
    // after this method returns, as onCreate does.
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Each static helper writes exactly one field and does no null check, so passing null leaves
   * that field null.
   */
  public static void injectImageLoaderGlide(ProductDetailsFragment instance,
      ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectBranchDeepLinkReceiver(ProductDetailsFragment instance,
      BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectUserDatabase(ProductDetailsFragment instance, UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }

  public static void injectGson(ProductDetailsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectProductDetailsPresenter(ProductDetailsFragment instance,
      ProductDetailsPresenter productDetailsPresenter) {
    instance.productDetailsPresenter = productDetailsPresenter;
  }

  public static void injectProductReviewsAdapter(ProductDetailsFragment instance,
      ProductReviewsAdapter productReviewsAdapter) {
    instance.productReviewsAdapter = productReviewsAdapter;
  }

  public static void injectFacebookAnalytics(ProductDetailsFragment instance,
      FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectFirebaseRemoteConfig(ProductDetailsFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
