/*
 * Builds a GiftCardViewModel from a shared-preferences manager, then sets its Gson field through
 * BaseViewModel_MembersInjector. get() asks both Providers on each call; newInstance runs only the
 * constructor and leaves Gson unset.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardViewModel_Factory implements Factory<GiftCardViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public GiftCardViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GiftCardViewModel get() {
    GiftCardViewModel instance = newInstance(mPrefsProvider.get());
    // This step must follow newInstance, because it writes into the instance that call returns.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static GiftCardViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new GiftCardViewModel_Factory(mPrefsProvider, gsonProvider);
  }

  public static GiftCardViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new GiftCardViewModel(mPrefs);
  }
}
