/*
 * Dagger factory for NewWidgetViewModel. The view model takes seven constructor dependencies:
 * personalized page, remote config, preferences, user database, remote data store, contestant list
 * and daily tip sources. A Gson is set afterwards. get() resolves all seven providers, constructs
 * the view model, then passes the Gson to BaseViewModel_MembersInjector.injectGson before
 * returning it. The provider fields are final and set once, so one factory can serve many get()
 * calls, each returning a new view model.
 */
package com.ixdaro.ecommerce.newwidget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewWidgetViewModel_Factory implements Factory<NewWidgetViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> personalizedPageRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> contestantRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.repository.DailyTipRepository> dailyTipRepositoryProvider;

  /**
   * Kept apart from the constructor providers because Gson reaches the view model only through
   * injectGson, never as a constructor argument.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Providers are stored here, not called. No dependency is resolved until get(), so building the
   * factory does not fail even if some dependency later would.
   */
  public NewWidgetViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> personalizedPageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> contestantRepositoryProvider, Provider<com.ixdaro.ecommerce.repository.DailyTipRepository> dailyTipRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.personalizedPageRepositoryProvider = personalizedPageRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.contestantRepositoryProvider = contestantRepositoryProvider;
    this.dailyTipRepositoryProvider = dailyTipRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewWidgetViewModel get() {
    // Java evaluates these seven calls left to right, from the page repository to the daily tip
    // repository. If one throws, the ones after it are never asked and no view model is built. The
    // order also matches the constructor's parameter list, so changing one means changing both.
    NewWidgetViewModel instance = newInstance(personalizedPageRepositoryProvider.get(), firebaseRemoteConfigProvider.get(), mPrefsProvider.get(), userDatabaseProvider.get(), v2RemoteDataStoreProvider.get(), contestantRepositoryProvider.get(), dailyTipRepositoryProvider.get());
    // Runs after the constructor returns, so the constructor cannot rely on whatever injectGson
    // sets. gsonProvider is asked only when construction has succeeded.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static NewWidgetViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> personalizedPageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> contestantRepositoryProvider, Provider<com.ixdaro.ecommerce.repository.DailyTipRepository> dailyTipRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new NewWidgetViewModel_Factory(personalizedPageRepositoryProvider, firebaseRemoteConfigProvider, mPrefsProvider, userDatabaseProvider, v2RemoteDataStoreProvider, contestantRepositoryProvider, dailyTipRepositoryProvider, gsonProvider);
  }

  /**
   * Builds from ready values with no providers and without the Gson step, for callers that already
   * hold all seven dependencies.
   */
  public static NewWidgetViewModel newInstance(com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository personalizedPageRepository, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.contest.repository.ContestantListRepository contestantRepository, com.ixdaro.ecommerce.repository.DailyTipRepository dailyTipRepository) {
    return new NewWidgetViewModel(personalizedPageRepository, firebaseRemoteConfig, mPrefs, userDatabase, v2RemoteDataStore, contestantRepository, dailyTipRepository);
  }
}
