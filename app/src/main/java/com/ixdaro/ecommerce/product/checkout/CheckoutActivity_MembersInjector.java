/*
 * Fills CheckoutActivity's facebookAnalytics and mPresenter fields from Dagger providers, reading
 * each provider once every time injectMembers runs. The static inject methods each write a single
 * field directly, so both fields must be non-private on the activity.
 */
package com.ixdaro.ecommerce.product.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.product.checkout.CheckoutPresenter> mPresenterProvider;

  public CheckoutActivity_MembersInjector(Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.product.checkout.CheckoutPresenter> mPresenterProvider) {
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.product.checkout.CheckoutPresenter> mPresenterProvider) {
    // create only wraps the providers; nothing is read from them until injectMembers.
    return new CheckoutActivity_MembersInjector(facebookAnalyticsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Analytics is set before the presenter, and neither write reads the other field.
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectFacebookAnalytics(CheckoutActivity instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectMPresenter(CheckoutActivity instance, com.ixdaro.ecommerce.product.checkout.CheckoutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
