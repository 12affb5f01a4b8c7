/*
 * Supplies a Retrofit to the Dagger graph by resolving a Gson and an OkHttpClient and passing both
 * to DataModule.provideEcomRetrofitLegacy. Control runs from get() to provideInstance, which
 * resolves the providers, and then to the proxy method, which rejects a null result.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit built by DataModule.provideEcomRetrofitLegacy; it keeps no
 * instance, so each get() calls the module method again.
 */
public final class DataModule_ProvideRetrofitNodeProductFactory implements Factory<Retrofit> {
  /**
   * Held so the static helpers can call the module's own builder method.
   */
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitNodeProductFactory(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideRetrofitNodeProductFactory create(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitNodeProductFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved before OkHttpClient because Java evaluates arguments left to right.
    return proxyProvideRetrofitNodeProduct(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofitNodeProduct(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEcomRetrofitLegacy(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
