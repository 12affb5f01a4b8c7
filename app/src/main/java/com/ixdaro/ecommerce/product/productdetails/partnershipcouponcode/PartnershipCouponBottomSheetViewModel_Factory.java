/*
 * Builds the partnership-coupon bottom sheet view model in two steps. First the constructor runs
 * with a repository taken from its provider. Then a Gson taken from the second provider is written
 * into the instance through BaseViewModel_MembersInjector. Because of that order, the view model
 * holds the repository from the start, but it has no Gson until construction has finished.
 */
package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnershipCouponBottomSheetViewModel_Factory implements Factory<PartnershipCouponBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PartnershipCouponBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PartnershipCouponBottomSheetViewModel get() {
    // Any code in the view model's constructor or initializers runs before the next line sets
    // Gson, so it must not read that field.
    PartnershipCouponBottomSheetViewModel instance = newInstance(repositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PartnershipCouponBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PartnershipCouponBottomSheetViewModel_Factory(repositoryProvider, gsonProvider);
  }

  /**
   * Only constructs the object: a view model from here has no Gson set until injectGson is called
   * on it, as get() does.
   */
  public static PartnershipCouponBottomSheetViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository repository) {
    return new PartnershipCouponBottomSheetViewModel(repository);
  }
}
