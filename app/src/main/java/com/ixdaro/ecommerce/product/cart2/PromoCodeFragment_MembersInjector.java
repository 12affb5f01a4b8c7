/*
 * Fills three fields of a PromoCodeFragment that already exists: its presenter, the cart use case
 * and the image loader. injectMembers resolves each Provider once and hands each value to a static
 * setter that writes straight into the fragment's field. The fragment's code can rely on these
 * three fields only after injectMembers has run on that instance.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeFragment_MembersInjector implements MembersInjector<PromoCodeFragment> {
  private final Provider<com.ixdaro.ecommerce.product.cart2.PromoCodePresenter> promoCodePresenterProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public PromoCodeFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.cart2.PromoCodePresenter> promoCodePresenterProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.promoCodePresenterProvider = promoCodePresenterProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<PromoCodeFragment> create(Provider<com.ixdaro.ecommerce.product.cart2.PromoCodePresenter> promoCodePresenterProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new PromoCodeFragment_MembersInjector(promoCodePresenterProvider, cartUseCaseProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(PromoCodeFragment instance) {
    // The order is presenter, then cart use case, then image loader. Each Provider is asked again
    // on every call, so injecting the same fragment twice replaces all three values.
    injectPromoCodePresenter(instance, promoCodePresenterProvider.get());
    injectCartUseCase(instance, cartUseCaseProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without building the injector
   * or any Provider.
   */
  public static void injectPromoCodePresenter(PromoCodeFragment instance, com.ixdaro.ecommerce.product.cart2.PromoCodePresenter promoCodePresenter) {
    instance.promoCodePresenter = promoCodePresenter;
  }

  public static void injectCartUseCase(PromoCodeFragment instance, com.ixdaro.ecommerce.domain.GetCartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }

  public static void injectImageLoaderGlide(PromoCodeFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
