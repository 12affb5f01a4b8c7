/*
 * Dagger factory for the OkHttp Interceptor that DataModule makes in provideTokenInterceptor from
 * the SharedPreferencesManager. Unlike the factories that wrap their result in checkNotNull, it is
 * marked @Nullable throughout and runs no null check, so get() can hand back null when the module
 * does.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import okhttp3.Interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class DataModule_ProvideAuthorizationInterceptorNodeFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideAuthorizationInterceptorNodeFactory(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  @Nullable
  public Interceptor get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }

  public static DataModule_ProvideAuthorizationInterceptorNodeFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideAuthorizationInterceptorNodeFactory(module, sharedPreferencesManagerProvider);
  }

  @Nullable
  public static Interceptor provideInstance(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The preferences manager is fetched from its provider on every call, before the module method
    // runs.
    return proxyProvideAuthorizationInterceptorNode(module, sharedPreferencesManagerProvider.get());
  }

  @Nullable
  public static Interceptor proxyProvideAuthorizationInterceptorNode(DataModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // The result is returned as it is, so callers of get() must cope with a null Interceptor.
    return instance.provideTokenInterceptor(sharedPreferencesManager);
  }
}
