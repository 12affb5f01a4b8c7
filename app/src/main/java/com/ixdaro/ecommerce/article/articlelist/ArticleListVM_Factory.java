package com.ixdaro.ecommerce.article.articlelist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListVM_Factory implements Factory<ArticleListVM> {
  private final Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public ArticleListVM_Factory(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public ArticleListVM get() {
    return newInstance(repositoryProvider.get(), mPrefsProvider.get());
  }

  public static ArticleListVM_Factory create(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new ArticleListVM_Factory(repositoryProvider, mPrefsProvider);
  }

  public static ArticleListVM newInstance(com.ixdaro.ecommerce.repository.article.ArticleRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ArticleListVM(repository, mPrefs);
  }
}
