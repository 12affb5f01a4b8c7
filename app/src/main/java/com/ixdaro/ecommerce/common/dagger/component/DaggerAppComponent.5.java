package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.bbc.onboarding.ParentingLifestageFragment;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.CreateProfilePresenter;
import com.ixdaro.ecommerce.common.contacts.ContactsPresenter;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment_MembersInjector;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment_MembersInjector;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment_MembersInjector;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.CheckoutPresenter;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.BestPriceFragment;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductPresenter;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.share.ShareShareFragment;
import com.ixdaro.ecommerce.product.share.ShareShareFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment_MembersInjector;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment_MembersInjector;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Component that fills in the dependencies of screens, bottom sheets and view models and builds
 * presenters for them. Every Provider field must be set before any method here runs. Each method
 * reads its providers at call time, so a field still null throws NullPointerException on first
 * use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed only to CheckoutPresenter here. The OkHttpClient it yields is whatever the binding
   * behind this provider supplies. Other clients in the graph are not interchangeable with it
   * unless their bindings match.
   */
  private Provider<OkHttpClient> fifthOkHttpClientProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<Gson> gson;

  private Provider<Firebase> firebase;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<RxBus> rxBus;

  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<CreditGlammPoints> creditGlammPoints;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  @CanIgnoreReturnValue
  private BestPriceFragment injectBestPriceFragment2(BestPriceFragment instance) {
    // Bottom-sheet injection uses the BaseBottomSheetDialogFragment injector. It never receives
    // rxBus or creditGlammPoints, unlike the fragment path. Adding a dependency to that base class
    // means updating every bottom-sheet method here.
    BaseBottomSheetDialogFragment_MembersInjector.d(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.c(instance, firebase.get());
    // getBranchAnalytics() and facebookAnalytics() are method calls, not provider fields. They run
    // once per injection, at the point where they appear in this sequence.
    BaseBottomSheetDialogFragment_MembersInjector.a(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.b(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.e(instance, viewModelFactory.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterBrandsFragment injectFilterBrandsFragment(FilterBrandsFragment instance) {
    // Base-class members are assigned before any subclass members, matching the other fragment
    // methods. All of them are set before the method returns, so nothing here reads a field that
    // is still unset.
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    // creditGlammPoints is shared by every customer fragment and by CommunityXoRepository. A
    // binding change affects all of them at once.
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParentingLifestageFragment injectParentingLifestageFragment(
      ParentingLifestageFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShareShareFragment injectShareShareFragment(ShareShareFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    ShareShareFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    // createLooksSharePresenter() runs on every injection. A re-created fragment gets whatever
    // that method returns at that moment, not the presenter from the earlier instance.
    ShareShareFragment_MembersInjector.b(instance, createLooksSharePresenter());
    return instance;
  }

  /**
   * Builds a new CheckoutPresenter on each call with `new`, so two calls never share a presenter
   * object. The providers it reads may still hand both the same dependency objects. The argument
   * order must match the constructor's parameter order exactly.
   */
  private CheckoutPresenter getCheckoutPresenter() {
    // This is the only consumer of fifthOkHttpClientProvider in this part of the component.
    return new CheckoutPresenter(sharedPreferencesManager.get(), gson.get(), fifthOkHttpClientProvider.get(), v2RemoteDataStore.get(), firebaseRemoteConfig.get());
  }

  @CanIgnoreReturnValue
  private BiteSizedContentDescriptionFragment injectBiteSizedContentDescriptionFragment(
      BiteSizedContentDescriptionFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    BiteSizedContentDescriptionFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPageFragment injectFilterPageFragment2(FilterPageFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    FilterPageFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PartnershipCouponBottomSheetFragment injectPartnershipCouponBottomSheetFragment(
      PartnershipCouponBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.d(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.c(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.a(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.b(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.e(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * ShareToAppsBottomSheet takes five dependencies on top of the base bottom-sheet set. It is the
   * widest bottom-sheet injection here.
   */
  @CanIgnoreReturnValue
  private ShareToAppsBottomSheet injectShareToAppsBottomSheet(ShareToAppsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.d(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.c(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.a(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.b(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.e(instance, viewModelFactory.get());
    // Subclass-specific members follow the five base members. The setters are not called in
    // alphabetical order of their names. Each name belongs to the matching member of the subclass
    // injector.
    ShareToAppsBottomSheet_MembersInjector.c(instance, imageLoaderGlide.get());
    ShareToAppsBottomSheet_MembersInjector.a(instance, firebaseRemoteConfig.get());
    ShareToAppsBottomSheet_MembersInjector.d(instance, rxBus.get());
    ShareToAppsBottomSheet_MembersInjector.e(instance, v2RemoteDataStore.get());
    ShareToAppsBottomSheet_MembersInjector.b(instance, gson.get());
    return instance;
  }

  /**
   * appRepository(), addProductToCartUseCase() and addV2ProductToCartUsecase() are evaluated left
   * to right at construction time, together with the two provider reads.
   */
  private ComboProductPresenter getComboProductPresenter() {
    return new ComboProductPresenter(appRepository(), addProductToCartUseCase(), sharedPreferencesManager.get(), v2RemoteDataStore.get(), addV2ProductToCartUsecase());
  }

  @CanIgnoreReturnValue
  private BiteSizedContentTagListFragment injectBiteSizedContentTagListFragment2(
      BiteSizedContentTagListFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    BiteSizedContentTagListFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPriceFragment injectFilterPriceFragment(FilterPriceFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    FilterPriceFragment_MembersInjector.a(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodFragment injectPaymentMethodFragment2(PaymentMethodFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    // appRepository() and getCartViewModel() are invoked during injection. Any work they do
    // happens before this fragment's own lifecycle code runs.
    PaymentMethodFragment_MembersInjector.a(instance, appRepository());
    PaymentMethodFragment_MembersInjector.d(instance, imageLoaderGlide.get());
    PaymentMethodFragment_MembersInjector.c(instance, gson.get());
    // getCartViewModel() is called directly, not through viewModelFactory, so this member is set
    // from that method's result at injection time.
    PaymentMethodFragment_MembersInjector.b(instance, getCartViewModel());
    return instance;
  }

  /**
   * Activities go through BaseActivityCustomer_MembersInjector. That path takes imageLoaderGlide,
   * v2RemoteDataStore, gson and getCartUseCase() in the base set, and has no creditGlammPoints or
   * branch analytics.
   */
  @CanIgnoreReturnValue
  private SkinAnalyserActivity injectSkinAnalyserActivity(SkinAnalyserActivity instance) {
    BaseActivityCustomer_MembersInjector.f(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.g(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.a(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.i(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.e(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.b(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called once per activity injection.
    BaseActivityCustomer_MembersInjector.c(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.h(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.d(instance, gson.get());
    return instance;
  }

  /**
   * A new CommunityXoRepository comes back on every call. State kept inside it is not shared
   * between callers through this method.
   */
  private CommunityXoRepository getCommunityXoRepository() {
    return new CommunityXoRepository(sharedPreferencesManager.get(), v2RemoteDataStore.get(), creditGlammPoints.get());
  }

  @CanIgnoreReturnValue
  private BlogCategoryFragment injectBlogCategoryFragment(BlogCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    // createV2BlogCategoryPresenter() runs before the remaining BlogCategoryFragment members are
    // assigned. It cannot rely on them being set.
    BlogCategoryFragment_MembersInjector.b(instance, createV2BlogCategoryPresenter());
    BlogCategoryFragment_MembersInjector.d(instance, imageLoaderGlide.get());
    BlogCategoryFragment_MembersInjector.a(instance, branchDeepLinkReceiver.get());
    BlogCategoryFragment_MembersInjector.c(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FocusGroupFragment injectFocusGroupFragment(FocusGroupFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    FocusGroupFragment_MembersInjector.c(instance, imageLoaderGlide.get());
    FocusGroupFragment_MembersInjector.b(instance, gson.get());
    FocusGroupFragment_MembersInjector.a(instance, branchDeepLinkReceiver.get());
    FocusGroupFragment_MembersInjector.d(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * View models use BaseViewModel_MembersInjector, which receives only gson. None of the fragment
   * or activity base members are set on a PendingOrderViewModel.
   */
  @CanIgnoreReturnValue
  private PendingOrderViewModel injectPendingOrderViewModel(PendingOrderViewModel instance) {
    BaseViewModel_MembersInjector.a(instance, gson.get());
    // v2RemoteDataStore is the one view-model-specific dependency assigned here.
    PendingOrderViewModel_MembersInjector.a(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinAnalyserFragment injectSkinAnalyserFragment(SkinAnalyserFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    SkinAnalyserFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * A new ContactsPresenter comes back on every call, built from the current preferences manager
   * and remote data store.
   */
  private ContactsPresenter getContactsPresenter() {
    return new ContactsPresenter(sharedPreferencesManager.get(), v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BlogSearchActivity injectBlogSearchActivity(BlogSearchActivity instance) {
    BaseActivityCustomer_MembersInjector.f(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.g(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.a(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.i(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.e(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.b(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.c(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.h(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.d(instance, gson.get());
    return instance;
  }

  /**
   * freeGiftPresenter() runs during each injection of this sheet, between imageLoaderGlide and
   * gson, so a fresh sheet receives that method's current result.
   */
  @CanIgnoreReturnValue
  private FreeGiftBottomSheet injectFreeGiftBottomSheet2(FreeGiftBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.d(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.c(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.a(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.b(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.e(instance, viewModelFactory.get());
    FreeGiftBottomSheet_MembersInjector.b(instance, imageLoaderGlide.get());
    FreeGiftBottomSheet_MembersInjector.c(instance, freeGiftPresenter());
    FreeGiftBottomSheet_MembersInjector.a(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoSlurpParentFragment injectPhotoSlurpParentFragment(PhotoSlurpParentFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    PhotoSlurpParentFragment_MembersInjector.a(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinAnalyserResultFragment injectSkinAnalyserResultFragment(
      SkinAnalyserResultFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    SkinAnalyserResultFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Takes both analytics objects, unlike the fragment base set, which gets only branch analytics.
   * Each call invokes facebookAnalytics() and getBranchAnalytics() again and returns a new
   * CreateProfilePresenter.
   */
  private CreateProfilePresenter getCreateProfilePresenter() {
    return new CreateProfilePresenter(sharedPreferencesManager.get(), facebookAnalytics(), getBranchAnalytics(), v2RemoteDataStore.get());
  }

}
