/*
 * Supplies a BaseBottomSheetDialogFragment with five dependencies: FacebookAnalytics,
 * ViewModelFactory, BranchAnalytics, SharedPreferencesManager and Firebase. Each static method
 * writes its argument directly into one field without checking it. injectMembers leaves the
 * instance untouched. Because no method reads or changes another field, the order of calls has no
 * effect.
 */
package com.ixdaro.ecommerce.common;

import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.MembersInjector;

public final class BaseBottomSheetDialogFragment_MembersInjector
    implements MembersInjector<BaseBottomSheetDialogFragment> {
  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {}

  public static void injectFacebookAnalytics(
      BaseBottomSheetDialogFragment instance, FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectViewModelFactory(
      BaseBottomSheetDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBranchAnalytics(
      BaseBottomSheetDialogFragment instance, BranchAnalytics branchAnalytics) {
    instance.branchAnalytics = branchAnalytics;
  }

  /**
   * The argument lands in the field named sharedPreferencesManager, not in a field named after
   * this method.
   */
  public static void injectSharedPreferences(
      BaseBottomSheetDialogFragment instance, SharedPreferencesManager sharedPreferences) {
    instance.sharedPreferencesManager = sharedPreferences;
  }

  public static void injectFirebase(BaseBottomSheetDialogFragment instance, Firebase firebase) {
    instance.firebase = firebase;
  }
}
