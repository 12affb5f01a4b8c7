/*
 * Copies a ContactsPresenter into a ContactsFragment's mPresenter field. The Provider is kept from
 * construction, and each injectMembers call asks it for a value. That value is assigned by the
 * static method, which writes the package-visible field directly and can also be called alone.
 */
package com.ixdaro.ecommerce.common.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.contacts.ContactsPresenter> mPresenterProvider;

  public ContactsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.contacts.ContactsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsFragment> create(Provider<com.ixdaro.ecommerce.common.contacts.ContactsPresenter> mPresenterProvider) {
    return new ContactsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ContactsFragment instance, com.ixdaro.ecommerce.common.contacts.ContactsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
