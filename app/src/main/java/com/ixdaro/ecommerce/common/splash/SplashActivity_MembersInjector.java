/*
 * A Dagger members injector that fills four fields of SplashActivity: the presenter, the
 * AppRepository, the BranchDeepLinkReceiver and the UserDatabase. It keeps the four providers it
 * is given at construction. injectMembers asks each provider once, in that order, and assigns the
 * result through the matching static setter, and each setter can also be called alone to set a
 * single field. The fields are assigned directly, so SplashActivity must keep them non-private and
 * visible to this package.
 */
package com.ixdaro.ecommerce.common.splash;

import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.userdb.UserDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashScreenPresenter> mPresenterProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  public SplashActivity_MembersInjector(Provider<SplashScreenPresenter> mPresenterProvider, Provider<AppRepository> appRepositoryProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<UserDatabase> userDatabaseProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashScreenPresenter> mPresenterProvider, Provider<AppRepository> appRepositoryProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<UserDatabase> userDatabaseProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, appRepositoryProvider, branchDeepLinkReceiverProvider, userDatabaseProvider);
  }

  /**
   * Every call asks all four providers again, so injecting twice may replace each field with a
   * different object, depending on each provider's binding.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  /**
   * Fills the field named mPresenter, which fetchNavigationData reaches through the activity to
   * call fetchConfig.
   */
  public static void injectMPresenter(SplashActivity instance, SplashScreenPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppRepository(SplashActivity instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectBranchDeepLinkReceiver(SplashActivity instance, BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectUserDatabase(SplashActivity instance, UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
