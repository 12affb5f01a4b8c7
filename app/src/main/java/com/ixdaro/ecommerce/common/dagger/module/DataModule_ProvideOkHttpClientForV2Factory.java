/*
 * Resolves a cache, a logging interceptor, three interceptors and the Application, then hands them
 * to DataModule.provideNetworkOkHttpClient to obtain an OkHttpClient. Control runs from get() to
 * provideInstance, which calls every provider once, and then to proxyProvideOkHttpClientForV2,
 * which invokes the module and rejects a null result. Because the static methods take plain
 * values, a caller that already holds resolved dependencies can call the proxy directly and skip
 * the providers.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the client from DataModule.provideNetworkOkHttpClient. The dependencies and wiring are
 * the same as the other full clients, and nothing here memoizes, so each get() returns a fresh
 * build unless the binding is scoped.
 */
public final class DataModule_ProvideOkHttpClientForV2Factory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  /**
   * Role is set only by position: this first Interceptor reaches the module as cipherInterceptor.
   * interceptorProvider2 arrives as headerInterceptor and interceptorProvider3 as
   * apiErrorInterceptor, and nothing in the types stops them from being mixed up.
   */
  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideOkHttpClientForV2Factory(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.interceptorProvider3 = interceptorProvider3;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  /**
   * create stores the providers as given, with no null checks. A null provider fails only later,
   * when get() tries to resolve it.
   */
  public static DataModule_ProvideOkHttpClientForV2Factory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientForV2Factory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // Every provider is resolved on every call, in order from the cache to the Application. If one
    // of them throws, the providers after it are not touched and no client is built.
    return proxyProvideOkHttpClientForV2(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientForV2(DataModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // A null from provideNetworkOkHttpClient becomes a NullPointerException with this message
    // instead of a null client.
    return Preconditions.checkNotNull(instance.provideNetworkOkHttpClient(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
