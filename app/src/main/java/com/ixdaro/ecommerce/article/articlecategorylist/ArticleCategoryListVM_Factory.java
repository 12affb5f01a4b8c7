package com.ixdaro.ecommerce.article.articlecategorylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleCategoryListVM_Factory implements Factory<ArticleCategoryListVM> {
  private final Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider;

  public ArticleCategoryListVM_Factory(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public ArticleCategoryListVM get() {
    return newInstance(articleRepositoryProvider.get());
  }

  public static ArticleCategoryListVM_Factory create(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider) {
    return new ArticleCategoryListVM_Factory(articleRepositoryProvider);
  }

  public static ArticleCategoryListVM newInstance(com.ixdaro.ecommerce.repository.article.ArticleRepository articleRepository) {
    return new ArticleCategoryListVM(articleRepository);
  }
}
