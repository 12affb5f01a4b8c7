/*
 * Builds CollectionDetailsViewModel in two steps. The repository goes into the constructor, then
 * Gson is assigned afterwards through BaseViewModel's members injector. Because that assignment
 * comes after construction, code run from the view model's constructor or init blocks cannot see
 * the injected Gson.
 */
package com.ixdaro.ecommerce.product.collection.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDetailsViewModel_Factory implements Factory<CollectionDetailsViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public CollectionDetailsViewModel_Factory(Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.collectionDetailsRepositoryProvider = collectionDetailsRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CollectionDetailsViewModel get() {
    CollectionDetailsViewModel instance = newInstance(collectionDetailsRepositoryProvider.get());
    // Gson is not a constructor argument. It is written into the finished instance here, so it
    // only becomes available once get() reaches this line.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static CollectionDetailsViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new CollectionDetailsViewModel_Factory(collectionDetailsRepositoryProvider, gsonProvider);
  }

  /**
   * Passes only the repository. A view model built this way does not receive Gson from here; only
   * get() adds it.
   */
  public static CollectionDetailsViewModel newInstance(com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository collectionDetailsRepository) {
    return new CollectionDetailsViewModel(collectionDetailsRepository);
  }
}
