/*
 * Builds a Retrofit through DataModule.provideJuspayRetrofit from a Gson and an OkHttpClient. It
 * has the same shape as the Branch Retrofit factory but calls a different module method. get()
 * resolves both providers via provideInstance and passes them to proxyProvideJuspayRetrofit, which
 * rejects a null result.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideJuspayRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideJuspayRetrofitFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static DataModule_ProvideJuspayRetrofitFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideJuspayRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Gson is resolved before the OkHttpClient, and both are resolved again on each call.
    return proxyProvideJuspayRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideJuspayRetrofit(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // A null return from provideJuspayRetrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideJuspayRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }
}
