/*
 * Produces a ScratchCardRepository by resolving one Retrofit and handing it to
 * DataModule.provideScratchCardRepository. get() passes through provideInstance to the proxy, and
 * the proxy refuses a null repository.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideScratchCardRepositoryFactory implements Factory<ScratchCardRepository> {
  private final DataModule module;

  /**
   * Which Retrofit arrives here depends on how the component wires this provider, since several
   * Retrofit bindings exist in the module.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideScratchCardRepositoryFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScratchCardRepository get() {
    return provideInstance(module, retrofitProvider);
  }

  public static DataModule_ProvideScratchCardRepositoryFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideScratchCardRepositoryFactory(module, retrofitProvider);
  }

  public static ScratchCardRepository provideInstance(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved anew on each call, so the repository shares it with other consumers
    // only if that provider is scoped.
    return proxyProvideScratchCardRepository(module, retrofitProvider.get());
  }

  public static ScratchCardRepository proxyProvideScratchCardRepository(DataModule instance,
      Retrofit retrofit) {
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScratchCardRepository(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
