package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSavedCardBottomSheetViewModel_Factory implements Factory<EditSavedCardBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider;

  public EditSavedCardBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditSavedCardBottomSheetViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditSavedCardBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider) {
    return new EditSavedCardBottomSheetViewModel_Factory(repositoryProvider);
  }

  public static EditSavedCardBottomSheetViewModel newInstance(com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository repository) {
    return new EditSavedCardBottomSheetViewModel(repository);
  }
}
