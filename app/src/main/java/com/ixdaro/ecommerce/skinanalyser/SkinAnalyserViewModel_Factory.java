package com.ixdaro.ecommerce.skinanalyser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinAnalyserViewModel_Factory implements Factory<SkinAnalyserViewModel> {
  public SkinAnalyserViewModel_Factory() {
  }

  @Override
  public SkinAnalyserViewModel get() {
    return newInstance();
  }

  public static SkinAnalyserViewModel_Factory create() {
    return new SkinAnalyserViewModel_Factory();
  }

  public static SkinAnalyserViewModel newInstance() {
    return new SkinAnalyserViewModel();
  }
}
