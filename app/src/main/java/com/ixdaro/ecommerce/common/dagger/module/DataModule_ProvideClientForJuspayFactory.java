/*
 * Produces an OkHttpClient by handing a HttpLoggingInterceptor and the Application to
 * DataModule.provideLoggedOkHttpClient. Unlike the client factory that also takes a plain
 * Interceptor, this one has only these two inputs. get() forwards to provideInstance, which
 * resolves both providers and calls proxyProvideClientForJuspay. In that method, a null from the
 * module becomes a NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DataModule_ProvideClientForJuspayFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideClientForJuspayFactory(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvideClientForJuspayFactory create(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideClientForJuspayFactory(module, httpLoggingInterceptorProvider, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Application> applicationProvider) {
    // The logging interceptor is resolved before the Application, and both are resolved again on
    // every get() because nothing is cached here.
    return proxyProvideClientForJuspay(module, httpLoggingInterceptorProvider.get(), applicationProvider.get());
  }

  public static OkHttpClient proxyProvideClientForJuspay(DataModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Application application) {
    // Calls provideLoggedOkHttpClient whatever the factory is named, so changing that module
    // method's parameters changes this call.
    return Preconditions.checkNotNull(instance.provideLoggedOkHttpClient(httpLoggingInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider, applicationProvider);
  }
}
