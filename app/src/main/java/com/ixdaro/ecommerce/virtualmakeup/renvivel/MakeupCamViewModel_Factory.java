/*
 * Builds MakeupCamViewModel from five providers: four values go to the constructor, and Gson is
 * set afterwards through BaseViewModel's member injection. The MakeupProductUseCase it receives is
 * in turn built from a MakeupProductRepository. That repository is built from V2RemoteDataStore,
 * the same store type passed here directly.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeupCamViewModel_Factory implements Factory<MakeupCamViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase> makeupProductUseCaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is read until get is called.
   */
  public MakeupCamViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase> makeupProductUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.makeupProductUseCaseProvider = makeupProductUseCaseProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MakeupCamViewModel get() {
    // Every get reads all five providers and builds a new view model; whether dependencies are
    // shared depends on what each provider returns.
    MakeupCamViewModel instance = newInstance(addV2ProductToCartUsecaseProvider.get(), makeupProductUseCaseProvider.get(), v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
    // Gson is set after construction, so the constructor and any init block run while the
    // inherited gson field is still unset.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor and does nothing more.
   */
  public static MakeupCamViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase> makeupProductUseCaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new MakeupCamViewModel_Factory(addV2ProductToCartUsecaseProvider, makeupProductUseCaseProvider, v2RemoteDataStoreProvider, mPrefsProvider, gsonProvider);
  }

  /**
   * Constructs without Gson, so a caller using this directly must call injectGson itself or gson
   * stays unset.
   */
  public static MakeupCamViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase, com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase makeupProductUseCase, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new MakeupCamViewModel(addV2ProductToCartUsecase, makeupProductUseCase, v2RemoteDataStore, mPrefs);
  }
}
