/*
 * Sets the add-to-cart use case field of an OrdersFragment through Dagger members injection,
 * asking the provider each time injectMembers runs.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  public OrdersFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
  }

  public static MembersInjector<OrdersFragment> create(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    return new OrdersFragment_MembersInjector(addV2ProductToCartUsecaseProvider);
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    // The same use case binding also feeds OrderListingRepository and OrderTrackingViewModel; they
    // share one object only if the binding is scoped.
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
  }

  /**
   * Writes the field directly and can be called alone.
   */
  public static void injectAddV2ProductToCartUsecase(OrdersFragment instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }
}
