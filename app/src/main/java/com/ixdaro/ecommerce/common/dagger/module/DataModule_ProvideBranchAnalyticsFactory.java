/*
 * Dagger factory for the BranchAnalytics that DataModule builds from the Application. Each get()
 * takes the Application from its provider, calls provideBranchAnalytics with it and checks the
 * result for null. Nothing is cached here.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBranchAnalyticsFactory implements Factory<BranchAnalytics> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideBranchAnalyticsFactory(DataModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BranchAnalytics get() {
    return provideInstance(module, applicationProvider);
  }

  public static DataModule_ProvideBranchAnalyticsFactory create(DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideBranchAnalyticsFactory(module, applicationProvider);
  }

  public static BranchAnalytics provideInstance(DataModule module, Provider<Application> applicationProvider) {
    // The Application is read from the provider on every call, so the module receives whatever
    // instance that provider yields.
    return proxyProvideBranchAnalytics(module, applicationProvider.get());
  }

  public static BranchAnalytics proxyProvideBranchAnalytics(DataModule instance, Application application) {
    // A null from provideBranchAnalytics becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBranchAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
