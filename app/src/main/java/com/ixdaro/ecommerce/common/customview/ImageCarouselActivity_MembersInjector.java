/*
 * Fills the two @Inject fields of an ImageCarouselActivity from providers. injectMembers asks each
 * provider for a value on every call, the image loader first and then Gson. It assigns them
 * through the public static inject methods, which can also set one field alone.
 */
package com.ixdaro.ecommerce.common.customview;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageCarouselActivity_MembersInjector implements MembersInjector<ImageCarouselActivity> {
  private final Provider<ImageLoaderGlide> imageLoaderProvider;

  private final Provider<Gson> gsonProvider;

  public ImageCarouselActivity_MembersInjector(Provider<ImageLoaderGlide> imageLoaderProvider,
      Provider<Gson> gsonProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ImageCarouselActivity> create(
      Provider<ImageLoaderGlide> imageLoaderProvider, Provider<Gson> gsonProvider) {
    return new ImageCarouselActivity_MembersInjector(imageLoaderProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ImageCarouselActivity instance) {
    // Whatever each provider returns at this moment is what the activity keeps.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectImageLoader(ImageCarouselActivity instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectGson(ImageCarouselActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
