/*
 * Supplies a socket.io Socket built by DataModule.provideSocket from a SharedPreferencesManager
 * and an OkHttpClient. Unlike the other factories, none of its three methods checks for null, so
 * the result may be null, and anyone who injects it must handle that.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;

import dagger.internal.Factory;

import io.socket.client.Socket;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.Nullable;

public final class DataModule_ProvideSocketFactory implements Factory<Socket> {
  private final DataModule module;

  /**
   * Resolved on each get(), so the socket is built from the preferences and client available at
   * that moment.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideSocketFactory(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  @Nullable
  public Socket get() {
    return provideInstance(module, sharedPreferencesManagerProvider, okHttpClientProvider);
  }

  public static DataModule_ProvideSocketFactory create(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideSocketFactory(module, sharedPreferencesManagerProvider, okHttpClientProvider);
  }

  @Nullable
  public static Socket provideInstance(DataModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The preferences manager is resolved before the HTTP client because Java evaluates arguments
    // left to right.
    return proxyProvideSocket(module, sharedPreferencesManagerProvider.get(), okHttpClientProvider.get());
  }

  @Nullable
  public static Socket proxyProvideSocket(DataModule instance,
      SharedPreferencesManager sharedPreferencesManager, OkHttpClient okHttpClient) {
    // Returned as is: a null from the module passes through unchanged.
    return instance.provideSocket(sharedPreferencesManager, okHttpClient);
  }
}
