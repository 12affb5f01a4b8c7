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

  public NewWidgetViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> personalizedPageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> contestantRepositoryProvider, Provider<com.ixdaro.ecommerce.repository.DailyTipRepository> dailyTipRepositoryProvider) {
    this.personalizedPageRepositoryProvider = personalizedPageRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.contestantRepositoryProvider = contestantRepositoryProvider;
    this.dailyTipRepositoryProvider = dailyTipRepositoryProvider;
  }

  @Override
  public NewWidgetViewModel get() {
    return newInstance(personalizedPageRepositoryProvider.get(), firebaseRemoteConfigProvider.get(), mPrefsProvider.get(), userDatabaseProvider.get(), v2RemoteDataStoreProvider.get(), contestantRepositoryProvider.get(), dailyTipRepositoryProvider.get());
  }

  public static NewWidgetViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> personalizedPageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> contestantRepositoryProvider, Provider<com.ixdaro.ecommerce.repository.DailyTipRepository> dailyTipRepositoryProvider) {
    return new NewWidgetViewModel_Factory(personalizedPageRepositoryProvider, firebaseRemoteConfigProvider, mPrefsProvider, userDatabaseProvider, v2RemoteDataStoreProvider, contestantRepositoryProvider, dailyTipRepositoryProvider);
  }

  public static NewWidgetViewModel newInstance(com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository personalizedPageRepository, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.contest.repository.ContestantListRepository contestantRepository, com.ixdaro.ecommerce.repository.DailyTipRepository dailyTipRepository) {
    return new NewWidgetViewModel(personalizedPageRepository, firebaseRemoteConfig, mPrefs, userDatabase, v2RemoteDataStore, contestantRepository, dailyTipRepository);
  }
}
