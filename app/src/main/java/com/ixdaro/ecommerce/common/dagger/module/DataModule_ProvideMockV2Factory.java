/*
 * Builds a Retrofit for Dagger from a Gson and an OkHttpClient. get() passes the stored module and
 * providers to provideInstance, which resolves both values and hands them to proxyProvideMockV2,
 * where the module's result is null-checked.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies a Retrofit by calling DataModule.provideAclRetrofit, despite the MockV2 name.
 */
public final class DataModule_ProvideMockV2Factory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed only as OkHttpClient, so which client binding fills it is decided where this factory is
   * wired.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideMockV2Factory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Gson is resolved before the client, so a failing Gson provider surfaces first.
   */
  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return proxyProvideMockV2(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideMockV2(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideAclRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // This factory holds no instance, so every call asks the module again.
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }
}
