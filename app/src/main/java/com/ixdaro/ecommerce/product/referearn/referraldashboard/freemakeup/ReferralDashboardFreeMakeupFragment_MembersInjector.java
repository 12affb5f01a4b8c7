/*
 * Dagger members injector that sets ReferralDashboardFreeMakeupFragment's view model field from
 * its provider on each injectMembers call. The fragment declares that field lateinit, so injection
 * has to run before the fragment reads the view model.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralDashboardFreeMakeupFragment_MembersInjector implements MembersInjector<ReferralDashboardFreeMakeupFragment> {
  private final Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> referralDashboardViewModelProvider;

  public ReferralDashboardFreeMakeupFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> referralDashboardViewModelProvider) {
    this.referralDashboardViewModelProvider = referralDashboardViewModelProvider;
  }

  public static MembersInjector<ReferralDashboardFreeMakeupFragment> create(Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> referralDashboardViewModelProvider) {
    return new ReferralDashboardFreeMakeupFragment_MembersInjector(referralDashboardViewModelProvider);
  }

  @Override
  public void injectMembers(ReferralDashboardFreeMakeupFragment instance) {
    injectReferralDashboardViewModel(instance, referralDashboardViewModelProvider.get());
  }

  /**
   * Assigns the field directly. A Kotlin lateinit property exposes its backing field with the
   * property's visibility, which lets this Java code write it.
   */
  public static void injectReferralDashboardViewModel(ReferralDashboardFreeMakeupFragment instance, com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel referralDashboardViewModel) {
    instance.referralDashboardViewModel = referralDashboardViewModel;
  }
}
