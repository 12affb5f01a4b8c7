/*
 * Supplies an ImageLoaderGlide by passing the Application and a SharedPreferencesManager to
 * DataModule.provideImageLoader. get() forwards its two stored providers to provideInstance, which
 * resolves them and calls proxyProvideImageLoaderGlide. That method invokes the module and turns a
 * null result into a NullPointerException. Nothing is cached between calls.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import android.app.Application;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideImageLoaderGlideFactory implements Factory<ImageLoaderGlide> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DataModule_ProvideImageLoaderGlideFactory(DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Stores the module and providers without resolving them.
   */
  public static DataModule_ProvideImageLoaderGlideFactory create(DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DataModule_ProvideImageLoaderGlideFactory(module, applicationProvider, sharedPreferencesManagerProvider);
  }

  public static ImageLoaderGlide provideInstance(DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // The Application is resolved before the SharedPreferencesManager, so if resolving the
    // Application fails, the preferences provider is never asked.
    return proxyProvideImageLoaderGlide(module, applicationProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ImageLoaderGlide proxyProvideImageLoaderGlide(DataModule instance,
      Application application, SharedPreferencesManager sharedPreferencesManager) {
    // The module method called is provideImageLoader, whose name does not match this factory.
    return Preconditions.checkNotNull(instance.provideImageLoader(application, sharedPreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageLoaderGlide get() {
    return provideInstance(module, applicationProvider, sharedPreferencesManagerProvider);
  }
}
