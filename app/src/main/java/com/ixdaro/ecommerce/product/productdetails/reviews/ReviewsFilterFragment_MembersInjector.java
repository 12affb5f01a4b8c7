/*
 * Member injector for ReviewsFilterFragment. injectMembers asks the held Provider for a
 * ReviewsFilterViewModel and assigns it to the fragment's viewModel field.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFilterFragment_MembersInjector implements MembersInjector<ReviewsFilterFragment> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel> viewModelProvider;

  public ReviewsFilterFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ReviewsFilterFragment> create(Provider<com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel> viewModelProvider) {
    return new ReviewsFilterFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReviewsFilterFragment instance) {
    // ReviewsFilterViewModel_Factory.get builds a new view model on each call, so if that factory
    // backs this Provider, each injection yields a fresh instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ReviewsFilterFragment instance, com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
