/*
 * Builds an OkHttpClient through DataModule.provideSimpleOkHttpClient from a smaller set of
 * dependencies: a cache, a logging interceptor, a single interceptor and the Application. get()
 * hands the stored providers to provideInstance, which resolves them in order. The resolved values
 * go to proxyProvideOkHttpClientSocket, which calls the module and rejects a null result. The
 * providers are captured once, and no client is kept between calls.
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

public final class DataModule_ProvideOkHttpClientSocketFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * This is the only Interceptor this factory takes. The proxy passes it to the module as
   * headerInterceptor, so no cipher or API-error interceptor is involved.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor only stores its arguments, and no provider is called until get().
   */
  public DataModule_ProvideOkHttpClientSocketFactory(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, applicationProvider);
  }

  public static DataModule_ProvideOkHttpClientSocketFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientSocketFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    // The providers resolve left to right: the cache, the logging interceptor, the interceptor and
    // then the Application. A throw from any of them stops the remaining providers and skips the
    // module call.
    return proxyProvideOkHttpClientSocket(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientSocket(DataModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor headerInterceptor,
      Application application) {
    // A null from provideSimpleOkHttpClient becomes a NullPointerException with this message, so
    // get() always returns a client or throws.
    return Preconditions.checkNotNull(instance.provideSimpleOkHttpClient(cache, loggingInterceptor, headerInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
