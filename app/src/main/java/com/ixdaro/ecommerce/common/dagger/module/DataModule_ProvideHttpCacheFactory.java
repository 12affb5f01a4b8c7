/*
 * Builds the okhttp3 Cache through DataModule.provideCache using the Application. get() hands the
 * provider to provideInstance, which resolves the Application and calls proxyProvideHttpCache. A
 * null from the module throws NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideHttpCacheFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvideHttpCacheFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * Static form usable without building the factory.
   */
  public static Cache provideInstance(DataModule module, Provider<Application> applicationProvider) {
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static Cache proxyProvideHttpCache(DataModule instance, Application application) {
    // Calls provideCache, whose name differs from this factory's; the result is not stored here,
    // so each get() asks the module afresh.
    return Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }
}
