/*
 * Fills the seven dependency fields of an AppRemoteDataStore from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * a value and passes it to the matching static inject method, which assigns the field directly.
 * Those static methods can also be called alone to set a single field on an existing instance.
 */
package com.ixdaro.ecommerce.common.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRemoteDataStore_MembersInjector implements MembersInjector<AppRemoteDataStore> {
  /**
   * Five providers share the Retrofit type, so they are told apart only by their position in the
   * constructor and create arguments; swapping two would wire the wrong client with no type error.
   */
  private final Provider<retrofit2.Retrofit> retrofitServicesPublicProvider;

  private final Provider<retrofit2.Retrofit> retrofitProductPublicProvider;

  private final Provider<retrofit2.Retrofit> retrofitConsumerProvider;

  private final Provider<retrofit2.Retrofit> retrofitProductConsumerProvider;

  private final Provider<retrofit2.Retrofit> retrofitConsumerPublicProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Arguments come in the same order as create takes them, and each one goes to the field of the
   * same name.
   */
  public AppRemoteDataStore_MembersInjector(Provider<retrofit2.Retrofit> retrofitServicesPublicProvider, Provider<retrofit2.Retrofit> retrofitProductPublicProvider, Provider<retrofit2.Retrofit> retrofitConsumerProvider, Provider<retrofit2.Retrofit> retrofitProductConsumerProvider, Provider<retrofit2.Retrofit> retrofitConsumerPublicProvider, Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.retrofitServicesPublicProvider = retrofitServicesPublicProvider;
    this.retrofitProductPublicProvider = retrofitProductPublicProvider;
    this.retrofitConsumerProvider = retrofitConsumerProvider;
    this.retrofitProductConsumerProvider = retrofitProductConsumerProvider;
    this.retrofitConsumerPublicProvider = retrofitConsumerPublicProvider;
    this.appLocalDataStoreProvider = appLocalDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Returns a new injector on each call. It holds the providers, not values, so nothing is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<AppRemoteDataStore> create(Provider<retrofit2.Retrofit> retrofitServicesPublicProvider, Provider<retrofit2.Retrofit> retrofitProductPublicProvider, Provider<retrofit2.Retrofit> retrofitConsumerProvider, Provider<retrofit2.Retrofit> retrofitProductConsumerProvider, Provider<retrofit2.Retrofit> retrofitConsumerPublicProvider, Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppRemoteDataStore_MembersInjector(retrofitServicesPublicProvider, retrofitProductPublicProvider, retrofitConsumerProvider, retrofitProductConsumerProvider, retrofitConsumerPublicProvider, appLocalDataStoreProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(AppRemoteDataStore instance) {
    injectRetrofitServicesPublic(instance, retrofitServicesPublicProvider.get());
    injectRetrofitProductPublic(instance, retrofitProductPublicProvider.get());
    injectRetrofitConsumer(instance, retrofitConsumerProvider.get());
    injectRetrofitProductConsumer(instance, retrofitProductConsumerProvider.get());
    injectRetrofitConsumerPublic(instance, retrofitConsumerPublicProvider.get());
    injectAppLocalDataStore(instance, appLocalDataStoreProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Assigns the field directly, so each target field on AppRemoteDataStore must be visible from
   * this package. There is no null check, so a null argument is stored as given.
   */
  public static void injectRetrofitServicesPublic(AppRemoteDataStore instance, retrofit2.Retrofit retrofitServicesPublic) {
    instance.retrofitServicesPublic = retrofitServicesPublic;
  }

  public static void injectRetrofitProductPublic(AppRemoteDataStore instance, retrofit2.Retrofit retrofitProductPublic) {
    instance.retrofitProductPublic = retrofitProductPublic;
  }

  public static void injectRetrofitConsumer(AppRemoteDataStore instance, retrofit2.Retrofit retrofitConsumer) {
    instance.retrofitConsumer = retrofitConsumer;
  }

  public static void injectRetrofitProductConsumer(AppRemoteDataStore instance, retrofit2.Retrofit retrofitProductConsumer) {
    instance.retrofitProductConsumer = retrofitProductConsumer;
  }

  public static void injectRetrofitConsumerPublic(AppRemoteDataStore instance, retrofit2.Retrofit retrofitConsumerPublic) {
    instance.retrofitConsumerPublic = retrofitConsumerPublic;
  }

  public static void injectAppLocalDataStore(AppRemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.AppLocalDataStore appLocalDataStore) {
    instance.appLocalDataStore = appLocalDataStore;
  }

  /**
   * Last of the seven; injectMembers calls it after the local data store has been set.
   */
  public static void injectSharedPreferencesManager(AppRemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
