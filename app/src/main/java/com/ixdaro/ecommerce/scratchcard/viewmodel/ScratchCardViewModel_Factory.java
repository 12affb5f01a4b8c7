package com.ixdaro.ecommerce.scratchcard.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScratchCardViewModel_Factory implements Factory<ScratchCardViewModel> {
  private final Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public ScratchCardViewModel_Factory(Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.scratchCardRepositoryProvider = scratchCardRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public ScratchCardViewModel get() {
    return newInstance(scratchCardRepositoryProvider.get(), mPrefsProvider.get());
  }

  public static ScratchCardViewModel_Factory create(Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new ScratchCardViewModel_Factory(scratchCardRepositoryProvider, mPrefsProvider);
  }

  public static ScratchCardViewModel newInstance(com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository scratchCardRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ScratchCardViewModel(scratchCardRepository, mPrefs);
  }
}
