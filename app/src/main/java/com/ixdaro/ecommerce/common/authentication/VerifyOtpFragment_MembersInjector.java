/*
 * Sets VerifyOtpFragment's V2RemoteDataStore through Dagger's MembersInjector: create wraps a
 * provider in a new injector, and injectMembers reads the provider once per call and hands the
 * value to the static setter.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyOtpFragment_MembersInjector implements MembersInjector<VerifyOtpFragment> {
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  public VerifyOtpFragment_MembersInjector(Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  /**
   * Static factory equivalent to the constructor; each call returns a new injector around the
   * given provider.
   */
  public static MembersInjector<VerifyOtpFragment> create(
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new VerifyOtpFragment_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(VerifyOtpFragment instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible within this package.
   */
  public static void injectV2RemoteDataStore(VerifyOtpFragment instance,
      V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
