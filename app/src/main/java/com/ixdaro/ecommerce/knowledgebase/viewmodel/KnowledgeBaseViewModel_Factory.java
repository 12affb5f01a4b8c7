/*
 * Dagger factory for KnowledgeBaseViewModel that builds it in two steps. First the constructor
 * receives the repository, then a Gson instance is handed to
 * BaseViewModel_MembersInjector.injectGson. Each get() returns a new view model.
 */
package com.ixdaro.ecommerce.knowledgebase.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseViewModel_Factory implements Factory<KnowledgeBaseViewModel> {
  private final Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public KnowledgeBaseViewModel_Factory(Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KnowledgeBaseViewModel get() {
    KnowledgeBaseViewModel instance = newInstance(knowledgeBaseRepositoryProvider.get());
    // Runs only after the constructor returns, so whatever injectGson sets is not available inside
    // the constructor. Callers that use newInstance alone skip this step.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static KnowledgeBaseViewModel_Factory create(Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new KnowledgeBaseViewModel_Factory(knowledgeBaseRepositoryProvider, gsonProvider);
  }

  public static KnowledgeBaseViewModel newInstance(com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository knowledgeBaseRepository) {
    return new KnowledgeBaseViewModel(knowledgeBaseRepository);
  }
}
