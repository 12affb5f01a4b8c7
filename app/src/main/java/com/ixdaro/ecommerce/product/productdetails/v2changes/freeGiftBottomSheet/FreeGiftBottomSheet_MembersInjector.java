/*
 * Sets the image loader, presenter and Gson fields on a FreeGiftBottomSheet that already exists.
 * FreeGiftBottomSheet_Factory calls the three static setters itself after it has filled the
 * base-class fields. injectMembers here instead reads its own three providers and calls the same
 * setters, so both paths end in the same three assignments.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns fields directly with no null check, so whatever the provider returns is stored as is.
 */
public final class FreeGiftBottomSheet_MembersInjector implements MembersInjector<FreeGiftBottomSheet> {
  private final Provider<ImageLoaderGlide> imageLoaderProvider;

  private final Provider<FreeGiftPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  public FreeGiftBottomSheet_MembersInjector(Provider<ImageLoaderGlide> imageLoaderProvider, Provider<FreeGiftPresenter> presenterProvider, Provider<Gson> gsonProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FreeGiftBottomSheet> create(Provider<ImageLoaderGlide> imageLoaderProvider, Provider<FreeGiftPresenter> presenterProvider, Provider<Gson> gsonProvider) {
    return new FreeGiftBottomSheet_MembersInjector(imageLoaderProvider, presenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FreeGiftBottomSheet instance) {
    // Only the sheet's own fields are set here. Base-class fields such as the shared preferences
    // and Firebase are left as they were.
    injectImageLoader(instance, imageLoaderProvider.get());
    // Calling injectMembers twice reads every provider again and overwrites all three fields.
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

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
