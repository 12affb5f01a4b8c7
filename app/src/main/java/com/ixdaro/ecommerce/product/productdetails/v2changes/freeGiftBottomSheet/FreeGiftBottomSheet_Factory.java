/*
 * Creates a FreeGiftBottomSheet for Dagger by field injection rather than constructor injection.
 * The sheet is built with its no-argument constructor, and then eight dependencies are set on it
 * through members-injector helpers. get() passes the stored providers to the static
 * createFreeGiftBottomSheet, which takes one value from each provider and returns the filled-in
 * instance.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeGiftBottomSheet_Factory implements Factory<FreeGiftBottomSheet> {
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<Firebase> firebaseProvider;

  private Provider<BranchAnalytics> branchAnalyticsProvider;

  private Provider<FacebookAnalytics> facebookAnalyticsProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoaderGlide> imageLoaderProvider;

  private Provider<FreeGiftPresenter> presenterProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public FreeGiftBottomSheet get() {
    return createFreeGiftBottomSheet(sharedPreferencesManagerProvider, firebaseProvider, branchAnalyticsProvider, facebookAnalyticsProvider, viewModelFactoryProvider, imageLoaderProvider, presenterProvider, gsonProvider);
  }

  public static FreeGiftBottomSheet createFreeGiftBottomSheet(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Firebase> firebaseProvider, Provider<BranchAnalytics> branchAnalyticsProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoaderGlide> imageLoaderProvider, Provider<FreeGiftPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    // The fragment starts with none of its injected fields set. It is complete only after all the
    // inject calls below have run, so it must not be handed out before the return.
    FreeGiftBottomSheet instance = new FreeGiftBottomSheet();
    // The first five values go to fields declared on the bottom-sheet base class. They are set
    // through that base class's own injector, not this sheet's.
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, branchAnalyticsProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The last three fields are declared on FreeGiftBottomSheet itself, including the
    // FreeGiftPresenter it uses, so they go through this sheet's own injector.
    FreeGiftBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FreeGiftBottomSheet_MembersInjector.injectPresenter(instance, presenterProvider.get());
    FreeGiftBottomSheet_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}
