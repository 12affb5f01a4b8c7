/*
 * Creates the FacebookAnalytics object from the Application via
 * DataModule.provideFacebookAnalytics. get() passes the stored provider to provideInstance, which
 * resolves the Application and calls proxyProvideFacebookAnalytics. That method rejects a null
 * from the module with a NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import com.ixdaro.ecommerce.FacebookAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFacebookAnalyticsFactory implements Factory<FacebookAnalytics> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideFacebookAnalyticsFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Only stores its arguments; nothing is built until get() runs.
   */
  public static DataModule_ProvideFacebookAnalyticsFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideFacebookAnalyticsFactory(module, applicationProvider);
  }

  public static FacebookAnalytics provideInstance(DataModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on each call, and this factory holds no
    // FacebookAnalytics instance.
    return proxyProvideFacebookAnalytics(module, applicationProvider.get());
  }

  public static FacebookAnalytics proxyProvideFacebookAnalytics(DataModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideFacebookAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FacebookAnalytics get() {
    return provideInstance(module, applicationProvider);
  }
}
