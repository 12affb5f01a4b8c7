package com.ixdaro.ecommerce.common.bounty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BountyViewModel_Factory implements Factory<BountyViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider;

  private final Provider<io.socket.client.Socket> socketProvider;

  public BountyViewModel_Factory(Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider, Provider<io.socket.client.Socket> socketProvider) {
    this.bountyUseCaseProvider = bountyUseCaseProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public BountyViewModel get() {
    return newInstance(bountyUseCaseProvider.get(), socketProvider.get());
  }

  public static BountyViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider, Provider<io.socket.client.Socket> socketProvider) {
    return new BountyViewModel_Factory(bountyUseCaseProvider, socketProvider);
  }

  public static BountyViewModel newInstance(com.ixdaro.ecommerce.common.bounty.BountyUseCase bountyUseCase, io.socket.client.Socket socket) {
    return new BountyViewModel(bountyUseCase, socket);
  }
}
