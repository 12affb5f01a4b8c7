/*
 * Sets the remote config field of an already constructed ProductSearchViewModel. injectMembers
 * takes one value from the provider per call and passes it to the static
 * injectFirebaseRemoteConfig. The view model factory in this package also calls that method
 * directly, right after construction.
 */
package com.ixdaro.ecommerce.product.search.viewmodel;

import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchViewModel_MembersInjector implements MembersInjector<ProductSearchViewModel> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public ProductSearchViewModel_MembersInjector(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<ProductSearchViewModel> create(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new ProductSearchViewModel_MembersInjector(firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(ProductSearchViewModel instance) {
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectFirebaseRemoteConfig(ProductSearchViewModel instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
