/*
 * Sets the skin care activity's firebase field from a provider. injectMembers reads the provider
 * once per call and delegates to the static injectFirebase, which other code can also call to set
 * the field directly.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkinCareActivity_MembersInjector implements MembersInjector<SkinCareActivity> {
  private final Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider;

  public SkinCareActivity_MembersInjector(Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider) {
    this.firebaseProvider = firebaseProvider;
  }

  public static MembersInjector<SkinCareActivity> create(Provider<com.ixdaro.ecommerce.common.firebase.Firebase> firebaseProvider) {
    return new SkinCareActivity_MembersInjector(firebaseProvider);
  }

  @Override
  public void injectMembers(SkinCareActivity instance) {
    // Provider.get() runs at each injection, so a recreated activity asks the provider again.
    injectFirebase(instance, firebaseProvider.get());
  }

  public static void injectFirebase(SkinCareActivity instance, com.ixdaro.ecommerce.common.firebase.Firebase firebase) {
    instance.firebase = firebase;
  }
}
