package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per shared dependency, and each inject method below draws from the same set,
 * so a type added to BaseFragmentCustomer's injected fields needs a Provider here and a call in
 * all three methods.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private Provider<CreditGlammPoints> creditGlammPoints;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<Gson> gson;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<RxBus> rxBus;

  private Provider<Firebase> firebase;

  /**
   * Sets the members of an already-created ComboProductSlider and returns the same instance, so
   * callers may ignore the result or chain on it.
   */
  @CanIgnoreReturnValue
  private ComboProductSlider injectComboProductSlider2(ComboProductSlider instance) {

    // The seven BaseFragmentCustomer injections come before the subclass's own fields, so
    // superclass members are set first; keep this order and the same seven calls in every method
    // for fragments extending that base.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics, the app repository and the combo product presenter come from component
    // methods rather than stored Providers, so each injection calls the method again and gets
    // whatever that method returns at that moment.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ComboProductSlider_MembersInjector.injectAppRepository(instance, appRepository());
    ComboProductSlider_MembersInjector.injectComboProductPresenter(instance, getComboProductPresenter());
    ComboProductSlider_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Fills IxdaRoFragment's base-class members, then its own image loader, Gson, deep link
   * receiver and remote data store; get() is called on every injection, so scoping is decided by
   * each Provider.
   */
  @CanIgnoreReturnValue
  private IxdaRoFragment injectIxdaRoFragment2(IxdaRoFragment instance) {

    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    IxdaRoFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    IxdaRoFragment_MembersInjector.injectGson(instance, gson.get());
    IxdaRoFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    IxdaRoFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The referral dashboard view model is built by createReferralDashboardViewModel() on each
   * injection rather than taken from viewModelFactory, so this fragment receives both.
   */
  @CanIgnoreReturnValue
  private ReferralDashboardRegisteredFragment injectReferralDashboardRegisteredFragment2(
      ReferralDashboardRegisteredFragment instance) {

    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardRegisteredFragment_MembersInjector.injectReferralDashboardViewModel(
        instance, createReferralDashboardViewModel());
    return instance;
  }
}
