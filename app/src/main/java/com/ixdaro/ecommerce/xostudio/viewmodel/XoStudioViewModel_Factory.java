package com.ixdaro.ecommerce.xostudio.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XoStudioViewModel_Factory implements Factory<XoStudioViewModel> {
  private final Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider;

  public XoStudioViewModel_Factory(Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider) {
    this.xoStudioRepositoryProvider = xoStudioRepositoryProvider;
  }

  @Override
  public XoStudioViewModel get() {
    return newInstance(xoStudioRepositoryProvider.get());
  }

  public static XoStudioViewModel_Factory create(Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider) {
    return new XoStudioViewModel_Factory(xoStudioRepositoryProvider);
  }

  public static XoStudioViewModel newInstance(com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository xoStudioRepository) {
    return new XoStudioViewModel(xoStudioRepository);
  }
}
