/*
 * Builds the article-list view model for Dagger in two steps. The repository and the preferences
 * manager go to the constructor, then the base class's Gson field is filled.
 */
package com.ixdaro.ecommerce.article.articlelist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleListVM_Factory implements Factory<ArticleListVM> {
  private final Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ArticleListVM_Factory(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArticleListVM get() {
    // The argument order must match the constructor: repository first, then the preferences
    // manager.
    ArticleListVM instance = newInstance(repositoryProvider.get(), mPrefsProvider.get());
    // Gson is set only after the constructor returns, so code in init blocks cannot read it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    // A new view model is built on every get() call.
    return instance;
  }

  public static ArticleListVM_Factory create(Provider<com.ixdaro.ecommerce.repository.article.ArticleRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ArticleListVM_Factory(repositoryProvider, mPrefsProvider, gsonProvider);
  }

  public static ArticleListVM newInstance(com.ixdaro.ecommerce.repository.article.ArticleRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    // Constructor-only creation. A caller using it directly gets a view model whose gson is not
    // yet set.
    return new ArticleListVM(repository, mPrefs);
  }
}
