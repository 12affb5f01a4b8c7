/*
 * Builds an OkHttpClient for injection by calling DataModule.provideFullOkHttpClient. get() hands
 * the stored providers to provideInstance, which resolves each one in argument order: the cache,
 * the logging interceptor, three interceptors, then the Application. It passes those values to
 * proxyProvideOkHttpClientForRegistration, which runs the module method and turns a null result
 * into a NullPointerException. The providers are fixed at construction and no client is kept, so
 * each get() call asks the module again.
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

public final class DataModule_ProvideOkHttpClientForRegistrationFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Application> applicationProvider;

  /**
   * The three Provider<Interceptor> arguments share one type, so their position alone decides
   * their role. The first becomes cipherInterceptor, the second headerInterceptor and the third
   * apiErrorInterceptor. Swapping two of them here would still compile and would wire the
   * interceptors into the wrong roles.
   */
  public DataModule_ProvideOkHttpClientForRegistrationFactory(DataModule module,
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

  public static DataModule_ProvideOkHttpClientForRegistrationFactory create(DataModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpClientForRegistrationFactory(module, cacheProvider, loggingInterceptorProvider, interceptorProvider, interceptorProvider2, interceptorProvider3, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3, Provider<Application> applicationProvider) {
    // Java evaluates these arguments left to right, so the cache provider resolves first and the
    // Application provider last. If one get() throws, the providers after it are never asked. A
    // null provider stored at construction fails here with a NullPointerException rather than
    // earlier.
    return proxyProvideOkHttpClientForRegistration(module, cacheProvider.get(), loggingInterceptorProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClientForRegistration(DataModule instance,
      Cache cache, HttpLoggingInterceptor loggingInterceptor, Interceptor cipherInterceptor,
      Interceptor headerInterceptor, Interceptor apiErrorInterceptor, Application application) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so a caller of get() never receives a null client.
    return Preconditions.checkNotNull(instance.provideFullOkHttpClient(cache, loggingInterceptor, cipherInterceptor, headerInterceptor, apiErrorInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
