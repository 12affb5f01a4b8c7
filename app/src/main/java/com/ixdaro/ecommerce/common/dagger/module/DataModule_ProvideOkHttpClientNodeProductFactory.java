/*
 * Obtains an OkHttpClient from DataModule.provideTimedOkHttpClient. The stored providers flow from
 * get() into provideInstance, which resolves them in declaration order. The resolved values then
 * pass to proxyProvideOkHttpClientNodeProduct, where the module method runs and a null result is
 * rejected. The static create and proxy methods let a caller build the factory or skip the
 * providers without touching the constructor.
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
 * Supplies the client from DataModule.provideTimedOkHttpClient. No instance is kept, so
 * every get() yields a newly built client unless the component scopes this binding.
 */
public final class DataModule_ProvideOkHttpClientNodeProductFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The three interceptor providers have identical types, so only their order keeps them apart.
   * This first one feeds cipherInterceptor, the second feeds headerInterceptor and the third feeds
   * apiErrorInterceptor.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideOkHttpClientNodeProductFactory(DataModule module,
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
   * create is a static shortcut for the constructor and adds no validation. Argument order must
   * match the constructor's exactly, because three parameters share the type
   * Provider<Interceptor>.
   */
  public static DataModule_ProvideOkHttpClientNodeProductFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientNodeProductFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // Each provider's get() is called exactly once per call, left to right. With seven
    // dependencies, a throw from the fourth, interceptorProvider2, means the last three providers
    // are never resolved.
    return proxyProvideOkHttpClientNodeProduct(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientNodeProduct(DataModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // If provideTimedOkHttpClient returns null, checkNotNull throws a NullPointerException with
    // this message rather than passing null to the injected code.
    return Preconditions.checkNotNull(instance.provideTimedOkHttpClient(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
