/*
 * Supplies a BaseFragmentCustomer with seven dependencies: ViewModelFactory,
 * SharedPreferencesManager, Firebase, CreditGlammPoints, RxBus, FirebaseRemoteConfig and
 * BranchAnalytics. Each static method writes its argument unchecked into the matching field and
 * touches no other, so calls can come in any order. injectMembers itself leaves the instance
 * unchanged.
 */
package com.ixdaro.ecommerce.common;

import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.MembersInjector;

public final class BaseFragmentCustomer_MembersInjector
    implements MembersInjector<BaseFragmentCustomer> {
  @Override
  public void injectMembers(BaseFragmentCustomer instance) {}

  public static void injectViewModelFactory(
      BaseFragmentCustomer instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesManager(
      BaseFragmentCustomer instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectFirebase(BaseFragmentCustomer instance, Firebase firebase) {
    instance.firebase = firebase;
  }

  /**
   * CreditGlammPoints comes from this package; CreditGlammPoints_Factory builds one from a
   * V2RemoteDataStore and a SharedPreferencesManager.
   */
  public static void injectCreditGlammPoints(
      BaseFragmentCustomer instance, CreditGlammPoints creditGlammPoints) {
    instance.creditGlammPoints = creditGlammPoints;
  }

  public static void injectRxBus(BaseFragmentCustomer instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectFirebaseRemoteConfig(
      BaseFragmentCustomer instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectBranchAnalytics(
      BaseFragmentCustomer instance, BranchAnalytics branchAnalytics) {
    instance.branchAnalytics = branchAnalytics;
  }
}
