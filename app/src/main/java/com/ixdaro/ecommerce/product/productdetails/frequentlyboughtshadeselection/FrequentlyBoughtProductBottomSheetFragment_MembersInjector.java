/*
 * Fills two fields of a FrequentlyBoughtProductBottomSheetFragment, addV2ProductToCartUsecase and
 * gson. injectMembers resolves one value from each Provider and passes it to a static injector
 * that assigns the matching field. The same AddV2ProductToCartUsecase type is also passed to the
 * repository and view model factories of this sheet.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequentlyBoughtProductBottomSheetFragment_MembersInjector implements MembersInjector<FrequentlyBoughtProductBottomSheetFragment> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public FrequentlyBoughtProductBottomSheetFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FrequentlyBoughtProductBottomSheetFragment> create(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new FrequentlyBoughtProductBottomSheetFragment_MembersInjector(addV2ProductToCartUsecaseProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FrequentlyBoughtProductBottomSheetFragment instance) {
    // The use case is injected before Gson. Each Provider is resolved on every injectMembers call.
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectAddV2ProductToCartUsecase(FrequentlyBoughtProductBottomSheetFragment instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    // Plain field write, so the field must be visible from this package. Calling it again replaces
    // the earlier use case.
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }

  public static void injectGson(FrequentlyBoughtProductBottomSheetFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
