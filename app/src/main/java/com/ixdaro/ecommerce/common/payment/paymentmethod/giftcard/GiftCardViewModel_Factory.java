package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardViewModel_Factory implements Factory<GiftCardViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public GiftCardViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public GiftCardViewModel get() {
    return newInstance(mPrefsProvider.get());
  }

  public static GiftCardViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new GiftCardViewModel_Factory(mPrefsProvider);
  }

  public static GiftCardViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new GiftCardViewModel(mPrefs);
  }
}
