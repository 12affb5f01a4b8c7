/*
 * Supplies a Retrofit through DataModule.provideEcomRetrofit. get() hands the Gson and
 * OkHttpClient providers to provideInstance, which unwraps both. proxyProvideRetrofitNode then
 * calls the module and guards against null. The module and providers are fixed at construction and
 * are reused by every get() call.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance from provideEcomRetrofit, built from Gson and an OkHttpClient.
 */
public final class DataModule_ProvideRetrofitNodeFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitNodeFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideRetrofitNodeFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitNodeFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Each call resolves Gson first and the OkHttpClient second. Whether repeated calls see the
    // same objects depends on how those providers are bound.
    return proxyProvideRetrofitNode(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofitNode(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null return from provideEcomRetrofit raises a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideEcomRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
