/*
 * Implements Dagger's MembersInjector for BaseFragmentCustomerWidget; injectMembers sets no field
 * on the instance.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseFragmentCustomerWidget_MembersInjector
    implements MembersInjector<BaseFragmentCustomerWidget> {
  @Override
  public void injectMembers(BaseFragmentCustomerWidget instance) {}
}
