/*
 * Creates the G3CommunityApi binding: get() resolves a Retrofit from its provider, and the static
 * provideG3Api passes it to the module's provideCommunityApi.
 */
package com.g3.community_core.di;

import com.g3.community_core.data.remote.G3CommunityApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideG3ApiFactory implements Factory<G3CommunityApi> {
  private NetworkModule module;

  private Provider<Retrofit> retrofitProvider;

  @Override
  public G3CommunityApi get() {
    // Retrofit is fetched on each call, so whether callers share one instance depends on the
    // Retrofit binding's scope.
    return provideG3Api(module, retrofitProvider.get());
  }

  // A null API object from the module throws NullPointerException here.
  public static G3CommunityApi provideG3Api(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityApi(retrofit));
  }
}
