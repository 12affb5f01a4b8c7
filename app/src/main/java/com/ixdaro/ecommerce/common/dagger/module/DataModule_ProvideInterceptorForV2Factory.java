/*
 * Supplies an Interceptor by passing a SharedPreferencesManager to
 * DataModule.provideFilterApiKeyInterceptor. get() calls provideInstance, which resolves the
 * manager and calls proxyProvideInterceptorForV2. There, a null result throws
 * NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DataModule_ProvideInterceptorForV2Factory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideInterceptorForV2Factory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static DataModule_ProvideInterceptorForV2Factory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideInterceptorForV2Factory(module, sharedPreferencesManagerProvider);
  }

  public static Interceptor provideInstance(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The manager is fetched from its provider on each call, and nothing is cached.
    return proxyProvideInterceptorForV2(module, sharedPreferencesManagerProvider.get());
  }

  public static Interceptor proxyProvideInterceptorForV2(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // The registration interceptor factory takes the same input but may return null, whereas this
    // one requires a non-null result; the module method called here is
    // provideFilterApiKeyInterceptor.
    return Preconditions.checkNotNull(instance.provideFilterApiKeyInterceptor(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }
}
