/*
 * Fills the menuAdapter field of a HamburgerMenuFragment: the constructor or create keeps one
 * provider, and injectMembers fetches an adapter from it and assigns it through injectMenuAdapter.
 */
package com.ixdaro.ecommerce.common.drawer;

import com.ixdaro.ecommerce.common.drawer.adapters.HamburgerMenuAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HamburgerMenuFragment_MembersInjector implements MembersInjector<HamburgerMenuFragment> {
  private final Provider<HamburgerMenuAdapter> menuAdapterProvider;

  public HamburgerMenuFragment_MembersInjector(Provider<HamburgerMenuAdapter> menuAdapterProvider) {
    this.menuAdapterProvider = menuAdapterProvider;
  }

  public static MembersInjector<HamburgerMenuFragment> create(Provider<HamburgerMenuAdapter> menuAdapterProvider) {
    return new HamburgerMenuFragment_MembersInjector(menuAdapterProvider);
  }

  @Override
  public void injectMembers(HamburgerMenuFragment instance) {
    injectMenuAdapter(instance, menuAdapterProvider.get());
  }

  /**
   * Static, so a caller holding an adapter can set it without a provider; the field it writes must
   * be visible from this package, so it cannot be private.
   */
  public static void injectMenuAdapter(HamburgerMenuFragment instance, HamburgerMenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }
}
