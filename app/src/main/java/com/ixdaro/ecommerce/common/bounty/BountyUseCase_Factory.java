/*
 * Builds a BountyUseCase on each get() by taking a BountyRepository from the stored Provider.
 * newInstance builds one from a repository the caller already holds.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BountyUseCase_Factory implements Factory<BountyUseCase> {
  private final Provider<com.ixdaro.ecommerce.common.bounty.BountyRepository> bountyRepositoryProvider;

  public BountyUseCase_Factory(Provider<com.ixdaro.ecommerce.common.bounty.BountyRepository> bountyRepositoryProvider) {
    this.bountyRepositoryProvider = bountyRepositoryProvider;
  }

  @Override
  public BountyUseCase get() {
    return newInstance(bountyRepositoryProvider.get());
  }

  public static BountyUseCase_Factory create(Provider<com.ixdaro.ecommerce.common.bounty.BountyRepository> bountyRepositoryProvider) {
    return new BountyUseCase_Factory(bountyRepositoryProvider);
  }

  public static BountyUseCase newInstance(com.ixdaro.ecommerce.common.bounty.BountyRepository bountyRepository) {
    return new BountyUseCase(bountyRepository);
  }
}
