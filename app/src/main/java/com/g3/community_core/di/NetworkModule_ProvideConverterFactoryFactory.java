/*
 * Supplies the Retrofit Gson converter factory: get() passes the held NetworkModule to the static
 * provideConverterFactory, which calls the module and checks the result.
 */
package com.g3.community_core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private NetworkModule module;

  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory(module);
  }

  // The module method it calls is provideGsonConverterFactory, whose name differs from this one; a
  // null return throws NullPointerException.
  public static GsonConverterFactory provideConverterFactory(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
