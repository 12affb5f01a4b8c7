/*
 * Obtains a Retrofit by calling DataModule.provideLiveDataAclRetrofitAlt with a Gson, an
 * OkHttpClient and a LiveDataCallAdapterFactory. get() passes the three providers to
 * provideInstance, which resolves them in order. proxyProvideRegistrationRetrofit then calls the
 * module and rejects a null result. The OkHttpClient arrives through whichever
 * Provider<OkHttpClient> the component supplies, so this factory does not choose the client
 * itself.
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
 * Supplies the Retrofit instance from provideLiveDataAclRetrofitAlt. Unlike the plain Retrofit
 * factories, it also takes a LiveDataCallAdapterFactory.
 */
public final class DataModule_ProvideRegistrationRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This provider is resolved last, after Gson and the OkHttpClient, and is the dependency that
   * sets this factory apart from the Gson-and-client Retrofit factories.
   */
  private final Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  public DataModule_ProvideRegistrationRetrofitFactory(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.liveDataCallAdapterFactoryProvider = liveDataCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider, liveDataCallAdapterFactoryProvider);
  }

  public static DataModule_ProvideRegistrationRetrofitFactory create(DataModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    return new DataModule_ProvideRegistrationRetrofitFactory(module, gsonProvider, okHttpClientProvider, liveDataCallAdapterFactoryProvider);
  }

  public static Retrofit provideInstance(DataModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider) {
    // Gson resolves first, then the OkHttpClient, then the adapter factory. If the client provider
    // throws, the adapter factory is never requested and no Retrofit is built.
    return proxyProvideRegistrationRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), liveDataCallAdapterFactoryProvider.get());
  }

  public static Retrofit proxyProvideRegistrationRetrofit(DataModule instance, Gson gson,
      OkHttpClient okHttpClient, LiveDataCallAdapterFactory liveDataCallAdapterFactory) {
    // checkNotNull turns a null return from provideLiveDataAclRetrofitAlt into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLiveDataAclRetrofitAlt(gson, okHttpClient, liveDataCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
