/*
 * Supplies the secondary Retrofit to Dagger: get() takes an OkHttpClient and a
 * GsonConverterFactory from its providers and passes them to the module's
 * provideSecondaryRetrofit, throwing NullPointerException on a null result.
 */
package com.g3.community_core.di;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
public final class NetworkModule_ProvideG3VendorRetrofitFactory implements Factory<Retrofit> {
  private NetworkModule module;

  // The component's wiring decides which OkHttpClient comes in here, because this field's type
  // alone does not tell it apart from the client of the primary Retrofit.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  @Override
  public Retrofit get() {
    return provideSecondaryRetrofit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static Retrofit provideSecondaryRetrofit(NetworkModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryRetrofit(okHttpClient, gsonConverterFactory));
  }
}
