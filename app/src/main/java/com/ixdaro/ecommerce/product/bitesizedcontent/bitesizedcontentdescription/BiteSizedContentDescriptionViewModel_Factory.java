/*
 * Builds a BiteSizedContentDescriptionViewModel from a repository Provider that create keeps.
 * newInstance is the plain constructor call and can be used without a Provider.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentDescriptionViewModel_Factory implements Factory<BiteSizedContentDescriptionViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository> biteSizedContentDescriptionRepositoryProvider;

  public BiteSizedContentDescriptionViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository> biteSizedContentDescriptionRepositoryProvider) {
    this.biteSizedContentDescriptionRepositoryProvider = biteSizedContentDescriptionRepositoryProvider;
  }

  @Override
  public BiteSizedContentDescriptionViewModel get() {
    // Unlike the two tag view model factories, get sets no Gson field after construction, so the
    // instance gets nothing beyond its constructor argument.
    return newInstance(biteSizedContentDescriptionRepositoryProvider.get());
  }

  public static BiteSizedContentDescriptionViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository> biteSizedContentDescriptionRepositoryProvider) {
    return new BiteSizedContentDescriptionViewModel_Factory(biteSizedContentDescriptionRepositoryProvider);
  }

  public static BiteSizedContentDescriptionViewModel newInstance(com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository biteSizedContentDescriptionRepository) {
    return new BiteSizedContentDescriptionViewModel(biteSizedContentDescriptionRepository);
  }
}
