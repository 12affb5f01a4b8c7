/*
 * Dagger members injector for AuthenticationActivity: injectMembers reads the analytics,
 * repository and points providers once each, in that order, and hands each object to a static
 * method that writes one activity field.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private Provider<CommunityXoRepository> communityXoRepositoryProvider;

  /**
   * Feeds the activity's creditGlammPoints field through injectCreditGlammPoint, despite the
   * singular names.
   */
  private Provider<CreditGlammPoints> creditGlammPointProvider;

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectCommunityXoRepository(instance, communityXoRepositoryProvider.get());
    injectCreditGlammPoint(instance, creditGlammPointProvider.get());
  }

  public static void injectFacebookAnalytics(AuthenticationActivity instance,
      FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectCommunityXoRepository(AuthenticationActivity instance,
      CommunityXoRepository communityXoRepository) {
    instance.communityXoRepository = communityXoRepository;
  }

  public static void injectCreditGlammPoint(AuthenticationActivity instance,
      CreditGlammPoints creditGlammPoint) {
    // The singular parameter is written to the plural field, and this direct access needs that
    // field to be non-private and in this package.
    instance.creditGlammPoints = creditGlammPoint;
  }
}
