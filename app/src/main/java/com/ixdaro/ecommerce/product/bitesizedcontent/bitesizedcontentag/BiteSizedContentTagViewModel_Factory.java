package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagViewModel_Factory implements Factory<BiteSizedContentTagViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider;

  public BiteSizedContentTagViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider) {
    this.biteSizedContentTagRepositoryProvider = biteSizedContentTagRepositoryProvider;
  }

  @Override
  public BiteSizedContentTagViewModel get() {
    return newInstance(biteSizedContentTagRepositoryProvider.get());
  }

  public static BiteSizedContentTagViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider) {
    return new BiteSizedContentTagViewModel_Factory(biteSizedContentTagRepositoryProvider);
  }

  public static BiteSizedContentTagViewModel newInstance(com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository biteSizedContentTagRepository) {
    return new BiteSizedContentTagViewModel(biteSizedContentTagRepository);
  }
}
