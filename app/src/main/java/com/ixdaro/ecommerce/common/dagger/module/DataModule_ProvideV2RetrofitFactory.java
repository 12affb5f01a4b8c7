/*
 * Supplies a Retrofit to the dependency graph by passing a Gson, an OkHttpClient and a
 * LiveDataCallAdapterFactory to DataModule.provideLiveDataAclRetrofit. A caller either builds the
 * factory with create and calls get(), or calls the static provideInstance directly. Both paths
 * resolve the three providers and hand the values to the proxy method, which rejects a null
 * result. The factory stores only the module and the providers, never a built Retrofit, so each
 * get() returns whatever the module builds on that call.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit from provideLiveDataAclRetrofit, which additionally takes the
 * LiveDataCallAdapterFactory.
 */
public final class DataModule_ProvideV2RetrofitFactory implements Factory<Retrofit> {
  /**
   * Module whose provideLiveDataAclRetrofit builds the Retrofit; it is held for the factory's
   * whole lifetime and never replaced.
   */
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the call adapter handed to the module alongside Gson and OkHttpClient; like the other
   * providers it is read only inside provideInstance, not in the constructor.
   */
  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  public DataModule_ProvideV2RetrofitFactory(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Goes through the static provideInstance, so instance and static callers share one resolution
    // order and the same null check.
    return provideInstance(module, gsonProvider, okHttpClientProvider, liveDataCallAdapterFactoryProvider);
  }

  public static DataModule_ProvideV2RetrofitFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    return new DataModule_ProvideV2RetrofitFactory(module, gsonProvider, okHttpClientProvider, liveDataCallAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    // Gson, then OkHttpClient, then the adapter factory are resolved, left to right, on every
    // call.
    return proxyProvideV2Retrofit(module, gsonProvider.get(), okHttpClientProvider.get(), liveDataCallAdapterFactoryProvider.get());
  }

  public static Retrofit proxyProvideV2Retrofit(DataModule instance, Gson gson,
      OkHttpClient okHttpClient, LiveDataCallAdapterFactory liveDataCallAdapterFactory) {
    // A null Retrofit from the module throws NullPointerException here, so a broken build is
    // reported at provision time.
    return Preconditions.checkNotNull(instance.provideLiveDataAclRetrofit(gson, okHttpClient, liveDataCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
