/*
 * Builds a BiteSizedContentTagViewModel on request. create keeps a repository Provider and a Gson
 * Provider, and get uses constructor injection and field injection on the same instance.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagViewModel_Factory implements Factory<BiteSizedContentTagViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public BiteSizedContentTagViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.biteSizedContentTagRepositoryProvider = biteSizedContentTagRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BiteSizedContentTagViewModel get() {
    // The repository goes in through the constructor, but Gson is set only after construction
    // through BaseViewModel's injector. Any constructor or init code in the view model therefore
    // still sees gson unset.
    BiteSizedContentTagViewModel instance = newInstance(biteSizedContentTagRepositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static BiteSizedContentTagViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BiteSizedContentTagViewModel_Factory(biteSizedContentTagRepositoryProvider, gsonProvider);
  }

  public static BiteSizedContentTagViewModel newInstance(com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository biteSizedContentTagRepository) {
    return new BiteSizedContentTagViewModel(biteSizedContentTagRepository);
  }
}
