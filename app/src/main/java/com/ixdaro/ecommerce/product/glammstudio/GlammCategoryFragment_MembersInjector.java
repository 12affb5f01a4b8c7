/*
 * Gives an existing GlammCategoryFragment its GlammStudioAdapter and its
 * GlammSingleCategoryViewModel from two providers, assigning the adapter first. The view model
 * arrives as an ordinary injected field, so the fragment holds whatever object the provider
 * returns. Each static method does a single assignment and can be called on its own to set just
 * that field.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlammCategoryFragment_MembersInjector implements MembersInjector<GlammCategoryFragment> {
  private final Provider<com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter> glammStudioAdapterProvider;

  private final Provider<com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel> glammSingleCategoryViewModelProvider;

  /**
   * The providers are only stored here. Adapter and view model objects are requested later, each
   * time injectMembers runs.
   */
  public GlammCategoryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter> glammStudioAdapterProvider, Provider<com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel> glammSingleCategoryViewModelProvider) {
    this.glammStudioAdapterProvider = glammStudioAdapterProvider;
    this.glammSingleCategoryViewModelProvider = glammSingleCategoryViewModelProvider;
  }

  public static MembersInjector<GlammCategoryFragment> create(Provider<com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter> glammStudioAdapterProvider, Provider<com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel> glammSingleCategoryViewModelProvider) {
    return new GlammCategoryFragment_MembersInjector(glammStudioAdapterProvider, glammSingleCategoryViewModelProvider);
  }

  @Override
  public void injectMembers(GlammCategoryFragment instance) {
    // The adapter is set before the view model. If fetching the adapter throws, the view model
    // field keeps its earlier value.
    injectGlammStudioAdapter(instance, glammStudioAdapterProvider.get());
    injectGlammSingleCategoryViewModel(instance, glammSingleCategoryViewModelProvider.get());
  }

  /**
   * A plain assignment with no null check; it replaces any adapter set before.
   */
  public static void injectGlammStudioAdapter(GlammCategoryFragment instance, com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter glammStudioAdapter) {
    instance.glammStudioAdapter = glammStudioAdapter;
  }

  /**
   * Replaces any earlier view model, so injecting twice leaves the fragment with the second object
   * the provider returned.
   */
  public static void injectGlammSingleCategoryViewModel(GlammCategoryFragment instance, com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel glammSingleCategoryViewModel) {
    instance.glammSingleCategoryViewModel = glammSingleCategoryViewModel;
  }
}
