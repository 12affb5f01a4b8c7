/*
 * Dagger members injector that fills three fields of ReferralDashboardFragment: the app
 * repository, the dashboard view model and the image loader. They come from the providers handed
 * over at construction. injectMembers resolves each provider once per call and assigns the fields
 * in that fixed order. The static inject methods let each field be set on its own.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralDashboardFragment_MembersInjector implements MembersInjector<ReferralDashboardFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ReferralDashboardFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.AppRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ReferralDashboardFragment> create(Provider<com.ixdaro.ecommerce.common.data.AppRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel> mViewModelProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ReferralDashboardFragment_MembersInjector(repositoryProvider, mViewModelProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ReferralDashboardFragment instance) {
    // The provider get calls happen here, once per injection. An unscoped provider therefore
    // yields new objects every time this fragment is injected.
    injectRepository(instance, repositoryProvider.get());
    // The view model comes from its provider like any other dependency. Whether fragments share
    // one instance depends on that provider's scope.
    injectMViewModel(instance, mViewModelProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectRepository(ReferralDashboardFragment instance, com.ixdaro.ecommerce.common.data.AppRepository repository) {
    instance.repository = repository;
  }

  public static void injectMViewModel(ReferralDashboardFragment instance, com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectImageLoader(ReferralDashboardFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
