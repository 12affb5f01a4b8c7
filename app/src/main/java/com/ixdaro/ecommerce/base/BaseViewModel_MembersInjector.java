/*
 * Supplies Gson to view models that extend the base class. The view-model factories for the
 * article list, article categories and baby onboarding call injectGson right after construction.
 */
package com.ixdaro.ecommerce.base;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Gson> gsonProvider;

  public BaseViewModel_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Gson> gsonProvider) {
    return new BaseViewModel_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so the base class's gson field must stay non-private.
   */
  public static void injectGson(BaseViewModel instance, Gson gson) {
    instance.gson = gson;
  }
}
