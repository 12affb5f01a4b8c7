package com.ixdaro.ecommerce.ptscreens.questionnaire.container;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireContainerViewModel_Factory implements Factory<QuestionnaireContainerViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider;

  public QuestionnaireContainerViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionnaireContainerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static QuestionnaireContainerViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider) {
    return new QuestionnaireContainerViewModel_Factory(repositoryProvider);
  }

  public static QuestionnaireContainerViewModel newInstance(com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository repository) {
    return new QuestionnaireContainerViewModel(repository);
  }
}
