/*
 * Fills the firebaseRemoteConfig field of an existing ProductDetailsPresenter. injectMembers
 * resolves one value from the Provider and passes it to the static injectFirebaseRemoteConfig,
 * which writes the field directly. The field is therefore set apart from construction by
 * ProductDetailsPresenter_Factory.
 */
package com.ixdaro.ecommerce.product.productdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public ProductDetailsPresenter_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<ProductDetailsPresenter> create(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new ProductDetailsPresenter_MembersInjector(firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    // Resolves the Provider on every call, so injecting the same instance twice can replace the
    // field with a different object if the binding is unscoped.
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectFirebaseRemoteConfig(ProductDetailsPresenter instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    // Plain field assignment, so the presenter's field must be visible from this package. A later
    // call overwrites the earlier value.
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
