/*
 * Builds an EditSavedCardBottomSheetViewModel from a PaymentMethodRepository, then writes a Gson
 * into the field it inherits from BaseViewModel. get() runs both steps with fresh Provider values
 * each time, while newInstance runs only the constructor. The same repository type is taken by the
 * payment-method and manage-payment view model factories, so if its Provider is scoped, they all
 * share one instance.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSavedCardBottomSheetViewModel_Factory implements Factory<EditSavedCardBottomSheetViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public EditSavedCardBottomSheetViewModel_Factory(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditSavedCardBottomSheetViewModel get() {
    // The repository is the only constructor argument; Gson comes afterwards by field injection.
    EditSavedCardBottomSheetViewModel instance = newInstance(repositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static EditSavedCardBottomSheetViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new EditSavedCardBottomSheetViewModel_Factory(repositoryProvider, gsonProvider);
  }

  public static EditSavedCardBottomSheetViewModel newInstance(com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository repository) {
    return new EditSavedCardBottomSheetViewModel(repository);
  }
}
