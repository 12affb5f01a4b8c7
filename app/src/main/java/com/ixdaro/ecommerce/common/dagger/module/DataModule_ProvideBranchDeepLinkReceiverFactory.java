/*
 * Supplies a BranchDeepLinkReceiver for Dagger by passing an RxBus, a SharedPreferencesManager and
 * a Firebase to DataModule.provideBranchDeepLinkReceiver. get() delegates to the static
 * provideInstance, which resolves the three providers and hands the values to
 * proxyProvideBranchDeepLinkReceiver. That method calls the module and rejects a null result. The
 * class keeps no result between calls, so every get() asks the module again.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBranchDeepLinkReceiverFactory implements Factory<BranchDeepLinkReceiver> {
  private final DataModule module;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Firebase> firebaseProvider;

  public DataModule_ProvideBranchDeepLinkReceiverFactory(DataModule module,
      Provider<RxBus> rxBusProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.firebaseProvider = firebaseProvider;
  }

  /**
   * Static entry point for wiring code; it only stores the module and providers, and resolves
   * nothing until get() runs.
   */
  public static DataModule_ProvideBranchDeepLinkReceiverFactory create(DataModule module,
      Provider<RxBus> rxBusProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider) {
    return new DataModule_ProvideBranchDeepLinkReceiverFactory(module, rxBusProvider, sharedPreferencesManagerProvider, firebaseProvider);
  }

  public static BranchDeepLinkReceiver provideInstance(DataModule module,
      Provider<RxBus> rxBusProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider) {
    // Providers are resolved left to right, RxBus first, so a failure in an earlier provider stops
    // the later ones from being asked.
    return proxyProvideBranchDeepLinkReceiver(module, rxBusProvider.get(), sharedPreferencesManagerProvider.get(), firebaseProvider.get());
  }

  public static BranchDeepLinkReceiver proxyProvideBranchDeepLinkReceiver(DataModule instance,
      RxBus rxBus, SharedPreferencesManager sharedPreferencesManager, Firebase firebase) {
    // A null return from the module throws a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideBranchDeepLinkReceiver(rxBus, sharedPreferencesManager, firebase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BranchDeepLinkReceiver get() {
    return provideInstance(module, rxBusProvider, sharedPreferencesManagerProvider, firebaseProvider);
  }
}
