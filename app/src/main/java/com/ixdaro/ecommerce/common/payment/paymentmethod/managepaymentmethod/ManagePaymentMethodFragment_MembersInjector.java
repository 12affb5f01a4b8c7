/*
 * Sets the single ImageLoaderGlide field of an existing ManagePaymentMethodFragment. injectMembers
 * takes a fresh value from the Provider on every call and passes it to the static setter, which
 * writes the field directly. Calling injectMembers twice therefore replaces the loader the
 * fragment already holds.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagePaymentMethodFragment_MembersInjector implements MembersInjector<ManagePaymentMethodFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ManagePaymentMethodFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ManagePaymentMethodFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ManagePaymentMethodFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ManagePaymentMethodFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(ManagePaymentMethodFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
