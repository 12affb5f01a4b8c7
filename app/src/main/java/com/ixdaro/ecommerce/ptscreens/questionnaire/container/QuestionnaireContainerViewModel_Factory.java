/*
 * Builds a QuestionnaireContainerViewModel. The repository from the first provider goes to the
 * constructor through newInstance, and the Gson from the second is then written into the base view
 * model field. create keeps both providers, and get asks each of them again on every call.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireContainerViewModel_Factory implements Factory<QuestionnaireContainerViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public QuestionnaireContainerViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public QuestionnaireContainerViewModel get() {
    QuestionnaireContainerViewModel instance = newInstance(repositoryProvider.get());
    // Field injection happens after construction, so Gson is not yet set while the constructor
    // runs.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static QuestionnaireContainerViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new QuestionnaireContainerViewModel_Factory(repositoryProvider, gsonProvider);
  }

  /**
   * A view model built only through this method has no Gson until
   * BaseViewModel_MembersInjector.injectGson is called on it.
   */
  public static QuestionnaireContainerViewModel newInstance(com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository repository) {
    return new QuestionnaireContainerViewModel(repository);
  }
}
