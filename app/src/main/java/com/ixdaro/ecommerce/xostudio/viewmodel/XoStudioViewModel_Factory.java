/*
 * Creates XoStudioViewModel in two steps. The repository goes in through the constructor via
 * newInstance. The Gson instance is then written by BaseViewModel_MembersInjector as a field on
 * the finished object.
 */
package com.ixdaro.ecommerce.xostudio.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XoStudioViewModel_Factory implements Factory<XoStudioViewModel> {
  private final Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public XoStudioViewModel_Factory(Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.xoStudioRepositoryProvider = xoStudioRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public XoStudioViewModel get() {
    XoStudioViewModel instance = newInstance(xoStudioRepositoryProvider.get());
    // Gson is set only after construction, so the view model's constructor and init code run while
    // gson is still unset.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static XoStudioViewModel_Factory create(Provider<com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository> xoStudioRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new XoStudioViewModel_Factory(xoStudioRepositoryProvider, gsonProvider);
  }

  /**
   * Sets only the repository; a view model made here has no Gson until injectGson is called on it.
   */
  public static XoStudioViewModel newInstance(com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository xoStudioRepository) {
    return new XoStudioViewModel(xoStudioRepository);
  }
}
