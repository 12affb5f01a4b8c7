/*
 * Implements Dagger's MembersInjector for BaseBottomSheetViewModelDialogFragment; injectMembers
 * makes no change to the given instance.
 */
package com.ixdaro.ecommerce.common;

import dagger.MembersInjector;

public final class BaseBottomSheetViewModelDialogFragment_MembersInjector
    implements MembersInjector<BaseBottomSheetViewModelDialogFragment> {
  @Override
  public void injectMembers(BaseBottomSheetViewModelDialogFragment instance) {}
}
