/*
 * Builds a BountyViewModel in two steps: constructor injection of the use case and socket, then
 * field injection of Gson through the base view model's injector. Because Gson is set only after
 * the constructor returns, the view model's constructor and init blocks cannot use it yet.
 * newInstance performs only the first step.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BountyViewModel_Factory implements Factory<BountyViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider;

  private final Provider<io.socket.client.Socket> socketProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public BountyViewModel_Factory(Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider, Provider<io.socket.client.Socket> socketProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.bountyUseCaseProvider = bountyUseCaseProvider;
    this.socketProvider = socketProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BountyViewModel get() {
    BountyViewModel instance = newInstance(bountyUseCaseProvider.get(), socketProvider.get());
    // Without this line the base class's gson field stays unset; callers of newInstance must set
    // it themselves.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static BountyViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.bounty.BountyUseCase> bountyUseCaseProvider, Provider<io.socket.client.Socket> socketProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BountyViewModel_Factory(bountyUseCaseProvider, socketProvider, gsonProvider);
  }

  public static BountyViewModel newInstance(com.ixdaro.ecommerce.common.bounty.BountyUseCase bountyUseCase, io.socket.client.Socket socket) {
    return new BountyViewModel(bountyUseCase, socket);
  }
}
