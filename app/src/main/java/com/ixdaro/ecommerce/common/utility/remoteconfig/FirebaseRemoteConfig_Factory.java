/*
 * A Dagger factory whose get and newInstance each build a new FirebaseRemoteConfig with its
 * no-argument constructor, since it has no dependencies to inject.
 */
package com.ixdaro.ecommerce.common.utility.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfig_Factory implements Factory<FirebaseRemoteConfig> {
  public FirebaseRemoteConfig_Factory() {
  }

  @Override
  public FirebaseRemoteConfig get() {
    return newInstance();
  }

  public static FirebaseRemoteConfig_Factory create() {
    return new FirebaseRemoteConfig_Factory();
  }

  public static FirebaseRemoteConfig newInstance() {
    return new FirebaseRemoteConfig();
  }
}
