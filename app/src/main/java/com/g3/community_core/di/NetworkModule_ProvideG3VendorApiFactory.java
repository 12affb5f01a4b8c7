/*
 * Supplies the vendor API to Dagger: each get() first takes a Retrofit from its provider, then
 * passes it with the module to provideVendorApi. A null from the module throws
 * NullPointerException.
 */
package com.g3.community_core.di;

import com.g3.community_core.data.remote.G3VendorApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideG3VendorApiFactory implements Factory<G3VendorApi> {
  private NetworkModule module;

  private Provider<Retrofit> retrofitProvider;

  @Override
  public G3VendorApi get() {
    // The Retrofit is requested on every call, and this class keeps no API instance of its own.
    return provideVendorApi(module, retrofitProvider.get());
  }

  public static G3VendorApi provideVendorApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVendorApi(retrofit));
  }
}
