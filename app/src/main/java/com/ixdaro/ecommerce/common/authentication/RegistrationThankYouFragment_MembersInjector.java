/*
 * Dagger members injector for RegistrationThankYouFragment: injectMembers fetches one
 * ImageLoaderGlide from its provider, and the static injectImageLoader writes it straight into the
 * fragment's imageLoader field, which must be visible to this package.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationThankYouFragment_MembersInjector implements MembersInjector<RegistrationThankYouFragment> {
  private Provider<ImageLoaderGlide> imageLoaderProvider;

  @Override
  public void injectMembers(RegistrationThankYouFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(RegistrationThankYouFragment instance,
      ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
