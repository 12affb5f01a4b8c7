package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

/**
 * Assigns fields directly with no null check, so whatever the provider returns is stored as is.
 */
public final class FreeGiftBottomSheet_MembersInjector implements MembersInjector<FreeGiftBottomSheet> {
  public static void injectImageLoader(FreeGiftBottomSheet instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(FreeGiftBottomSheet instance, FreeGiftPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(FreeGiftBottomSheet instance, Gson gson) {
    instance.gson = gson;
  }
}
