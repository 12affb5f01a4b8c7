/*
 * Builds FrequentlyBoughtProductBottomSheetRepository instances for Dagger from four Providers: a
 * remote data store, two of AddV2ProductToCartUsecase, and SharedPreferencesManager. get()
 * resolves all four and passes them to newInstance, which calls the repository constructor in that
 * order. create() wraps the Providers, and newInstance serves callers that already hold the
 * values.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlyBoughtProductBottomSheetRepository_Factory implements Factory<FrequentlyBoughtProductBottomSheetRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * This Provider and addV2ProductToCartUsecaseProvider have the same type, and each is resolved
   * separately in get(). The repository therefore receives one shared use case only when the
   * binding is scoped, and two objects otherwise.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  /**
   * Fourth constructor argument. Its position, after mPrefsProvider, is what separates it from
   * addProductToCartUseCaseProvider of the same type.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  public FrequentlyBoughtProductBottomSheetRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.addProductToCartUseCaseProvider = addProductToCartUseCaseProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
  }

  @Override
  public FrequentlyBoughtProductBottomSheetRepository get() {
    // Resolved in constructor order: data store, first use case, preferences, second use case.
    // Swapping the two use-case Providers would compile, since their types match.
    return newInstance(v2RemoteDataStoreProvider.get(), addProductToCartUseCaseProvider.get(), mPrefsProvider.get(), addV2ProductToCartUsecaseProvider.get());
  }

  public static FrequentlyBoughtProductBottomSheetRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addProductToCartUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    return new FrequentlyBoughtProductBottomSheetRepository_Factory(v2RemoteDataStoreProvider, addProductToCartUseCaseProvider, mPrefsProvider, addV2ProductToCartUsecaseProvider);
  }

  public static FrequentlyBoughtProductBottomSheetRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addProductToCartUseCase, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    // Both use-case parameters share one type, so the order of arguments here is the only thing
    // that tells the repository which is which.
    return new FrequentlyBoughtProductBottomSheetRepository(v2RemoteDataStore, addProductToCartUseCase, mPrefs, addV2ProductToCartUsecase);
  }
}
