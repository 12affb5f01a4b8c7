/*
 * Builds the article-category view model for Dagger. The repository goes through the constructor,
 * and Gson is set on the base view model afterwards.
 */
package com.ixdaro.ecommerce.article.articlecategorylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleCategoryListVM_Factory implements Factory<ArticleCategoryListVM> {
  private final Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ArticleCategoryListVM_Factory(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArticleCategoryListVM get() {
    // Construction comes first, so code running in the view model's constructor or init blocks
    // sees gson still unset.
    ArticleCategoryListVM instance = newInstance(articleRepositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    // Each get() returns a newly built view model.
    return instance;
  }

  public static ArticleCategoryListVM_Factory create(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> articleRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ArticleCategoryListVM_Factory(articleRepositoryProvider, gsonProvider);
  }

  public static ArticleCategoryListVM newInstance(com.ixdaro.ecommerce.repository.article.ArticleRepository articleRepository) {
    // Takes only the constructor argument. Callers using this directly must set gson themselves.
    return new ArticleCategoryListVM(articleRepository);
  }
}
