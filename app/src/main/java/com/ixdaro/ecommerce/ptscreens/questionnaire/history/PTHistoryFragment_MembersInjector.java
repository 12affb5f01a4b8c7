/*
 * Sets the single injected field of a PTHistoryFragment, its FirebaseRemoteConfig. injectMembers
 * takes a value from the stored provider on each call and writes it through the static
 * injectFirebaseRemoteConfig, which can also be called directly with a ready config.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PTHistoryFragment_MembersInjector implements MembersInjector<PTHistoryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public PTHistoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<PTHistoryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new PTHistoryFragment_MembersInjector(firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(PTHistoryFragment instance) {
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectFirebaseRemoteConfig(PTHistoryFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    // Writes the field directly, so it must be visible from this package rather than private.
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
