/*
 * Fills the pre-order dialog fragment's preOrderViewModel field from a provider fixed at
 * construction. injectMembers asks the provider once per call and assigns the result. The static
 * injectPreOrderViewModel does the same assignment with a value the caller already has.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreOrderDialogFragment_MembersInjector implements MembersInjector<PreOrderDialogFragment> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel> preOrderViewModelProvider;

  public PreOrderDialogFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel> preOrderViewModelProvider) {
    this.preOrderViewModelProvider = preOrderViewModelProvider;
  }

  public static MembersInjector<PreOrderDialogFragment> create(Provider<com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel> preOrderViewModelProvider) {
    return new PreOrderDialogFragment_MembersInjector(preOrderViewModelProvider);
  }

  @Override
  public void injectMembers(PreOrderDialogFragment instance) {
    injectPreOrderViewModel(instance, preOrderViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package. It stays unset until this
   * runs.
   */
  public static void injectPreOrderViewModel(PreOrderDialogFragment instance, com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel preOrderViewModel) {
    instance.preOrderViewModel = preOrderViewModel;
  }
}
