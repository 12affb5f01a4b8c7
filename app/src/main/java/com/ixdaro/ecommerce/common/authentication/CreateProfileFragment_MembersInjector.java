/*
 * Sets CreateProfileFragment's presenter through Dagger's MembersInjector: injectMembers pulls one
 * presenter from its provider and hands it to the static setter, which stores it on the fragment.
 */
package com.ixdaro.ecommerce.common.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileFragment_MembersInjector implements MembersInjector<CreateProfileFragment> {
  private Provider<CreateProfilePresenter> createProfilePresenterProvider;

  @Override
  public void injectMembers(CreateProfileFragment instance) {
    injectCreateProfilePresenter(instance, createProfilePresenterProvider.get());
  }

  /**
   * Writes the fragment's field named presenter, not createProfilePresenter; renames must keep
   * both in step.
   */
  public static void injectCreateProfilePresenter(CreateProfileFragment instance,
      CreateProfilePresenter createProfilePresenter) {
    // The target field is mPresenter, which must stay non-private for this direct assignment from
    // another class.
    instance.mPresenter = createProfilePresenter;
  }
}
