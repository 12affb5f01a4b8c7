/*
 * Builds a BiteSizedContentTagListViewModel. create keeps a repository Provider and a Gson
 * Provider, and each get call takes a value from both.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagListViewModel_Factory implements Factory<BiteSizedContentTagListViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public BiteSizedContentTagListViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BiteSizedContentTagListViewModel get() {
    // The repository is passed to the constructor, and Gson is set afterwards through
    // BaseViewModel's injector. The view model's constructor and init code therefore run before
    // gson is set, so they must not read it.
    BiteSizedContentTagListViewModel instance = newInstance(repositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static BiteSizedContentTagListViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BiteSizedContentTagListViewModel_Factory(repositoryProvider, gsonProvider);
  }

  public static BiteSizedContentTagListViewModel newInstance(com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository repository) {
    return new BiteSizedContentTagListViewModel(repository);
  }
}
