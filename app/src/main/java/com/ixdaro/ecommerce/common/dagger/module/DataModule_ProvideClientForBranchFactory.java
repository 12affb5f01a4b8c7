/*
 * Builds an OkHttpClient from its three provider inputs each time one is requested. Control runs
 * from get() to provideInstance, then to proxyProvideClientForBranch, and finally to
 * DataModule.provideInterceptedOkHttpClient. Only the first two layers touch the providers, and
 * the last wraps the module call in a null check. The factory holds the module and the three
 * providers and nothing else.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the OkHttpClient from DataModule.provideInterceptedOkHttpClient. It combines a
 * logging interceptor, a plain Interceptor binding and the Application.
 */
public final class DataModule_ProvideClientForBranchFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideClientForBranchFactory(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvideClientForBranchFactory create(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    return new DataModule_ProvideClientForBranchFactory(module, httpLoggingInterceptorProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient provideInstance(DataModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> interceptorProvider, Provider<Application> applicationProvider) {
    // Providers are asked in parameter order: the logging interceptor, then the Interceptor, then
    // the Application, and all three are asked again on every call.
    return proxyProvideClientForBranch(module, httpLoggingInterceptorProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  /**
   * Takes already-resolved values, so callers that hold the instances can build the client without
   * going through Provider objects.
   */
  public static OkHttpClient proxyProvideClientForBranch(DataModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor interceptor,
      Application application) {
    // The method called is provideInterceptedOkHttpClient, not one named after this factory; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInterceptedOkHttpClient(httpLoggingInterceptor, interceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider, interceptorProvider, applicationProvider);
  }
}
