/*
 * Fills two fields of an existing PhotoslurpViewmodel: the remote data store and the use case that
 * adds a product to the cart. create keeps one Provider for each. injectMembers takes a value from
 * both and passes each to its static setter, and a caller can also use a setter alone to set just
 * one field.
 */
package com.ixdaro.ecommerce.photoslurp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoslurpViewmodel_MembersInjector implements MembersInjector<PhotoslurpViewmodel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  public PhotoslurpViewmodel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
  }

  public static MembersInjector<PhotoslurpViewmodel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    return new PhotoslurpViewmodel_MembersInjector(v2RemoteDataStoreProvider, addV2ProductToCartUsecaseProvider);
  }

  @Override
  public void injectMembers(PhotoslurpViewmodel instance) {
    // Each call asks both providers again, so a second view model gets whatever those providers
    // hand out then, shared or new.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must stay reachable from
   * this package.
   */
  public static void injectV2RemoteDataStore(PhotoslurpViewmodel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectAddV2ProductToCartUsecase(PhotoslurpViewmodel instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }
}
