/*
 * Dagger factory for the Interceptor that DataModule's provideVendorTokenInterceptor builds from
 * the SharedPreferencesManager. get() delegates to provideInstance, which resolves the manager,
 * and then to proxyProvideAuthorizationInterceptorNodeProduct, which calls the module.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import okhttp3.Interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class DataModule_ProvideAuthorizationInterceptorNodeProductFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideAuthorizationInterceptorNodeProductFactory(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  @Nullable
  public Interceptor get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }

  public static DataModule_ProvideAuthorizationInterceptorNodeProductFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideAuthorizationInterceptorNodeProductFactory(module, sharedPreferencesManagerProvider);
  }

  @Nullable
  public static Interceptor provideInstance(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The manager provider is looked up again on each call, and this factory stores neither the
    // manager nor the interceptor.
    return proxyProvideAuthorizationInterceptorNodeProduct(module, sharedPreferencesManagerProvider.get());
  }

  @Nullable
  public static Interceptor proxyProvideAuthorizationInterceptorNodeProduct(DataModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // There is no Preconditions check here, and the @Nullable annotations let a null from the
    // module pass out of get().
    return instance.provideVendorTokenInterceptor(sharedPreferencesManager);
  }
}
