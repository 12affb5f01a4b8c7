/*
 * Builds a QuestionnaireContainerRepository from a remote data store and a
 * SharedPreferencesManager. get pulls one value from each held provider and passes both, store
 * first, to newInstance, which calls the constructor. create wraps the two providers, and
 * newInstance serves callers that already hold both objects.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireContainerRepository_Factory implements Factory<QuestionnaireContainerRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * Provider of the preferences manager that becomes the constructor's second argument.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public QuestionnaireContainerRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public QuestionnaireContainerRepository get() {
    // Every call constructs a new repository; whether its two dependencies are shared depends on
    // the providers' scopes.
    return newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static QuestionnaireContainerRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new QuestionnaireContainerRepository_Factory(v2RemoteDataStoreProvider, mPrefsProvider);
  }

  public static QuestionnaireContainerRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new QuestionnaireContainerRepository(v2RemoteDataStore, mPrefs);
  }
}
