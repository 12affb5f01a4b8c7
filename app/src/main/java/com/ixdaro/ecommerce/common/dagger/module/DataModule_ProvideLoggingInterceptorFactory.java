/*
 * Supplies the HttpLoggingInterceptor from the argument-free DataModule.provideLoggingInterceptor.
 * get() passes the module through provideInstance to proxyProvideLoggingInterceptor, which rejects
 * a null result.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Its type matches the HttpLoggingInterceptor input of both OkHttpClient factories in this
 * package.
 */
public final class DataModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DataModule module;

  public DataModule_ProvideLoggingInterceptorFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideLoggingInterceptorFactory create(DataModule module) {
    return new DataModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideInstance(DataModule module) {
    return proxyProvideLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call obtains a fresh result from the module.
    return provideInstance(module);
  }
}
