package com.ixdaro.ecommerce.knowledgebase.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseViewModel_Factory implements Factory<KnowledgeBaseViewModel> {
  private final Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider;

  public KnowledgeBaseViewModel_Factory(Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider) {
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
  }

  @Override
  public KnowledgeBaseViewModel get() {
    return newInstance(knowledgeBaseRepositoryProvider.get());
  }

  public static KnowledgeBaseViewModel_Factory create(Provider<com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository> knowledgeBaseRepositoryProvider) {
    return new KnowledgeBaseViewModel_Factory(knowledgeBaseRepositoryProvider);
  }

  public static KnowledgeBaseViewModel newInstance(com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository knowledgeBaseRepository) {
    return new KnowledgeBaseViewModel(knowledgeBaseRepository);
  }
}
