package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment_MembersInjector;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.address.AddressListPresenter;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestantListingFragment;
import com.ixdaro.ecommerce.contest.ContestantListingFragment_MembersInjector;
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.offers.OffersFragment;
import com.ixdaro.ecommerce.product.offers.OffersFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;
import com.ixdaro.ecommerce.product.scan.ScanFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment_MembersInjector;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor_MembersInjector;

import javax.inject.Provider;

/**
 * Component that wires the app's shared services into screens, view models and helpers. Each field
 * is a Provider, and the inject methods call get() on it every time a target is injected. Whether
 * get() hands back one shared object or a fresh one is up to the Provider behind the field, not to
 * this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> gson;

  private Provider<AppLocalDataStore> appLocalDataStore;

  private Provider<AppRemoteDataStore> appRemoteDataStore;

  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private Provider<BaseShareRepository> baseShareRepository;

  private Provider<RxBus> rxBus;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<Firebase> firebase;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<CreditGlammPoints> creditGlammPoints;

  /**
   * Entry point for building the component. The Providers above have no assignment in this class,
   * so they are expected to be filled in before any inject method runs. If one is still null, the
   * first get() on it throws a NullPointerException partway through injection, leaving the target
   * half-filled.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the shared fragment dependencies first and then the list-specific image loader. The
   * fragment is changed in place, and the returned reference is the same instance, so callers may
   * drop it.
   */
  @CanIgnoreReturnValue
  private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
    // The seven BaseFragmentCustomer calls recur in the same order in every fragment injector here
    // except the bottom sheet. If a field is added to the base fragment, each of these blocks
    // needs the new call as well, or that fragment is left with the field unset.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics comes from a factory method rather than a Provider field. Whatever that
    // method does is repeated for every fragment injected.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ArticleListFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Like the article list, but also hands over the Branch deep link receiver the thank-you screen
   * uses.
   */
  @CanIgnoreReturnValue
  private ContestThankYouFragment injectContestThankYouFragment(ContestThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestThankYouFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    ContestThankYouFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * Offers gets the remote config through the base fragment step and again through its own
   * injector. Both calls pass firebaseRemoteConfig.get(), so the two fields may refer to different
   * objects if that Provider does not return a shared one.
   */
  @CanIgnoreReturnValue
  private OffersFragment injectOffersFragment(OffersFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OffersFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    OffersFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    OffersFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * The view model here is built directly and injected as a field, not obtained through the
   * ViewModelFactory that is also injected. The two paths can produce separate view model objects.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterFragment injectReviewsFilterFragment(ReviewsFilterFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // createReviewsFilterViewModel is called once per fragment injection, so each fragment
    // receives its own filter view model instance.
    ReviewsFilterFragment_MembersInjector.injectReviewsFilterViewModel(instance, createReviewsFilterViewModel());
    return instance;
  }

  /**
   * Auth thank-you screen also needs Gson, in addition to the image loader.
   */
  @CanIgnoreReturnValue
  private AuthThankYouFragment injectAuthThankYouFragment(AuthThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    AuthThankYouFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    AuthThankYouFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Same shape as the contestant listing injector: the base fragment fields plus the image loader.
   */
  @CanIgnoreReturnValue
  private ContestantDetailsFragment injectContestantDetailsFragment(
      ContestantDetailsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestantDetailsFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The order confirmation screen takes the widest set of extra dependencies among the fragments
   * here. Cart use case, cart adapter, contest adapter and Facebook analytics each come from a
   * factory method, so every injection builds or fetches them anew.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationFragment injectOrderConfirmationFragment(
      OrderConfirmationFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderConfirmationFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    OrderConfirmationFragment_MembersInjector.injectGson(instance, gson.get());
    OrderConfirmationFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    OrderConfirmationFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    // This cart use case is a separate call from the one used inside other injected objects.
    // Nothing here makes the confirmation screen and, say, the activity share one use case.
    OrderConfirmationFragment_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    OrderConfirmationFragment_MembersInjector.injectCartAdapter(instance, getCartAdapter());
    OrderConfirmationFragment_MembersInjector.injectGamificationContestAdapter(instance, gamificationContestAdapter());
    return instance;
  }

  /**
   * View models built through members injection only get Gson from the base view model injector.
   * Any other dependency has to be passed through their constructor or a later injector call.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterViewModel injectReviewsFilterViewModel(ReviewsFilterViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Builds a new use case on every call. It shares only what the two Providers return.
   */
  private AddProductToCartUseCase addProductToCartUseCase() {
    return new AddProductToCartUseCase(appRemoteDataStore.get(), sharedPreferencesManager.get());
  }

  /**
   * Activity injection follows the BaseActivityCustomer order, which differs from the fragment
   * order. There is no branch analytics step here, and the image loader, cart use case, V2 store
   * and Gson are set at the base level.
   */
  @CanIgnoreReturnValue
  private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    AuthenticationActivity_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    AuthenticationActivity_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
    // The activity gets CreditGlammPoints through its own injector, because the base activity
    // injector shown here has no such step.
    AuthenticationActivity_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  /**
   * Plain listing screen: the base fragment fields plus the image loader.
   */
  @CanIgnoreReturnValue
  private ContestantListingFragment injectContestantListingFragment(
      ContestantListingFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestantListingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * imageLoaderGlide.get() is passed twice, once as imageLoaderGlide and once as imageLoader.
   * These are two separate get() calls, so both fields hold the same object only if that Provider
   * returns a shared instance.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationGameFragment injectOrderConfirmationGameFragment(
      OrderConfirmationGameFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderConfirmationGameFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    OrderConfirmationGameFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    OrderConfirmationGameFragment_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    OrderConfirmationGameFragment_MembersInjector.injectGamificationContestAdapter(instance, gamificationContestAdapter());
    OrderConfirmationGameFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    // This is the only place the share repository Provider is read.
    OrderConfirmationGameFragment_MembersInjector.injectBaseShareRepository(instance, baseShareRepository.get());
    OrderConfirmationGameFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter and the repository are both built fresh for this fragment. appRepository()
   * creates a new AppRepository on every call.
   */
  @CanIgnoreReturnValue
  private SaveAddressFragment injectSaveAddressFragment2(SaveAddressFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    SaveAddressFragment_MembersInjector.injectAppRepository(instance, appRepository());
    SaveAddressFragment_MembersInjector.injectSaveAddressPresenter(instance, createSaveAddressPresenter());
    SaveAddressFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Counterpart of addProductToCartUseCase, built on the V2 remote store. It is likewise a new
   * instance per call.
   */
  private AddV2ProductToCartUsecase addV2ProductToCartUsecase() {
    return new AddV2ProductToCartUsecase(v2RemoteDataStore.get(), sharedPreferencesManager.get());
  }

  /**
   * Bottom sheets go through their own base injector, which has no RxBus, remote-config or
   * credit-points step. Remote config is therefore set only by the sheet-specific injector below.
   */
  @CanIgnoreReturnValue
  private AuthenticationBottomsheetFragment injectAuthenticationBottomsheetFragment(
      AuthenticationBottomsheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    // Bottom sheets get Facebook analytics at the base level, while fragments receive it only
    // through specific injectors.
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectAuthenticationBottomsheetPresenter(instance, getAuthenticationBottomsheetPresenter());
    AuthenticationBottomsheetFragment_MembersInjector.injectGson(instance, gson.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The profile screen adds just its presenter, which comes from a factory method for each
   * injection.
   */
  @CanIgnoreReturnValue
  private CreateProfileFragment injectCreateProfileFragment(CreateProfileFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    CreateProfileFragment_MembersInjector.injectCreateProfilePresenter(instance, getCreateProfilePresenter());
    return instance;
  }

  /**
   * Not a UI class. The repository receives only the V2 remote store and is changed in place.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationRepository injectOrderConfirmationRepository(
      OrderConfirmationRepository instance) {
    OrderConfirmationRepository_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The scan screen needs nothing beyond the base fragment fields. Its own extra fields, if any,
   * are set outside this method.
   */
  @CanIgnoreReturnValue
  private ScanFragment injectScanFragment(ScanFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  /**
   * Each call creates a new presenter that holds its own cart use case from getCartUseCase().
   */
  private AddressListPresenter addressListPresenter() {
    return new AddressListPresenter(v2RemoteDataStore.get(), getCartUseCase(), sharedPreferencesManager.get());
  }

  /**
   * The barcode processor takes only the V2 store and the preferences manager. No base-class
   * injector applies to it.
   */
  @CanIgnoreReturnValue
  private BarcodeScanningProcessor injectBarcodeScanningProcessor2(
      BarcodeScanningProcessor instance) {
    BarcodeScanningProcessor_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BarcodeScanningProcessor_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  /**
   * The Gson step from the base view model injector runs before the V2 store assignment for this
   * view model.
   */
  @CanIgnoreReturnValue
  private CredIntentViewModel injectCredIntentViewModel(CredIntentViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    CredIntentViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Order summary adds the image loader and the V2 remote store on top of the base fragment
   * fields.
   */
  @CanIgnoreReturnValue
  private OrderSummaryFragment injectOrderSummaryFragment(OrderSummaryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderSummaryFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    OrderSummaryFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The scan result screen gets the same two extras as order summary.
   */
  @CanIgnoreReturnValue
  private ScanResultFragment injectScanResultFragment(ScanResultFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ScanResultFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    ScanResultFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Combines the local and remote app stores into a new repository on each call. No instance is
   * kept in this class.
   */
  private AppRepository appRepository() {
    return new AppRepository(appLocalDataStore.get(), appRemoteDataStore.get());
  }

  /**
   * Injects only the base activity fields. An instance of a subclass passed here is left without
   * its own extra fields, such as the ones AuthenticationActivity receives in
   * injectAuthenticationActivity2.
   */
  @CanIgnoreReturnValue
  private BaseActivityCustomer injectBaseActivityCustomer2(BaseActivityCustomer instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }
}
