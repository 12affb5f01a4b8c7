/*
 * Injects the view-model factory into a BaseBottomSheetDialogFragment field. injectMembers pulls
 * one value from the held Provider and passes it to the static injectViewModelFactory. The UI
 * component also calls that static method directly, with a value taken from the core component.
 */
package com.g3.community_ui.screen.base;

import com.g3.community_core.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // get is called on each injection, so every fragment receives whatever the provider supplies
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field assignment: it replaces any earlier value, so injecting twice leaves the last
    // factory in place.
    instance.viewModelFactory = viewModelFactory;
  }
}
