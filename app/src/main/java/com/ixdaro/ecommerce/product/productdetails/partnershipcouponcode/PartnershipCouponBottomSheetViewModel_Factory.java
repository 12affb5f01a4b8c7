package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnershipCouponBottomSheetViewModel_Factory implements Factory<PartnershipCouponBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider;

  public PartnershipCouponBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PartnershipCouponBottomSheetViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PartnershipCouponBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository> repositoryProvider) {
    return new PartnershipCouponBottomSheetViewModel_Factory(repositoryProvider);
  }

  public static PartnershipCouponBottomSheetViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository repository) {
    return new PartnershipCouponBottomSheetViewModel(repository);
  }
}
