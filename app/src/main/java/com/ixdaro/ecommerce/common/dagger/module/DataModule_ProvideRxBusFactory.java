/*
 * Gives the graph the RxBus from DataModule.provideRxBus, which needs no inputs, through get(),
 * provideInstance and a proxy that calls the module.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final DataModule module;

  public DataModule_ProvideRxBusFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideInstance(module);
  }

  public static DataModule_ProvideRxBusFactory create(DataModule module) {
    return new DataModule_ProvideRxBusFactory(module);
  }

  public static RxBus provideInstance(DataModule module) {
    return proxyProvideRxBus(module);
  }

  public static RxBus proxyProvideRxBus(DataModule instance) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
