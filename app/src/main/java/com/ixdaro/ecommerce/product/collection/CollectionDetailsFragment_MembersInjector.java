/*
 * Fills four fields of a CollectionDetailsFragment after it exists: the Glide image loader
 * wrapper, the add-to-cart use case, the remote-config wrapper and the V2RemoteDataStore. create
 * keeps one Provider for each field. injectMembers takes a value from each provider and hands it
 * to the matching static setter. The setters assign the fragment's fields directly, so those
 * fields must be visible from this package.
 */
package com.ixdaro.ecommerce.product.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionDetailsFragment_MembersInjector implements MembersInjector<CollectionDetailsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  /**
   * The app's wrapper from common.utility.remoteconfig, not the Firebase SDK type.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * The providers come in the same order that injectMembers later writes the fields.
   */
  public CollectionDetailsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<CollectionDetailsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new CollectionDetailsFragment_MembersInjector(imageLoaderProvider, addV2ProductToCartUsecaseProvider, firebaseRemoteConfigProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(CollectionDetailsFragment instance) {
    // Each setter only assigns a field, so no injection step depends on an earlier one having run.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * The static setters can set a single field with a value the caller already holds, without
   * calling the providers.
   */
  public static void injectImageLoader(CollectionDetailsFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAddV2ProductToCartUsecase(CollectionDetailsFragment instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }

  public static void injectFirebaseRemoteConfig(CollectionDetailsFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectV2RemoteDataStore(CollectionDetailsFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
