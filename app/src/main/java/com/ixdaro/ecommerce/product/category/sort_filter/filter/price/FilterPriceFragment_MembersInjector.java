/*
 * Sets FilterPriceFragment's gson field from a Dagger provider. This has to happen before
 * onCreateView, which parses the price ranges with it.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPriceFragment_MembersInjector implements MembersInjector<FilterPriceFragment> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public FilterPriceFragment_MembersInjector(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FilterPriceFragment> create(Provider<com.google.gson.Gson> gsonProvider) {
    return new FilterPriceFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(FilterPriceFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so gson has to stay a non-private lateinit property.
   */
  public static void injectGson(FilterPriceFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
