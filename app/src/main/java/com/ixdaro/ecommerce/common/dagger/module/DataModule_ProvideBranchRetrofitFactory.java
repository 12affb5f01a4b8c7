/*
 * Builds a Retrofit instance through DataModule.provideBranchRetrofit from a Gson and an
 * OkHttpClient. get() calls provideInstance, which pulls one value from each provider and passes
 * them to proxyProvideBranchRetrofit. There, a null result from the module is turned into a
 * NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideBranchRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideBranchRetrofitFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static DataModule_ProvideBranchRetrofitFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideBranchRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved before the OkHttpClient, and both are fetched anew on each call because no
    // value is cached here.
    return proxyProvideBranchRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideBranchRetrofit(DataModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideBranchRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call goes through provideInstance again, so this factory keeps no Retrofit of its own.
   */
  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }
}
