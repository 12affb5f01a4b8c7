/*
 * Dagger members injector for LookBookDetailsFragment. Its injectMembers assigns nothing itself.
 * Instead, five static helpers each write one dependency straight into a fragment field: the two
 * add-to-cart use cases, Gson, the Glide image loader and the V2 remote data store.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;

import dagger.MembersInjector;

public final class LookBookDetailsFragment_MembersInjector implements MembersInjector<LookBookDetailsFragment> {

  @Override
  public void injectMembers(LookBookDetailsFragment instance) {}

  public static void injectAddProductToCartUseCase(LookBookDetailsFragment instance,
      AddProductToCartUseCase addProductToCartUseCase) {
    instance.addProductToCartUseCase = addProductToCartUseCase;
  }

  public static void injectGson(LookBookDetailsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The Glide loader is stored in the fragment field named imageLoader.
   */
  public static void injectImageLoaderGlide(LookBookDetailsFragment instance,
      ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoader = imageLoaderGlide;
  }

  public static void injectV2RemoteDataStore(LookBookDetailsFragment instance,
      V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  /**
   * The V2 use case goes into its own field, separate from the AddProductToCartUseCase set above.
   */
  public static void injectAddV2ProductToCartUsecase(LookBookDetailsFragment instance,
      AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUseCase = addV2ProductToCartUsecase;
  }
}
