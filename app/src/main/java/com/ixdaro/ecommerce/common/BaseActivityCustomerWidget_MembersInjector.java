/*
 * Implements Dagger's MembersInjector for BaseActivityCustomerWidget; injectMembers leaves the
 * given instance unchanged.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseActivityCustomerWidget_MembersInjector
    implements MembersInjector<BaseActivityCustomerWidget> {
  @Override
  public void injectMembers(BaseActivityCustomerWidget instance) {}
}
