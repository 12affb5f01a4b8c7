/*
 * Provides a UserDatabase by resolving the Application and passing it to
 * DatabaseModule.provideUserDatabase. get() delegates to provideInstance, which resolves the
 * Application, and then to the proxy, which refuses a null database.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import com.ixdaro.ecommerce.userdb.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesUserDatabaseFactory implements Factory<UserDatabase> {
  private final DatabaseModule module;

  /**
   * Resolved on each get(), so the Application the component supplies is what the database is
   * built from.
   */
  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvidesUserDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDatabase get() {
    return provideInstance(module, applicationProvider);
  }

  public static DatabaseModule_ProvidesUserDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvidesUserDatabaseFactory(module, applicationProvider);
  }

  public static UserDatabase provideInstance(DatabaseModule module,
      Provider<Application> applicationProvider) {
    // Without scoping on this factory, every call asks the module for another database.
    return proxyProvideUserDatabase(module, applicationProvider.get());
  }

  public static UserDatabase proxyProvideUserDatabase(DatabaseModule instance,
      Application application) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUserDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
