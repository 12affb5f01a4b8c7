/*
 * Supplies a SharedPreferencesManager to the graph. get(), or the static provideInstance, resolves
 * the Application and Gson providers and passes both values to
 * DataModule.provideSharedPreferencesManager through a proxy that rejects null. create builds the
 * factory from the module and the two providers, which are stored as given and read again on each
 * get() call.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SharedPreferencesManager, made by DataModule.provideSharedPreferencesManager
 * from the Application and Gson.
 */
public final class DataModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferencesManager> {
  private final DataModule module;

  /**
   * Source of the Application passed to the module; it is read on each provision, not at
   * construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only assigns fields and resolves no provider, so the Application and Gson are first obtained
   * when get() runs.
   */
  public DataModule_ProvidesSharedPreferencesFactory(DataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideInstance(module, applicationProvider, gsonProvider);
  }

  /**
   * Equivalent to calling the constructor, with the same three arguments in the same order.
   */
  public static DataModule_ProvidesSharedPreferencesFactory create(DataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvidesSharedPreferencesFactory(module, applicationProvider, gsonProvider);
  }

  public static SharedPreferencesManager provideInstance(DataModule module,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    // Application and Gson are resolved per call; only a scoped binding keeps one manager per
    // component.
    return proxyProvideSharedPreferencesManager(module, applicationProvider.get(), gsonProvider.get());
  }

  /**
   * Takes already-resolved values, so it can be called without any providers.
   */
  public static SharedPreferencesManager proxyProvideSharedPreferencesManager(DataModule instance,
      Application application, Gson gson) {
    // A null manager from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(application, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
