/*
 * Builds a Retrofit for the Dagger graph from DataModule.provideAclRetrofitAlt, fed by a Gson and
 * an OkHttpClient taken from providers. get() delegates to provideInstance, which resolves both
 * providers and calls the proxy, and the proxy refuses a null result.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit built by DataModule.provideAclRetrofitAlt; every get()
 * builds afresh unless the component wraps this factory in a scoped provider.
 */
public final class DataModule_ProvideRetrofitNodePublicFactory implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * create() does the same as this constructor and is the static entry point for wiring code.
   */
  public DataModule_ProvideRetrofitNodePublicFactory(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideRetrofitNodePublicFactory create(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitNodePublicFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      DataModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Both providers are resolved on each call, so a provider without a scope hands over a new
    // Gson or OkHttpClient every time.
    return proxyProvideRetrofitNodePublic(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit proxyProvideRetrofitNodePublic(DataModule instance, Gson gson,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAclRetrofitAlt(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
