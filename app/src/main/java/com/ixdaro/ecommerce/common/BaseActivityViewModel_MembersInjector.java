/*
 * Implements Dagger's MembersInjector for BaseActivityViewModel; injectMembers sets no field on
 * the instance.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseActivityViewModel_MembersInjector
    implements MembersInjector<BaseActivityViewModel> {
  @Override
  public void injectMembers(BaseActivityViewModel instance) {}
}
