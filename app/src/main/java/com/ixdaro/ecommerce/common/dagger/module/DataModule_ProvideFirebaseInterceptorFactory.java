/*
 * Supplies an Interceptor from DataModule.provideTracingInterceptor, which takes no arguments, so
 * the factory holds only the module. get(), provideInstance and proxyProvideFirebaseInterceptor
 * each just pass the module inward.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class DataModule_ProvideFirebaseInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;

  public DataModule_ProvideFirebaseInterceptorFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideFirebaseInterceptorFactory create(DataModule module) {
    return new DataModule_ProvideFirebaseInterceptorFactory(module);
  }

  public static Interceptor provideInstance(DataModule module) {
    return proxyProvideFirebaseInterceptor(module);
  }

  public static Interceptor proxyProvideFirebaseInterceptor(DataModule instance) {
    // The module method called is provideTracingInterceptor, and a null return is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideTracingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }
}
