/*
 * Fills the four dependency fields of an existing PaymentMethodFragment instead of passing them to
 * a constructor. The four Providers are stored when the injector is built. injectMembers asks each
 * Provider for a value and hands it to a static setter, which writes the matching fragment field
 * directly. Nothing is cached here: every injectMembers call asks all four Providers again, so
 * whether two fragments share one CartViewModel depends on how that Provider is scoped.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentMethodFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  /**
   * The constructor only stores the Providers; no value is requested until injectMembers runs, so
   * building the injector has no side effects on the dependencies.
   */
  public PaymentMethodFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.cartViewModelProvider = cartViewModelProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<PaymentMethodFragment> create(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.product.cart2.CartViewModel> cartViewModelProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new PaymentMethodFragment_MembersInjector(appRepositoryProvider, cartViewModelProvider, gsonProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(PaymentMethodFragment instance) {
    // Fields are set in declaration order, and each value is fetched right before its own write,
    // so a Provider that throws leaves the fields after it unset.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectCartViewModel(instance, cartViewModelProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * The static setters assign package-visible fields directly, so they work without any Provider
   * and can set a single field alone.
   */
  public static void injectAppRepository(PaymentMethodFragment instance, com.ixdaro.ecommerce.common.data.AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectCartViewModel(PaymentMethodFragment instance, com.ixdaro.ecommerce.product.cart2.CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }

  public static void injectGson(PaymentMethodFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageLoaderGlide(PaymentMethodFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
