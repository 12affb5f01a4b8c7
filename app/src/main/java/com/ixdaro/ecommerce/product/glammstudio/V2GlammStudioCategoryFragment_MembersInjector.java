/*
 * Sets the presenter field of an existing V2GlammStudioCategoryFragment to a
 * V2GlammStudioViewAllPresenter. injectMembers takes the presenter from the held provider and
 * hands it to injectPresenter, which also accepts any presenter passed in directly.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2GlammStudioCategoryFragment_MembersInjector implements MembersInjector<V2GlammStudioCategoryFragment> {
  private final Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider;

  public V2GlammStudioCategoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<V2GlammStudioCategoryFragment> create(Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider) {
    return new V2GlammStudioCategoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(V2GlammStudioCategoryFragment instance) {
    // The provider is asked once per injectMembers call, so injecting the same fragment twice may
    // put a different presenter in place.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(V2GlammStudioCategoryFragment instance, com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter presenter) {
    instance.presenter = presenter;
  }
}
