/*
 * A Dagger factory for BaseShareRepository. get asks the SharedPreferencesManager provider for a
 * manager and passes it to newInstance, which constructs the repository, so each get call builds a
 * new repository whatever the provider returns. create wraps a provider, and newInstance serves
 * callers that already hold a manager.
 */
package com.ixdaro.ecommerce.common.share;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseShareRepository_Factory implements Factory<BaseShareRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider;

  public BaseShareRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseShareRepository get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BaseShareRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider) {
    return new BaseShareRepository_Factory(sharedPreferencesProvider);
  }

  public static BaseShareRepository newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferences) {
    return new BaseShareRepository(sharedPreferences);
  }
}
