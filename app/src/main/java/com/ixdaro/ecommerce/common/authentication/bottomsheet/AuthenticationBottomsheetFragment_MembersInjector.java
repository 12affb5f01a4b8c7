/*
 * Fills AuthenticationBottomsheetFragment's fields through Dagger's MembersInjector: the
 * constructor stores four providers, and injectMembers reads each once and passes the result to a
 * static setter that assigns the fragment field directly.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationBottomsheetFragment_MembersInjector implements MembersInjector<AuthenticationBottomsheetFragment> {
  /**
   * Any Provider of the presenter can be passed; if it is an
   * AuthenticationBottomsheetPresenter_Factory, every injection builds a new presenter with its
   * own nine dependencies.
   */
  private Provider<AuthenticationBottomsheetPresenter> presenterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoaderGlide> imageLoaderProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * No null check is made, so a null provider fails only later, in injectMembers, with a
   * NullPointerException.
   */
  public AuthenticationBottomsheetFragment_MembersInjector(
      Provider<AuthenticationBottomsheetPresenter> presenterProvider, Provider<Gson> gsonProvider,
      Provider<ImageLoaderGlide> imageLoaderProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The presenter is set first, then Gson, the image loader and remote config.
   */
  @Override
  public void injectMembers(AuthenticationBottomsheetFragment instance) {
    // If any get() throws, the fields after it stay unassigned while those before it are already
    // set.
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Takes a built presenter; AuthenticationBottomsheetPresenter_Factory makes a new one on each
   * get().
   */
  public static void injectPresenter(AuthenticationBottomsheetFragment instance,
      AuthenticationBottomsheetPresenter presenter) {
    // Replaces any presenter the fragment already holds; the old one gets no call here.
    instance.presenter = presenter;
  }

  public static void injectGson(AuthenticationBottomsheetFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageLoader(AuthenticationBottomsheetFragment instance,
      ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRemoteConfig(AuthenticationBottomsheetFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
