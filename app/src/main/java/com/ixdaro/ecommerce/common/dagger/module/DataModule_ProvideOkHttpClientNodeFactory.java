/*
 * Produces an OkHttpClient through DataModule.provideCachedOkHttpClient from six injected
 * dependencies. get() delegates to provideInstance, which unwraps each Provider in order and
 * forwards the values to proxyProvideOkHttpClientNode. That method calls the module and guards
 * against a null return. The module and providers are set once in the constructor and are shared
 * by every later get() call.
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
 * Supplies the client from DataModule.provideCachedOkHttpClient. Nothing is cached here, so repeated
 * get() calls build new clients unless the component scopes the binding.
 */
public final class DataModule_ProvideOkHttpClientNodeFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The proxy's parameter order fixes the roles of the three Interceptor providers. This one is
   * passed as cipherInterceptor, interceptorProvider2 as headerInterceptor and
   * interceptorProvider3 as apiErrorInterceptor.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor only stores its arguments and neither checks nor calls them. Dependencies are
   * first resolved when get() runs.
   */
  public DataModule_ProvideOkHttpClientNodeFactory(DataModule module,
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

  public static DataModule_ProvideOkHttpClientNodeFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientNodeFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // Arguments evaluate left to right: the cache first, then the logging interceptor, the three
    // interceptors and finally the Application. A failure in any get() aborts the call before the
    // module is reached.
    return proxyProvideOkHttpClientNode(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientNode(DataModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // Preconditions.checkNotNull makes a null result from provideCachedOkHttpClient throw a
    // NullPointerException carrying this message, so get() returns a client or throws.
    return Preconditions.checkNotNull(instance.provideCachedOkHttpClient(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
