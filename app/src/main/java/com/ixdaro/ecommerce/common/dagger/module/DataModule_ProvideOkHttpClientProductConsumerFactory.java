/*
 * Delivers an OkHttpClient from DataModule.provideTimedGzipOkHttpClient. get() forwards the six
 * stored providers and the module to provideInstance, which resolves them in argument order. It
 * then calls proxyProvideOkHttpClientProductConsumer, which invokes the module method and rejects
 * a null return. Because the static methods take plain arguments, a caller can supply ready values
 * and skip the providers entirely.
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
 * Supplies the client from DataModule.provideTimedGzipOkHttpClient. Nothing is memoized
 * here, so repeated get() calls build separate clients unless the component scopes the binding.
 */
public final class DataModule_ProvideOkHttpClientProductConsumerFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Position decides this provider's role: it is passed on as cipherInterceptor.
   * interceptorProvider2 is passed as headerInterceptor and interceptorProvider3 as
   * apiErrorInterceptor, and the compiler cannot catch a swap because all three share one type.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideOkHttpClientProductConsumerFactory(DataModule module,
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
   * create forwards its arguments unchanged to the constructor, with no null checks. A missing
   * provider only shows up as a NullPointerException when get() runs.
   */
  public static DataModule_ProvideOkHttpClientProductConsumerFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientProductConsumerFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // Each call resolves all six providers, from the cache first to the Application last. If any
    // get() throws, no client is built and the providers after it are left unresolved.
    return proxyProvideOkHttpClientProductConsumer(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientProductConsumer(DataModule instance,
      Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // checkNotNull converts a null return from provideTimedGzipOkHttpClient into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTimedGzipOkHttpClient(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
