/*
 * Obtains a Retrofit from DataModule.provideRootRetrofit. get() sends the two stored providers to
 * provideInstance, which resolves them in order. The proxy then calls the module with the
 * resulting Gson and OkHttpClient and rejects a null return. Because the static methods take plain
 * values, a caller can pass ready dependencies straight to the proxy.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit instance from provideRootRetrofit, built from Gson and an OkHttpClient
 * only.
 */
public final class DataModule_ProvideRetrofitJavaFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitJavaFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideRetrofitJavaFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitJavaFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Arguments evaluate left to right, so Gson resolves before the client. A throw from either
    // provider prevents the module call.
    return proxyProvideRetrofitJava(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofitJava(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNull throws a NullPointerException with this message if provideRootRetrofit returns
    // null.
    return Preconditions.checkNotNull(instance.provideRootRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
