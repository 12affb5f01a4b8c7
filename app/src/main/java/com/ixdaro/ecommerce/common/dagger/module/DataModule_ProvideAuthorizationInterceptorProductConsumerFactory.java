/*
 * Dagger factory for the Interceptor that DataModule's provideDefaultFilterInterceptor makes from
 * the SharedPreferencesManager. get(), provideInstance and
 * proxyProvideAuthorizationInterceptorProductConsumer form one chain: resolve the manager, call
 * the module, and return what it gives, null included.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import okhttp3.Interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class DataModule_ProvideAuthorizationInterceptorProductConsumerFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideAuthorizationInterceptorProductConsumerFactory(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  @Nullable
  public Interceptor get() {
    // Marked @Nullable because the chain below passes a null interceptor straight through.
    return provideInstance(module, sharedPreferencesManagerProvider);
  }

  public static DataModule_ProvideAuthorizationInterceptorProductConsumerFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideAuthorizationInterceptorProductConsumerFactory(module, sharedPreferencesManagerProvider);
  }

  @Nullable
  public static Interceptor provideInstance(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The manager provider is queried on each call, so this factory holds no manager between
    // calls.
    return proxyProvideAuthorizationInterceptorProductConsumer(module, sharedPreferencesManagerProvider.get());
  }

  @Nullable
  public static Interceptor proxyProvideAuthorizationInterceptorProductConsumer(DataModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // No null check is applied, so a null from the module reaches the caller of get().
    return instance.provideDefaultFilterInterceptor(sharedPreferencesManager);
  }
}
