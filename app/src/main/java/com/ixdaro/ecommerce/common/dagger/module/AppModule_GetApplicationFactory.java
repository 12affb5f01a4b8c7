/*
 * Adapts AppModule's getApplication to Dagger's Provider interface. get() passes the stored module
 * through provideInstance to proxyGetApplication, which calls the module. The factory keeps no
 * instance, so each get() asks the module again.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_GetApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_GetApplicationFactory create(AppModule module) {
    return new AppModule_GetApplicationFactory(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyGetApplication(module);
  }

  public static Application proxyGetApplication(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }
}
