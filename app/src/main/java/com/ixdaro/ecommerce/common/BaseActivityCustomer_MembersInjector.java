/*
 * Supplies a BaseActivityCustomer with nine dependencies, among them GetCartUseCase, Firebase,
 * Gson, RxBus, ImageLoaderGlide and V2RemoteDataStore. It has one static method per field, and
 * each method stores its argument straight into that field. The methods share no state and touch
 * no other field, so any subset can be called in any order. The direct assignment needs each
 * target field to be reachable from this package.
 */
package com.ixdaro.ecommerce.common;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.domain.GetCartUseCase;

import dagger.MembersInjector;

public final class BaseActivityCustomer_MembersInjector
    implements MembersInjector<BaseActivityCustomer> {
  /**
   * Assigns nothing, so the instance's fields stay as they are unless the static inject methods
   * below are called.
   */
  @Override
  public void injectMembers(BaseActivityCustomer instance) {}

  /**
   * Stores the argument as given, with no null check, so passing null clears the field; a second
   * call replaces the earlier value.
   */
  public static void injectGetCartUseCase(
      BaseActivityCustomer instance, GetCartUseCase getCartUseCase) {
    instance.getCartUseCase = getCartUseCase;
  }

  public static void injectFirebase(BaseActivityCustomer instance, Firebase firebase) {
    instance.firebase = firebase;
  }

  public static void injectSharedPreferencesManager(
      BaseActivityCustomer instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectViewModelFactory(
      BaseActivityCustomer instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseRemoteConfig(
      BaseActivityCustomer instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectGson(BaseActivityCustomer instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRxBus(BaseActivityCustomer instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectImageLoaderGlide(
      BaseActivityCustomer instance, ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectV2RemoteDataStore(
      BaseActivityCustomer instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
