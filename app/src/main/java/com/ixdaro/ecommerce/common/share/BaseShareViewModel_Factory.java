/*
 * A Dagger factory for BaseShareViewModel. get asks the BaseShareRepository provider for a
 * repository and passes it to newInstance, so every get call yields a new view model. When
 * BaseShareRepository_Factory is the provider, each call also builds a new repository.
 */
package com.ixdaro.ecommerce.common.share;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseShareViewModel_Factory implements Factory<BaseShareViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> repositoryProvider;

  public BaseShareViewModel_Factory(Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BaseShareViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BaseShareViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.share.BaseShareRepository> repositoryProvider) {
    return new BaseShareViewModel_Factory(repositoryProvider);
  }

  public static BaseShareViewModel newInstance(com.ixdaro.ecommerce.common.share.BaseShareRepository repository) {
    return new BaseShareViewModel(repository);
  }
}
