/*
 * Dagger factory for the AppLocalDataStore that DataModule builds from a SharedPreferencesManager
 * and a Gson. On each get() it takes both dependencies from their providers, preferences manager
 * first, and hands them to provideAppLocalDataStore. A null result is rejected. The factory keeps
 * no instance, so the module method runs on every get().
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppLocalDataStoreFactory implements Factory<AppLocalDataStore> {
  private final DataModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideAppLocalDataStoreFactory(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppLocalDataStore get() {
    return provideInstance(module, sharedPreferencesManagerProvider, gsonProvider);
  }

  public static DataModule_ProvideAppLocalDataStoreFactory create(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideAppLocalDataStoreFactory(module, sharedPreferencesManagerProvider, gsonProvider);
  }

  public static AppLocalDataStore provideInstance(DataModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<Gson> gsonProvider) {
    // Both providers are queried on every call, so the scope they carry decides whether each store
    // gets shared or fresh preferences and Gson objects.
    return proxyProvideAppLocalDataStore(module, sharedPreferencesManagerProvider.get(), gsonProvider.get());
  }

  public static AppLocalDataStore proxyProvideAppLocalDataStore(DataModule instance, SharedPreferencesManager sharedPreferencesManager, Gson gson) {
    // A null from the module method ends in a NullPointerException with this message rather than a
    // null store.
    return Preconditions.checkNotNull(instance.provideAppLocalDataStore(sharedPreferencesManager, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
