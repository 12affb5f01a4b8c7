/*
 * Supplies an Interceptor that may be null by passing a SharedPreferencesManager to
 * DataModule.provideFilterInterceptor. Unlike the other factories here, it applies no null check.
 * get(), provideInstance and proxyProvideInterceptorForRegistration are all marked @Nullable and
 * return whatever the module gives.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

import org.jetbrains.annotations.Nullable;

public final class DataModule_ProvideInterceptorForRegistrationFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideInterceptorForRegistrationFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static DataModule_ProvideInterceptorForRegistrationFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideInterceptorForRegistrationFactory(module, sharedPreferencesManagerProvider);
  }

  @Nullable
  public static Interceptor provideInstance(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The preferences manager is resolved on every call and passed straight through.
    return proxyProvideInterceptorForRegistration(module, sharedPreferencesManagerProvider.get());
  }

  @Nullable
  public static Interceptor proxyProvideInterceptorForRegistration(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // There is no Preconditions.checkNotNull here, so a null from the module reaches the caller,
    // and any code consuming this Interceptor must handle null.
    return instance.provideFilterInterceptor(sharedPreferencesManager);
  }

  @Override
  @Nullable
  public Interceptor get() {
    return provideInstance(module, sharedPreferencesManagerProvider);
  }
}
