package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagListViewModel_Factory implements Factory<BiteSizedContentTagListViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider;

  public BiteSizedContentTagListViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BiteSizedContentTagListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BiteSizedContentTagListViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider) {
    return new BiteSizedContentTagListViewModel_Factory(repositoryProvider);
  }

  public static BiteSizedContentTagListViewModel newInstance(com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository repository) {
    return new BiteSizedContentTagListViewModel(repository);
  }
}
