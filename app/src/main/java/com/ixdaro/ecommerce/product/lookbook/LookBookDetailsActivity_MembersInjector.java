/*
 * Dagger members injector for LookBookDetailsActivity; its injectMembers sets no fields.
 */
package com.ixdaro.ecommerce.product.lookbook;

import dagger.MembersInjector;

public final class LookBookDetailsActivity_MembersInjector implements MembersInjector<LookBookDetailsActivity> {

  @Override
  public void injectMembers(LookBookDetailsActivity instance) {}
}
