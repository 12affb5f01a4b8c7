/*
 * Supplies a BaseDialogFragment with Firebase, a SharedPreferencesManager and a ViewModelFactory
 * through one static method per field. Each method is a plain assignment with no checks, and
 * injectMembers leaves the instance untouched.
 */
package com.ixdaro.ecommerce.common;

import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.firebase.Firebase;

import dagger.MembersInjector;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  @Override
  public void injectMembers(BaseDialogFragment instance) {}

  public static void injectFirebase(BaseDialogFragment instance, Firebase firebase) {
    instance.firebase = firebase;
  }

  /**
   * Stores into the field sharedPreferences, whereas the matching field in
   * BaseBottomSheetDialogFragment is named sharedPreferencesManager.
   */
  public static void injectSharedPreferences(
      BaseDialogFragment instance, SharedPreferencesManager sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(
      BaseDialogFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
