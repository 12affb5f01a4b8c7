/*
 * Dagger members injector for LookbookContainerFragment. Its injectMembers assigns nothing, and
 * one static helper writes the V2 remote data store into the fragment's v2RemoteDataStore field.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.MembersInjector;

public final class LookbookContainerFragment_MembersInjector implements MembersInjector<LookbookContainerFragment> {

  @Override
  public void injectMembers(LookbookContainerFragment instance) {}

  public static void injectV2RemoteDataStore(LookbookContainerFragment instance,
      V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
