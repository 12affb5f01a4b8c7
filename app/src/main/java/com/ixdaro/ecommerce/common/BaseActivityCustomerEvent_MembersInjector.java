/*
 * Implements Dagger's MembersInjector for BaseActivityCustomerEvent; injectMembers sets no field
 * on the instance.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseActivityCustomerEvent_MembersInjector
    implements MembersInjector<BaseActivityCustomerEvent> {
  @Override
  public void injectMembers(BaseActivityCustomerEvent instance) {}
}
