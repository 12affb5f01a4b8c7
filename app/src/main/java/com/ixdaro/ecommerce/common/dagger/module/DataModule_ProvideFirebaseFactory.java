/*
 * Supplies the Firebase wrapper by calling DataModule.provideFirebase with the Application. get()
 * goes through provideInstance, which resolves the Application, and then through
 * proxyProvideFirebase, which calls the module and throws NullPointerException if it returns null.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import com.ixdaro.ecommerce.common.firebase.Firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFirebaseFactory implements Factory<Firebase> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideFirebaseFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvideFirebaseFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideFirebaseFactory(module, applicationProvider);
  }

  /**
   * Static form that callers can use without an instance of the factory, given the module and an
   * Application provider.
   */
  public static Firebase provideInstance(DataModule module, Provider<Application> applicationProvider) {
    return proxyProvideFirebase(module, applicationProvider.get());
  }

  public static Firebase proxyProvideFirebase(DataModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideFirebase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Firebase get() {
    // Runs the module method on every call, since this class keeps no result.
    return provideInstance(module, applicationProvider);
  }
}
