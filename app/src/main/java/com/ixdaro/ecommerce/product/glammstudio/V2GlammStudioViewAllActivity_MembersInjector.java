/*
 * Sets the presenter field of an existing V2GlammStudioViewAllActivity to a
 * V2GlammStudioViewAllPresenter, the same presenter type the category fragment receives.
 * injectMembers reads the provider and delegates to the static injectPresenter, which can also be
 * called on its own.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2GlammStudioViewAllActivity_MembersInjector implements MembersInjector<V2GlammStudioViewAllActivity> {
  private final Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider;

  public V2GlammStudioViewAllActivity_MembersInjector(Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<V2GlammStudioViewAllActivity> create(Provider<com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter> presenterProvider) {
    return new V2GlammStudioViewAllActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(V2GlammStudioViewAllActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(V2GlammStudioViewAllActivity instance, com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter presenter) {
    // Assigns the field with no null check, so whatever presenter is passed, null included, ends
    // up on the activity.
    instance.presenter = presenter;
  }
}
