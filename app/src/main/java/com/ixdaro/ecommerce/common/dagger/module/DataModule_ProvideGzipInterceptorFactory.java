/*
 * Supplies an Interceptor from the argument-free DataModule.provideGzipInterceptor and holds only
 * the module. Calls flow from get() to provideInstance to proxyProvideGzipInterceptor, and the
 * last of these rejects a null from the module.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideGzipInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;

  public DataModule_ProvideGzipInterceptorFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideGzipInterceptorFactory create(DataModule module) {
    return new DataModule_ProvideGzipInterceptorFactory(module);
  }

  public static Interceptor provideInstance(DataModule module) {
    return proxyProvideGzipInterceptor(module);
  }

  public static Interceptor proxyProvideGzipInterceptor(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideGzipInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // No Interceptor is kept, so each call runs the module method again.
    return provideInstance(module);
  }
}
