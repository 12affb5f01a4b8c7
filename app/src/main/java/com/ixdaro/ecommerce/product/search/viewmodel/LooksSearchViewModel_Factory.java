/*
 * Supplies LooksSearchViewModel instances to Dagger, each built around a looks search repository.
 * Every get call takes a repository from the provider and constructs a new view model, so reuse is
 * up to whoever keeps the result. create wires the factory, and newInstance builds a view model
 * from a repository already in hand.
 */
package com.ixdaro.ecommerce.product.search.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LooksSearchViewModel_Factory implements Factory<LooksSearchViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository> looksSearchRepositoryProvider;

  public LooksSearchViewModel_Factory(Provider<com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository> looksSearchRepositoryProvider) {
    this.looksSearchRepositoryProvider = looksSearchRepositoryProvider;
  }

  @Override
  public LooksSearchViewModel get() {
    return newInstance(looksSearchRepositoryProvider.get());
  }

  public static LooksSearchViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository> looksSearchRepositoryProvider) {
    return new LooksSearchViewModel_Factory(looksSearchRepositoryProvider);
  }

  public static LooksSearchViewModel newInstance(com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository looksSearchRepository) {
    return new LooksSearchViewModel(looksSearchRepository);
  }
}
