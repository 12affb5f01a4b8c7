/*
 * Sets the drawerPresenter field of a DrawerActivity: injectMembers asks the stored provider for a
 * presenter and writes it in through the static injectDrawerPresenter helper.
 */
package com.ixdaro.ecommerce.common.drawer;


import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<DrawerScreenPresenter> drawerPresenterProvider;

  public DrawerActivity_MembersInjector(Provider<DrawerScreenPresenter> drawerPresenterProvider) {
    this.drawerPresenterProvider = drawerPresenterProvider;
  }

  public static MembersInjector<DrawerActivity> create(Provider<DrawerScreenPresenter> drawerPresenterProvider) {
    return new DrawerActivity_MembersInjector(drawerPresenterProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // The provider is asked anew on each call, so every injected activity gets whatever presenter
    // the provider returns at that moment.
    injectDrawerPresenter(instance, drawerPresenterProvider.get());
  }

  public static void injectDrawerPresenter(DrawerActivity instance, DrawerScreenPresenter drawerPresenter) {
    instance.drawerPresenter = drawerPresenter;
  }
}
