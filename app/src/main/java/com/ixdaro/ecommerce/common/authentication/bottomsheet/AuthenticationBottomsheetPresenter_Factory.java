/*
 * Builds AuthenticationBottomsheetPresenter for Dagger: the constructor stores nine providers,
 * get() forwards them to newInstance, and newInstance resolves each provider once and calls the
 * presenter constructor with the results. No instance is cached, so every get() returns a new
 * presenter and reads every provider again; whether the dependencies themselves are shared depends
 * on the providers passed in.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet;

import android.app.Application;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds nine providers, one for each constructor argument of the presenter.
 */
public final class AuthenticationBottomsheetPresenter_Factory implements Factory<AuthenticationBottomsheetPresenter> {
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<Firebase> firebaseProvider;

  /**
   * Supplies the Application argument, fourth in the presenter constructor's order.
   */
  private Provider<Application> mAppProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Supplies the HttpLoggingInterceptor, passed sixth, between Gson and FacebookAnalytics.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private Provider<BranchAnalytics> branchAnalyticsProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * No argument is checked for null; a null provider surfaces only when get() reaches it, as a
   * NullPointerException inside newInstance.
   */
  public AuthenticationBottomsheetPresenter_Factory(
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider, Provider<Application> mAppProvider,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<BranchAnalytics> branchAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // Assignments only; providers are not called here, so building the factory creates no
    // dependency.
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.firebaseProvider = firebaseProvider;
    this.mAppProvider = mAppProvider;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Implements Factory's get(), so this class can itself serve as a Provider wherever one of the
   * presenter is expected.
   */
  @Override
  public AuthenticationBottomsheetPresenter get() {
    // Passes providers rather than values, so resolution happens in newInstance on each call; if
    // any provider throws, the exception reaches the caller and no presenter is created, though
    // providers earlier in the argument list have already been called.
    return newInstance(v2RemoteDataStoreProvider, sharedPreferencesManagerProvider, firebaseProvider, mAppProvider, gsonProvider, loggingInterceptorProvider, facebookAnalyticsProvider, branchAnalyticsProvider, remoteConfigProvider);
  }

  /**
   * Parameter order must match the constructor's argument order, since each provider's result is
   * passed by position.
   */
  public static AuthenticationBottomsheetPresenter newInstance(
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider, Provider<Application> mAppProvider,
      Provider<Gson> gsonProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<BranchAnalytics> branchAnalyticsProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // Providers are resolved left to right; the Application comes from mAppProvider.
    return new AuthenticationBottomsheetPresenter(v2RemoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get(), firebaseProvider.get(), mAppProvider.get(), gsonProvider.get(), loggingInterceptorProvider.get(), facebookAnalyticsProvider.get(), branchAnalyticsProvider.get(), remoteConfigProvider.get());
  }
}
