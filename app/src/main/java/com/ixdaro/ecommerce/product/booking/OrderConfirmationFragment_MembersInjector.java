/*
 * Fills seven fields of an existing OrderConfirmationFragment: the image loader, Gson, Facebook
 * analytics, the remote data store, the cart use case, and two adapters, one for cart items and
 * one for gamification contests. create keeps one Provider per field. injectMembers takes a value
 * from each and passes it to a matching static setter that writes the field directly. Each field
 * stays unset until injectMembers runs, so the fragment must request injection before it uses any
 * of them.
 */
package com.ixdaro.ecommerce.product.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmationFragment_MembersInjector implements MembersInjector<OrderConfirmationFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Kept as a Provider like the others, so the analytics object is obtained only when
   * injectMembers runs.
   */
  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  /**
   * The cart adapter comes from a Provider, so the fragment receives a ready-made adapter instead
   * of creating one. Whether two fragments share it depends on what that provider returns.
   */
  private final Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> mAdapterProvider;

  private final Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider;

  /**
   * Providers are stored here, not values; nothing is fetched until injectMembers runs.
   */
  public OrderConfirmationFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> mAdapterProvider, Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.gsonProvider = gsonProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.gamificationContestAdapterProvider = gamificationContestAdapterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, the interface callers use.
   */
  public static MembersInjector<OrderConfirmationFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartAdapter> mAdapterProvider, Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider) {
    return new OrderConfirmationFragment_MembersInjector(imageLoaderProvider, gsonProvider, facebookAnalyticsProvider, v2RemoteDataStoreProvider, getCartUseCaseProvider, mAdapterProvider, gamificationContestAdapterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationFragment instance) {
    // Fields are set in the order they are declared. If a provider throws, the fields after it
    // stay unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectGetCartUseCase(instance, getCartUseCaseProvider.get());
    // Each call asks the adapter providers again, so a fragment injected a second time gets
    // whatever adapters they hand out at that point.
    injectMAdapter(instance, mAdapterProvider.get());
    injectGamificationContestAdapter(instance, gamificationContestAdapterProvider.get());
  }

  /**
   * The static setters write each field directly and can also be called alone, for instance to
   * give one field a test value.
   */
  public static void injectImageLoader(OrderConfirmationFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectGson(OrderConfirmationFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectFacebookAnalytics(OrderConfirmationFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectV2RemoteDataStore(OrderConfirmationFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectGetCartUseCase(OrderConfirmationFragment instance, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase) {
    instance.getCartUseCase = getCartUseCase;
  }

  public static void injectMAdapter(OrderConfirmationFragment instance, com.ixdaro.ecommerce.product.cart2.CartAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Same direct write for the contest adapter, the last field that injectMembers sets.
   */
  public static void injectGamificationContestAdapter(OrderConfirmationFragment instance, com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter gamificationContestAdapter) {
    instance.gamificationContestAdapter = gamificationContestAdapter;
  }
}
