/*
 * Fills the view-model factory and Gson fields of a BaseFragment. injectMembers takes one value
 * from each held Provider and hands it to the matching static setter. The UI component calls those
 * same setters directly, with values from the core component.
 */
package com.g3.community_ui.screen.base;

import com.g3.community_core.di.ViewModelFactory;
import com.google.gson.Gson;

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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The view-model factory is written first, so if gsonProvider.get then throws, the fragment is
    // left with the factory set but no Gson.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.g3.community_ui.screen.base.BaseFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseFragment instance, ViewModelFactory viewModelFactory) {
    // Assigns the field directly, replacing any value set before.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.g3.community_ui.screen.base.BaseFragment.gson")
  public static void injectGson(BaseFragment instance, Gson gson) {
    // Assigns the field directly; a second injection overwrites the Gson from the first.
    instance.gson = gson;
  }
}
