/*
 * Supplies MakeupProductUseCase, which wraps a MakeupProductRepository and is one of the four
 * constructor arguments of MakeupCamViewModel.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeupProductUseCase_Factory implements Factory<MakeupProductUseCase> {
  private final Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository> makeupProductRepositoryProvider;

  public MakeupProductUseCase_Factory(Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository> makeupProductRepositoryProvider) {
    this.makeupProductRepositoryProvider = makeupProductRepositoryProvider;
  }

  @Override
  public MakeupProductUseCase get() {
    // Each get reads the repository provider and builds a new use case, so sharing depends on what
    // that provider returns.
    return newInstance(makeupProductRepositoryProvider.get());
  }

  public static MakeupProductUseCase_Factory create(Provider<com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository> makeupProductRepositoryProvider) {
    return new MakeupProductUseCase_Factory(makeupProductRepositoryProvider);
  }

  /**
   * A plain constructor call with no member injection afterwards, unlike the view model's factory.
   */
  public static MakeupProductUseCase newInstance(com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository makeupProductRepository) {
    return new MakeupProductUseCase(makeupProductRepository);
  }
}
