/*
 * Builds ReviewsFilterViewModel with its no-argument constructor and then sets the gson field it
 * inherits from BaseViewModel, so each get() returns a new instance.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsFilterViewModel_Factory implements Factory<ReviewsFilterViewModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public ReviewsFilterViewModel_Factory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReviewsFilterViewModel get() {
    ReviewsFilterViewModel instance = newInstance();
    // Assigned after construction, so the constructor cannot use gson.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ReviewsFilterViewModel_Factory create(Provider<com.google.gson.Gson> gsonProvider) {
    return new ReviewsFilterViewModel_Factory(gsonProvider);
  }

  public static ReviewsFilterViewModel newInstance() {
    return new ReviewsFilterViewModel();
  }
}
