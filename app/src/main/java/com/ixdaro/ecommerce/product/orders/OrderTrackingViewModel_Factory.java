/*
 * Builds an OrderTrackingViewModel for Dagger from five constructor dependencies: the order
 * listing repository, the add-to-cart use case, Firebase, Branch analytics and Facebook analytics.
 * It then writes Gson into the view model's BaseViewModel field. OrderListingRepository_Factory
 * also asks for the use case, so the view model can reach the use case both directly and through
 * the repository.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModel_Factory implements Factory<OrderTrackingViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.orders.OrderListingRepository> orderListingRepositoryProvider;

  /**
   * This is the same binding the repository takes. The two are one object only if the binding is
   * scoped, so any state kept in the use case may not be shared between them.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider;

  private final Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public OrderTrackingViewModel_Factory(Provider<com.ixdaro.ecommerce.product.orders.OrderListingRepository> orderListingRepositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.orderListingRepositoryProvider = orderListingRepositoryProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.firebaseProvider = firebaseProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OrderTrackingViewModel get() {
    // All five providers are asked on every get, in argument order. A provider that throws stops
    // the build before any view model is returned.
    OrderTrackingViewModel instance = newInstance(orderListingRepositoryProvider.get(), addV2ProductToCartUsecaseProvider.get(), firebaseProvider.get(), branchAnalyticsProvider.get(), facebookAnalyticsProvider.get());
    // Gson arrives after construction, so the view model's constructor and init code run without
    // it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static OrderTrackingViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.orders.OrderListingRepository> orderListingRepositoryProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider, Provider<com.ixdaro.ecommerce.product.branch.BranchAnalytics> branchAnalyticsProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new OrderTrackingViewModel_Factory(orderListingRepositoryProvider, addV2ProductToCartUsecaseProvider, firebaseProvider, branchAnalyticsProvider, facebookAnalyticsProvider, gsonProvider);
  }

  /**
   * Argument order matches the constructor. Gson is not among the arguments and is set only by
   * get.
   */
  public static OrderTrackingViewModel newInstance(com.ixdaro.ecommerce.product.orders.OrderListingRepository orderListingRepository, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase, com.ixdaro.ecommerce.common.firebase.Firebase firebase, com.ixdaro.ecommerce.product.branch.BranchAnalytics branchAnalytics, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    return new OrderTrackingViewModel(orderListingRepository, addV2ProductToCartUsecase, firebase, branchAnalytics, facebookAnalytics);
  }
}
