/*
 * Produces a Retrofit from DataModule.provideEcomRetrofitAlt. get() resolves the Gson provider and
 * then the OkHttpClient provider through provideInstance. It passes both values to
 * proxyProvideRetrofitEcom2, which calls the module and throws if the result is null. Which client
 * is used depends only on the Provider<OkHttpClient> given at construction.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance from provideEcomRetrofitAlt. It needs only Gson and an
 * OkHttpClient, with no call adapter factory.
 */
public final class DataModule_ProvideRetrofitEcom2Factory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitEcom2Factory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideRetrofitEcom2Factory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitEcom2Factory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is obtained before the OkHttpClient, and both are requested again on every call.
    return proxyProvideRetrofitEcom2(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofitEcom2(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null from provideEcomRetrofitAlt becomes a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideEcomRetrofitAlt(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
