/*
 * Supplies a ShareToAppsBottomSheet with five dependencies, each through a static method that
 * assigns its argument directly to a field. Method names follow the parameter names rather than
 * the fields, so injectRemoteDataStore writes the field v2RemoteDataStore. injectMembers leaves
 * the instance unchanged, and the order of calls has no effect.
 */
package com.ixdaro.ecommerce.common;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

public final class ShareToAppsBottomSheet_MembersInjector
    implements MembersInjector<ShareToAppsBottomSheet> {
  /**
   * Leaves every field as it is; fields are assigned through the static methods below.
   */
  @Override
  public void injectMembers(ShareToAppsBottomSheet instance) {}

  public static void injectRemoteDataStore(
      ShareToAppsBottomSheet instance, V2RemoteDataStore remoteDataStore) {
    instance.v2RemoteDataStore = remoteDataStore;
  }

  public static void injectRxBus(ShareToAppsBottomSheet instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectRemoteConfig(
      ShareToAppsBottomSheet instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectImageLoader(
      ShareToAppsBottomSheet instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectGson(ShareToAppsBottomSheet instance, Gson gson) {
    instance.gson = gson;
  }
}
