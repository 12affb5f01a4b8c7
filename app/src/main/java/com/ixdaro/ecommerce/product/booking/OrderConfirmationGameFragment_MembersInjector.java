/*
 * Fills seven fields of an existing OrderConfirmationGameFragment: two ImageLoaderGlide fields,
 * Facebook analytics, the cart use case, the gamification contest adapter, the remote data store
 * and a share repository. create keeps one Provider per field. injectMembers takes a value from
 * each in declaration order and passes it to a matching static setter that writes the field
 * directly. Compared with the order confirmation fragment's injector, it sets no Gson field or
 * cart adapter and adds the share repository.
 */
package com.ixdaro.ecommerce.product.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmationGameFragment_MembersInjector implements MembersInjector<OrderConfirmationGameFragment> {
  /**
   * One of two ImageLoaderGlide providers; this one feeds the imageLoader field.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider;

  /**
   * Feeds the separate imageLoaderGlide field. Whether both fields end up holding the same loader
   * depends on what the two providers return.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  /**
   * The two image loader providers are separate arguments, so a caller wiring this by hand must
   * pass one for each, possibly the same one twice.
   */
  public OrderConfirmationGameFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
    this.gamificationContestAdapterProvider = gamificationContestAdapterProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.baseShareRepositoryProvider = baseShareRepositoryProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<OrderConfirmationGameFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider, Provider<com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter> gamificationContestAdapterProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> baseShareRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new OrderConfirmationGameFragment_MembersInjector(imageLoaderProvider, facebookAnalyticsProvider, getCartUseCaseProvider, gamificationContestAdapterProvider, v2RemoteDataStoreProvider, baseShareRepositoryProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationGameFragment instance) {
    // Set in declaration order. If a provider throws, the fields after it stay unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectGetCartUseCase(instance, getCartUseCaseProvider.get());
    injectGamificationContestAdapter(instance, gamificationContestAdapterProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    // The share repository is the one field this fragment gets that the OrderConfirmationFragment
    // injector does not provide.
    injectBaseShareRepository(instance, baseShareRepositoryProvider.get());
    // Asks the second image loader provider, in a separate get call from the one at the start of
    // this method.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoader(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFacebookAnalytics(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectGetCartUseCase(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase) {
    instance.getCartUseCase = getCartUseCase;
  }

  /**
   * The contest adapter comes from its provider each time injectMembers runs, instead of being
   * built by the fragment.
   */
  public static void injectGamificationContestAdapter(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter gamificationContestAdapter) {
    instance.gamificationContestAdapter = gamificationContestAdapter;
  }

  public static void injectV2RemoteDataStore(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  /**
   * Direct field write that can be used alone to put a stub share repository into a fragment under
   * test.
   */
  public static void injectBaseShareRepository(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.common.share.BaseShareRepository baseShareRepository) {
    instance.baseShareRepository = baseShareRepository;
  }

  /**
   * Writes only imageLoaderGlide; imageLoader is set by injectImageLoader.
   */
  public static void injectImageLoaderGlide(OrderConfirmationGameFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
