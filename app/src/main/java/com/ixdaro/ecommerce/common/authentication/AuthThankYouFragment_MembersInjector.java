/*
 * Dagger members injector for AuthThankYouFragment: injectMembers gets one object from each of two
 * providers and stores them in the fragment's imageLoader and gson fields, the image loader first.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthThankYouFragment_MembersInjector implements MembersInjector<AuthThankYouFragment> {
  private Provider<ImageLoaderGlide> imageLoaderProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public void injectMembers(AuthThankYouFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectImageLoader(AuthThankYouFragment instance,
      ImageLoaderGlide imageLoader) {
    // Stores the argument as given; nothing is checked here, so a null would be kept.
    instance.imageLoader = imageLoader;
  }

  public static void injectGson(AuthThankYouFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
