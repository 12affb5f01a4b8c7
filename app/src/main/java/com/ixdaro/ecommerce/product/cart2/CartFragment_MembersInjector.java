/*
 * Sets the six injected fields of a CartFragment: its view model, the bag adapter, an image
 * loader, Facebook analytics, the remote config wrapper and a Gson instance stored in
 * gsonForWidget. The constructor and create keep one provider per field without calling it. Each
 * injectMembers call asks every provider for a value once, in field order, and hands it to the
 * matching static setter. The setters write straight into the fragment's fields, which must
 * therefore be visible to this package, and each can be called alone to set a single field.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider;

  private final Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> cartAdapterProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.google.gson.Gson> gsonForWidgetProvider;

  /**
   * Only stores the providers. No value is created before injectMembers runs.
   */
  public CartFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> cartAdapterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonForWidgetProvider) {
    this.cartViewModelProvider = cartViewModelProvider;
    this.cartAdapterProvider = cartAdapterProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonForWidgetProvider = gsonForWidgetProvider;
  }

  /**
   * Static factory that forwards to the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CartFragment> create(Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> cartAdapterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonForWidgetProvider) {
    return new CartFragment_MembersInjector(cartViewModelProvider, cartAdapterProvider, imageLoaderGlideProvider, facebookAnalyticsProvider, firebaseRemoteConfigProvider, gsonForWidgetProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Values are fetched in declaration order, and none of them is checked, so a null from a
    // provider is written into the field as null.
    injectCartViewModel(instance, cartViewModelProvider.get());
    injectCartAdapter(instance, cartAdapterProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    // Calling injectMembers again on the same fragment replaces all six fields with new provider
    // values.
    injectGsonForWidget(instance, gsonForWidgetProvider.get());
  }

  public static void injectCartViewModel(CartFragment instance, com.ixdaro.ecommerce.product.cart2.CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }

  public static void injectCartAdapter(CartFragment instance, com.ixdaro.ecommerce.product.cart2.CartAdapter cartAdapter) {
    instance.cartAdapter = cartAdapter;
  }

  public static void injectImageLoaderGlide(CartFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFacebookAnalytics(CartFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectFirebaseRemoteConfig(CartFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectGsonForWidget(CartFragment instance, com.google.gson.Gson gsonForWidget) {
    instance.gsonForWidget = gsonForWidget;
  }
}
