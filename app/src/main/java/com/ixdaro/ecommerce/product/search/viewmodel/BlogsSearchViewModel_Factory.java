/*
 * Supplies BlogsSearchViewModel instances to Dagger, each built around a blogs search repository.
 * get asks the repository provider for a value and constructs a new view model with it on every
 * call, so any reuse is up to whoever holds the result. create and newInstance are the static
 * forms for wiring and for direct construction.
 */
package com.ixdaro.ecommerce.product.search.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogsSearchViewModel_Factory implements Factory<BlogsSearchViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository> blogsSearchRepositoryProvider;

  public BlogsSearchViewModel_Factory(Provider<com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository> blogsSearchRepositoryProvider) {
    this.blogsSearchRepositoryProvider = blogsSearchRepositoryProvider;
  }

  @Override
  public BlogsSearchViewModel get() {
    return newInstance(blogsSearchRepositoryProvider.get());
  }

  public static BlogsSearchViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository> blogsSearchRepositoryProvider) {
    return new BlogsSearchViewModel_Factory(blogsSearchRepositoryProvider);
  }

  public static BlogsSearchViewModel newInstance(com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository blogsSearchRepository) {
    return new BlogsSearchViewModel(blogsSearchRepository);
  }
}
