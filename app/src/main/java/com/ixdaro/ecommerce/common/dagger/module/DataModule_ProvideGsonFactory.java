/*
 * Supplies a Gson by calling DataModule.provideGson, which needs no inputs. Each get() calls the
 * module again, and a null result throws a NullPointerException.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  /**
   * Takes only the module because provideGson has no parameters.
   */
  public static DataModule_ProvideGsonFactory create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  public static Gson provideInstance(DataModule module) {
    return proxyProvideGson(module);
  }

  public static Gson proxyProvideGson(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }
}
