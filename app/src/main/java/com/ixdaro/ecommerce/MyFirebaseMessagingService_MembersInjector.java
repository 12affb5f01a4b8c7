/*
 * Sets the preferences member of the messaging service from a Dagger provider. Either the instance
 * method or the static setter can be used; the static setter needs no injector object.
 */
package com.ixdaro.ecommerce;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // get() is called on every injection. Whether two services receive the same manager depends on
    // how the provider is bound.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(MyFirebaseMessagingService instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    // Assigns the field directly, so the field must stay non-private for this class to compile.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
