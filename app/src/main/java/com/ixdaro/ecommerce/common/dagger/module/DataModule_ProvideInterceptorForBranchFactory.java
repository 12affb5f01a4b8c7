/*
 * Supplies an Interceptor by passing the Application to DataModule.provideBranchKeyInterceptor.
 * get() calls provideInstance, which resolves the Application and calls
 * proxyProvideInterceptorForBranch, where a null from the module throws NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DataModule_ProvideInterceptorForBranchFactory implements Factory<Interceptor> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideInterceptorForBranchFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvideInterceptorForBranchFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideInterceptorForBranchFactory(module, applicationProvider);
  }

  public static Interceptor provideInstance(DataModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched anew on each get().
    return proxyProvideInterceptorForBranch(module, applicationProvider.get());
  }

  public static Interceptor proxyProvideInterceptorForBranch(DataModule instance,
      Application application) {
    // The module method called is provideBranchKeyInterceptor, which does not match the factory
    // name, so search for this call when tracing the binding.
    return Preconditions.checkNotNull(instance.provideBranchKeyInterceptor(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, applicationProvider);
  }
}
