/*
 * Builds the partnership-coupon bottom sheet repository from one remote data store provider, which
 * is held from construction onward. Each get() asks that provider for a store and passes it
 * through newInstance to the repository's constructor. create is a static way to build the same
 * factory.
 */
package com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnershipCouponBottomSheetRepository_Factory implements Factory<PartnershipCouponBottomSheetRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PartnershipCouponBottomSheetRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public PartnershipCouponBottomSheetRepository get() {
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static PartnershipCouponBottomSheetRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PartnershipCouponBottomSheetRepository_Factory(v2RemoteDataStoreProvider);
  }

  /**
   * Builds the repository straight from a store the caller already holds, with no provider lookup.
   */
  public static PartnershipCouponBottomSheetRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new PartnershipCouponBottomSheetRepository(v2RemoteDataStore);
  }
}
