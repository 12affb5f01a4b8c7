package com.ixdaro.ecommerce.product.collection.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDetailsViewModel_Factory implements Factory<CollectionDetailsViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider;

  public CollectionDetailsViewModel_Factory(Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider) {
    this.collectionDetailsRepositoryProvider = collectionDetailsRepositoryProvider;
  }

  @Override
  public CollectionDetailsViewModel get() {
    return newInstance(collectionDetailsRepositoryProvider.get());
  }

  public static CollectionDetailsViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository> collectionDetailsRepositoryProvider) {
    return new CollectionDetailsViewModel_Factory(collectionDetailsRepositoryProvider);
  }

  public static CollectionDetailsViewModel newInstance(com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository collectionDetailsRepository) {
    return new CollectionDetailsViewModel(collectionDetailsRepository);
  }
}
