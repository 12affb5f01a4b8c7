/*
 * Builds a FilterCategoriesViewModel from four Dagger providers: a category repository, a remote
 * config, a Gson and a preferences manager. get reads every provider again on each call and
 * constructs a new view model. Whether the dependencies are shared between view models therefore
 * depends on how the providers are bound. create wraps a set of providers in a factory, while
 * newInstance builds the view model straight from dependencies already at hand.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCategoriesViewModel_Factory implements Factory<FilterCategoriesViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository> categoryRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public FilterCategoriesViewModel_Factory(Provider<com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository> categoryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public FilterCategoriesViewModel get() {
    // Providers are read in constructor parameter order: repository, remote config, Gson, then
    // preferences.
    return newInstance(categoryRepositoryProvider.get(), remoteConfigProvider.get(), gsonProvider.get(), mPrefsProvider.get());
  }

  /**
   * Takes the four providers in constructor order and only stores them; nothing is read until get
   * is called.
   */
  public static FilterCategoriesViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository> categoryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new FilterCategoriesViewModel_Factory(categoryRepositoryProvider, remoteConfigProvider, gsonProvider, mPrefsProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all four dependencies.
   */
  public static FilterCategoriesViewModel newInstance(com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository categoryRepository, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig, com.google.gson.Gson gson, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new FilterCategoriesViewModel(categoryRepository, remoteConfig, gson, mPrefs);
  }
}
