package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.MyFirebaseMessagingService;
import com.ixdaro.ecommerce.MyFirebaseMessagingService_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.SaveAddressPresenter;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment_MembersInjector;
import com.ixdaro.ecommerce.common.splash.SplashScreenPresenter;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity_MembersInjector;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity_MembersInjector;
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment_MembersInjector;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds and injects the app's objects. Each held Provider is read with get() at injection time,
 * so whether two screens share one instance depends on how that Provider was built, not on these
 * methods. Values from the no-argument helpers such as getBranchAnalytics(), appRepository(),
 * getCartUseCase() and facebookAnalytics() are fetched afresh on every call.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<V2RemoteDataStore> v2RemoteDataStore;
  private Provider<ViewModelFactory> viewModelFactory;
  private Provider<ImageLoaderGlide> imageLoaderGlide;
  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;
  private Provider<UserDatabase> userDatabase;
  private Provider<CreditGlammPoints> creditGlammPoints;
  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;
  private Provider<Gson> gson;
  private Provider<SharedPreferencesManager> sharedPreferencesManager;
  private Provider<RxBus> rxBus;
  private Provider<Firebase> firebase;
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  /**
   * The annotation lets callers drop the returned instance. It is the same object that was passed
   * in, now with its fields filled, so nothing new is created here.
   */
  @CanIgnoreReturnValue
  private LooksSlider injectLooksSlider(LooksSlider instance) {
    // The BaseFragmentCustomer fields are set before the LooksSlider ones. This keeps the
    // base-class dependencies in place before any subclass value is assigned. Keep that order if a
    // subclass setter starts to read a base field.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    LooksSlider_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // A new presenter is built for each injected slider, unlike the Provider-backed values above
    // it.
    LooksSlider_MembersInjector.injectLooksSliderPresenter(instance, createLooksSliderPresenter());
    return instance;
  }
  @CanIgnoreReturnValue
  private RecentlyViewedProductFragment injectRecentlyViewedProductFragment2(RecentlyViewedProductFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // appRepository() is called once here. A later call for the same fragment, such as inside
    // createRecentlyViewedProductPresenter(), may return a separate object. That depends on how
    // appRepository() is written.
    RecentlyViewedProductFragment_MembersInjector.injectAppRepository(instance, appRepository());
    RecentlyViewedProductFragment_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    RecentlyViewedProductFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    RecentlyViewedProductFragment_MembersInjector.injectRecentlyViewedProductPresenter(instance, createRecentlyViewedProductPresenter());
    RecentlyViewedProductFragment_MembersInjector.injectGson(instance, gson.get());
    RecentlyViewedProductFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * The ViewModel is built with the generated no-argument factory and then goes through member
   * injection. Its fields are only set once injectReviewsFilterViewModel returns, so it must not
   * be used before that.
   */
  private ReviewsFilterViewModel createReviewsFilterViewModel() {
    return injectReviewsFilterViewModel(
        ReviewsFilterViewModel_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called per injection, so each activity may hold its own cart use case.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    // Only the checkout-specific fields follow the base block. The presenter comes from
    // getCheckoutPresenter() rather than a held Provider.
    CheckoutActivity_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    CheckoutActivity_MembersInjector.injectCheckoutPresenter(instance, getCheckoutPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MakeupCamActivity injectMakeupCamActivity2(MakeupCamActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    MakeupCamActivity_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RedeemGoodPointsBottomSheet injectRedeemGoodPointsBottomSheet2(RedeemGoodPointsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    RedeemGoodPointsBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // The remote data store is set on this sheet alone among the bottom sheets shown.
    RedeemGoodPointsBottomSheet_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * This is a plain constructor call with the repository, remote data store and preferences, in
   * that order. The argument order must match the SaveAddressPresenter constructor.
   */
  private SaveAddressPresenter createSaveAddressPresenter() {
    return new SaveAddressPresenter(appRepository(), v2RemoteDataStore.get(), sharedPreferencesManager.get());
  }

  @CanIgnoreReturnValue
  private ChooseLoginMethodFragmentOld injectChooseLoginMethodFragmentOld(ChooseLoginMethodFragmentOld instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectGson(instance, gson.get());
    // Only this login fragment receives the HTTP logging interceptor.
    ChooseLoginMethodFragmentOld_MembersInjector.injectHttpLoggingInterceptor(instance, httpLoggingInterceptor.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ManagePaymentMethodFragment injectManagePaymentMethodFragment2(ManagePaymentMethodFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ManagePaymentMethodFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RedeemedRewardsBottomSheet injectRedeemedRewardsBottomSheet2(RedeemedRewardsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    RedeemedRewardsBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The splash presenter takes seven dependencies in constructor order. The cart use case and the
   * change-country repository are built per call, not drawn from held Providers.
   */
  private SplashScreenPresenter createSplashScreenPresenter() {
    return new SplashScreenPresenter(appRepository(), sharedPreferencesManager.get(), gson.get(), v2RemoteDataStore.get(), getCartUseCase(), firebaseRemoteConfig.get(), getChangeCountryRepository());
  }

  @CanIgnoreReturnValue
  private ClaimConfirmationBottomSheetFragment injectClaimConfirmationBottomSheetFragment2(ClaimConfirmationBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    ClaimConfirmationBottomSheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ClaimConfirmationBottomSheetFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MiddleEastSaveAddressFragment injectMiddleEastSaveAddressFragment2(MiddleEastSaveAddressFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    MiddleEastSaveAddressFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferEarnUpdateFragment injectReferEarnUpdateFragment2(ReferEarnUpdateFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferEarnUpdateFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter needs only the remote data store and Gson.
   */
  private V2BlogCategoryPresenter createV2BlogCategoryPresenter() {
    return new V2BlogCategoryPresenter(v2RemoteDataStore.get(), gson.get());
  }

  @CanIgnoreReturnValue
  private CollectionDetailsActivity injectCollectionDetailsActivity2(CollectionDetailsActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyAccountsFragment injectMyAccountsFragment2(MyAccountsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    MyAccountsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    MyAccountsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    MyAccountsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    MyAccountsFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralDashboardFragment injectReferralDashboardFragment(ReferralDashboardFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardFragment_MembersInjector.injectAppRepository(instance, appRepository());
    // The view model is created here rather than through the ViewModelFactory above, so it is not
    // tied to the fragment's ViewModelStore.
    ReferralDashboardFragment_MembersInjector.injectReferralDashboardViewModel(instance, createReferralDashboardViewModel());
    ReferralDashboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter depends only on the remote data store.
   */
  private V2GlammStudioViewAllPresenter createV2GlammStudioViewAllPresenter() {
    return new V2GlammStudioViewAllPresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private CollectionDetailsFragment injectCollectionDetailsFragment2(CollectionDetailsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    // The image loader is set through both the interactor injector and the fragment's own
    // injector. Both read the same Provider, and the second setter runs last.
    BaseInteractorFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    CollectionDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // The add-to-cart use case is built new for each fragment.
    CollectionDetailsFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    CollectionDetailsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    CollectionDetailsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyFirebaseMessagingService injectMyFirebaseMessagingService2(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralDashboardFreeMakeupFragment injectReferralDashboardFreeMakeupFragment2(ReferralDashboardFreeMakeupFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardFreeMakeupFragment_MembersInjector.injectReferralDashboardViewModel(instance, createReferralDashboardViewModel());
    return instance;
  }
}
