/*
 * Dagger factory for the Interceptor from DataModule's provideVendorApiKeyInterceptor, built from
 * the SharedPreferencesManager. Unlike the interceptor factories marked @Nullable, its result
 * passes through Preconditions.checkNotNull. get() therefore returns a non-null Interceptor or
 * throws.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAuthorizationInterceptorNodePublicFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideAuthorizationInterceptorNodePublicFactory(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }

  public static DataModule_ProvideAuthorizationInterceptorNodePublicFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideAuthorizationInterceptorNodePublicFactory(module, sharedPreferencesManagerProvider);
  }

  public static Interceptor provideInstance(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The manager is taken from its provider each time and passed straight to the module method.
    return proxyProvideAuthorizationInterceptorNodePublic(module, sharedPreferencesManagerProvider.get());
  }

  public static Interceptor proxyProvideAuthorizationInterceptorNodePublic(DataModule instance, SharedPreferencesManager sharedPreferencesManager) {
    // If provideVendorApiKeyInterceptor returns null, this throws a NullPointerException with the
    // message instead of returning the null.
    return Preconditions.checkNotNull(instance.provideVendorApiKeyInterceptor(sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
