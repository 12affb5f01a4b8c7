/*
 * Dagger members injector for LookBookDetailsParentFragment; its injectMembers assigns nothing.
 */
package com.ixdaro.ecommerce.product.lookbook;

import dagger.MembersInjector;

public final class LookBookDetailsParentFragment_MembersInjector implements MembersInjector<LookBookDetailsParentFragment> {

  @Override
  public void injectMembers(LookBookDetailsParentFragment instance) {}
}
