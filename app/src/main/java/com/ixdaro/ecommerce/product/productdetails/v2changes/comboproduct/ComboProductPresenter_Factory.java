/*
 * Builds a ComboProductPresenter for Dagger by taking one value from each of five providers and
 * passing them to the presenter's constructor. get() hands off to the static
 * createComboProductPresenter, so other code can build the presenter from its own providers
 * without an instance of this factory.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct;

import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComboProductPresenter_Factory implements Factory<ComboProductPresenter> {
  private Provider<AppRepository> appRepositoryProvider;

  private Provider<AddProductToCartUseCase> addProductToCartUseCaseProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  @Override
  public ComboProductPresenter get() {
    // The providers are passed rather than their values, so each get() call resolves the
    // dependencies again through createComboProductPresenter.
    return createComboProductPresenter(appRepositoryProvider, addProductToCartUseCaseProvider, sharedPreferencesManagerProvider, v2RemoteDataStoreProvider, addV2ProductToCartUsecaseProvider);
  }

  public static ComboProductPresenter createComboProductPresenter(
      Provider<AppRepository> appRepositoryProvider,
      Provider<AddProductToCartUseCase> addProductToCartUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    // Arguments follow the constructor's parameter order. Adding or reordering a dependency means
    // changing this call, the provider fields and both parameter lists together.
    return new ComboProductPresenter(appRepositoryProvider.get(), addProductToCartUseCaseProvider.get(), sharedPreferencesManagerProvider.get(), v2RemoteDataStoreProvider.get(), addV2ProductToCartUsecaseProvider.get());
  }
}
