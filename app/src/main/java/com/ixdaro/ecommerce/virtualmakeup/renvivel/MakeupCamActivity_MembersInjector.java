/*
 * Assigns MakeupCamActivity's lateinit creditGlammPoints from its provider, reading the provider
 * once per injectMembers call.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeupCamActivity_MembersInjector implements MembersInjector<MakeupCamActivity> {
  private final Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider;

  public MakeupCamActivity_MembersInjector(Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    this.creditGlammPointsProvider = creditGlammPointsProvider;
  }

  public static MembersInjector<MakeupCamActivity> create(Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    return new MakeupCamActivity_MembersInjector(creditGlammPointsProvider);
  }

  @Override
  public void injectMembers(MakeupCamActivity instance) {
    injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
  }

  /**
   * Direct assignment works because a Kotlin lateinit property exposes its backing field with the
   * property's own visibility, here public.
   */
  public static void injectCreditGlammPoints(MakeupCamActivity instance, com.ixdaro.ecommerce.common.CreditGlammPoints creditGlammPoints) {
    instance.creditGlammPoints = creditGlammPoints;
  }
}
