/*
 * Dagger members injector that sets two fields of ScanResultFragment: the remote data store and
 * the Glide image loader. The values come from providers held since construction. injectMembers
 * resolves both providers on every call and assigns the data store first, then the image loader.
 */
package com.ixdaro.ecommerce.product.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultFragment_MembersInjector implements MembersInjector<ScanResultFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ScanResultFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ScanResultFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ScanResultFragment_MembersInjector(v2RemoteDataStoreProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ScanResultFragment instance) {
    // Each field has its own static setter, so either one can be set alone; injectMembers simply
    // calls both in turn.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectV2RemoteDataStore(ScanResultFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectImageLoaderGlide(ScanResultFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // The assignment reaches the fragment's field directly, so that field must be visible within
    // this package.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
