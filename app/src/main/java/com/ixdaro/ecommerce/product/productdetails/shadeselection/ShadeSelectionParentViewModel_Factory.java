/*
 * Creates ShadeSelectionParentViewModel from four Providers. The constructor takes the preferences
 * manager, the add-to-cart use case and the shade selection repository, and gson is then written
 * into the field inherited from BaseViewModel. Each get() reads every Provider once and returns a
 * new view model, so any sharing of dependencies between view models depends on how those
 * Providers are bound.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadeSelectionParentViewModel_Factory implements Factory<ShadeSelectionParentViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  /**
   * Supplies the use case passed as the second constructor argument.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  /**
   * Supplies the repository passed as the third constructor argument.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository> shadeSelectionRepositoryProvider;

  /**
   * Used only for the BaseViewModel field after construction, never as a constructor argument.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public ShadeSelectionParentViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository> shadeSelectionRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.shadeSelectionRepositoryProvider = shadeSelectionRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShadeSelectionParentViewModel get() {
    // The argument order must match the constructor: preferences, use case, repository.
    ShadeSelectionParentViewModel instance = newInstance(mPrefsProvider.get(), addV2ProductToCartUsecaseProvider.get(), shadeSelectionRepositoryProvider.get());
    // Set after the constructor returns, so gson cannot be used during construction.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ShadeSelectionParentViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository> shadeSelectionRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ShadeSelectionParentViewModel_Factory(mPrefsProvider, addV2ProductToCartUsecaseProvider, shadeSelectionRepositoryProvider, gsonProvider);
  }

  /**
   * Builds the view model without gson; callers using this directly must set that field
   * themselves.
   */
  public static ShadeSelectionParentViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase, com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository shadeSelectionRepository) {
    return new ShadeSelectionParentViewModel(mPrefs, addV2ProductToCartUsecase, shadeSelectionRepository);
  }
}
