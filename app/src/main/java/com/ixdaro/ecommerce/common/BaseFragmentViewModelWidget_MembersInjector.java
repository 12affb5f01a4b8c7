/*
 * Implements Dagger's MembersInjector for BaseFragmentViewModelWidget; injectMembers makes no
 * change to the given instance.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseFragmentViewModelWidget_MembersInjector
    implements MembersInjector<BaseFragmentViewModelWidget> {
  @Override
  public void injectMembers(BaseFragmentViewModelWidget instance) {}
}
