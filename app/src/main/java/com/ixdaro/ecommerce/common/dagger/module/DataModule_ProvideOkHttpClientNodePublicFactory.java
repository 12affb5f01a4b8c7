/*
 * Wraps DataModule.provideFullOkHttpClientAlt so that an OkHttpClient can be requested through the
 * Factory interface. get() passes the stored providers to provideInstance, which resolves every
 * dependency. The proxy method then calls the module with the resolved values and guards against
 * null. The module instance and all providers are captured once, and every get() call reads them
 * again without changing them.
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
 * Supplies the client from DataModule.provideFullOkHttpClientAlt. It holds no cached instance,
 * so each get() builds anew unless the binding is scoped.
 */
public final class DataModule_ProvideOkHttpClientNodePublicFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * This is the first of three same-typed interceptor providers. Through the proxy it becomes
   * cipherInterceptor, while interceptorProvider2 becomes headerInterceptor and
   * interceptorProvider3 becomes apiErrorInterceptor, so reordering them changes the roles
   * silently.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  /**
   * The constructor holds references only. No provider is called until get(), so a bad provider is
   * not noticed at construction time.
   */
  public DataModule_ProvideOkHttpClientNodePublicFactory(DataModule module,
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

  public static DataModule_ProvideOkHttpClientNodePublicFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientNodePublicFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // The providers resolve from left to right: Cache, HttpLoggingInterceptor, the three
    // Interceptors, then the Application. An exception partway through stops the remaining
    // providers and the module call.
    return proxyProvideOkHttpClientNodePublic(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientNodePublic(DataModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // A null from provideFullOkHttpClientAlt raises a NullPointerException with this message, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideFullOkHttpClientAlt(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
