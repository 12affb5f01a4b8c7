/*
 * Dagger members injector that fills ReferralDashboardRegisteredFragment's mViewModel field with a
 * dashboard view model taken from its provider each time injectMembers runs.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralDashboardRegisteredFragment_MembersInjector implements MembersInjector<ReferralDashboardRegisteredFragment> {
  private final Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider;

  public ReferralDashboardRegisteredFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ReferralDashboardRegisteredFragment> create(Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider) {
    return new ReferralDashboardRegisteredFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ReferralDashboardRegisteredFragment instance) {
    // Whether this fragment shares its view model with other dashboard fragments depends on the
    // provider's scope, not on this injector.
    injectMViewModel(instance, mViewModelProvider.get());
  }

  /**
   * Static entry point that sets the field without a provider, for example with a view model
   * prepared elsewhere.
   */
  public static void injectMViewModel(ReferralDashboardRegisteredFragment instance, com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
