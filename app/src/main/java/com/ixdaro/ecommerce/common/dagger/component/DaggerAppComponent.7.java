package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyContactSyncFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGPFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyHomeFragment;
import com.ixdaro.ecommerce.common.bounty.BountyPlayFragment;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment_MembersInjector;
import com.ixdaro.ecommerce.common.drawer.adapters.HamburgerMenuAdapter;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.HomeFragment;
import com.ixdaro.ecommerce.common.home.HomeFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel;
import com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel_Factory;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity_MembersInjector;
import com.ixdaro.ecommerce.product.lookbook.LookBookCategoryChildPresenter;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSliderPresenter;
import com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter;
import com.ixdaro.ecommerce.support.SupportFragment;
import com.ixdaro.ecommerce.support.SupportFragment_MembersInjector;
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Component that builds and wires app objects. Each Provider field yields the dependency for one
 * type, and every inject method pulls fresh values from those providers at call time, so the
 * providers must be assigned before any inject or create method runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> gson;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<RxBus> rxBus;

  private Provider<Firebase> firebase;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<AppRemoteDataStore> appRemoteDataStore;

  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<AppLocalDataStore> appLocalDataStore;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private Provider<CreditGlammPoints> creditGlammPoints;

  /**
   * Builds the view model with the app remote store as its constructor argument, then runs member
   * injection on the result. Constructor arguments are supplied first and base-class fields
   * second.
   */
  private GlammSingleCategoryViewModel createGlammSingleCategoryViewModel() {
    return injectGlammSingleCategoryViewModel(GlammSingleCategoryViewModel_Factory.newInstance(appRemoteDataStore.get()));
  }

  /**
   * Fragment injectors first fill the BaseFragmentCustomer members, then the subclass's own
   * members. Base fields are therefore already set when a subclass injector writes its fields.
   */
  @CanIgnoreReturnValue
  private BountyBuzzStateFragment injectBountyBuzzStateFragment(
      BountyBuzzStateFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // getBranchAnalytics() is a method call rather than a provider field, so each injection asks
    // it again for a value.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BountyBuzzStateFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The activity variants use BaseActivityCustomer_MembersInjector instead of the fragment
   * injector. They receive a cart use case, the V2 remote store and Gson, and they receive no
   * Branch analytics or CreditGlammPoints.
   */
  @CanIgnoreReturnValue
  private GlammStudioWebViewActivity injectGlammStudioWebViewActivity(
      GlammStudioWebViewActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called anew for each injected activity, so whether two activities share
    // one use case depends on that method.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Dialog fragments use BaseDialogFragment_MembersInjector, which sets only preferences, Firebase
   * and the view-model factory. No RxBus, analytics or remote config is injected here.
   */
  @CanIgnoreReturnValue
  private PreOrderDialogFragment injectPreOrderDialogFragment(
      PreOrderDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // This dialog gets its own PreOrderViewModel from createPreOrderViewModel(), not from the
    // shared ViewModelFactory injected just above. That view model's lifetime is tied to this
    // injection call.
    PreOrderDialogFragment_MembersInjector.injectPreOrderViewModel(instance, createPreOrderViewModel());
    return instance;
  }

  @CanIgnoreReturnValue
  private SupportFragment injectSupportFragment(SupportFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Injects FirebaseRemoteConfig a second time, this time through the subclass injector, after
    // the base injector already set one. Both assignments come from the same provider.
    SupportFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    SupportFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The adapter is built directly with its constructor, using the image loader and RxBus taken at
   * call time.
   */
  private GlammStudioAdapter createGlammStudioAdapter() {
    return new GlammStudioAdapter(imageLoaderGlide.get(), rxBus.get());
  }

  @CanIgnoreReturnValue
  private BountyContactSyncFragment injectBountyContactSyncFragment(
      BountyContactSyncFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HamburgerMenuFragment injectHamburgerMenuFragment(HamburgerMenuFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // The adapter is built per injection by createHamburgerMenuAdapter(), so each fragment
    // instance gets its own adapter.
    HamburgerMenuFragment_MembersInjector.injectHamburgerMenuAdapter(instance, createHamburgerMenuAdapter());
    return instance;
  }

  /**
   * Fills the members declared on BaseViewModel. Any view model built outside the factory must
   * pass through a method like this, or its Gson field stays unset.
   */
  @CanIgnoreReturnValue
  private PreOrderViewModel injectPreOrderViewModel(PreOrderViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2GlammStudioCategoryFragment injectV2GlammStudioCategoryFragment(
      V2GlammStudioCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Uses the same presenter factory as V2GlammStudioViewAllActivity. Each call builds a new
    // presenter, so the fragment and activity do not share one through this path.
    V2GlammStudioCategoryFragment_MembersInjector.injectPresenter(instance, createV2GlammStudioViewAllPresenter());
    return instance;
  }

  private HamburgerMenuAdapter createHamburgerMenuAdapter() {
    return new HamburgerMenuAdapter(imageLoaderGlide.get());
  }

  @CanIgnoreReturnValue
  private BountyGPFragment injectBountyGPFragment(BountyGPFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    HomeFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    HomeFragment_MembersInjector.injectGson(instance, gson.get());
    // HomeFragment takes several fields beyond the base set, including the deep-link receiver and
    // a community repository from getCommunityXoRepository(). Each is fetched at injection time.
    HomeFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    HomeFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    HomeFragment_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
    HomeFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The fields are filled in three layers: BaseFragmentCustomer, then BaseInteractorFragment, then
   * ProductCategoryFragment itself.
   */
  @CanIgnoreReturnValue
  private ProductCategoryFragment injectProductCategoryFragment(
      ProductCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    // facebookAnalytics() is invoked on every injection and is not read from a provider field.
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    // The image loader is set once on the BaseInteractorFragment layer and again on the
    // ProductCategoryFragment layer. Both values come from the imageLoaderGlide provider.
    BaseInteractorFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ProductCategoryFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // A new presenter is created for every fragment instance.
    ProductCategoryFragment_MembersInjector.injectPresenter(instance, createProductCategoryChildPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2GlammStudioViewAllActivity injectV2GlammStudioViewAllActivity(
      V2GlammStudioViewAllActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    // The presenter is injected after all base activity members, so the base fields are populated
    // by the time the presenter field is set.
    V2GlammStudioViewAllActivity_MembersInjector.injectPresenter(instance, createV2GlammStudioViewAllPresenter());
    return instance;
  }

  /**
   * Each call builds a new presenter backed by the current V2RemoteDataStore provider value.
   */
  private LookBookCategoryChildPresenter createLookBookCategoryChildPresenter() {
    return new LookBookCategoryChildPresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyGiftFragment injectBountyGiftFragment(BountyGiftFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BountyGiftFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * ImageCarouselActivity gets only its own image loader and Gson. None of the
   * BaseActivityCustomer members are set here.
   */
  @CanIgnoreReturnValue
  private ImageCarouselActivity injectImageCarouselActivity(
      ImageCarouselActivity instance) {
    ImageCarouselActivity_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ImageCarouselActivity_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductCategoryTabsFragment injectProductCategoryTabsFragment(
      ProductCategoryTabsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductCategoryTabsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    ProductCategoryTabsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * This fills fields on an existing V2RemoteDataStore instance. The appLocalDataStore,
   * sharedPreferencesManager and gson providers must not depend on V2RemoteDataStore, or wiring
   * would recurse.
   */
  @CanIgnoreReturnValue
  private V2RemoteDataStore injectV2RemoteDataStore(V2RemoteDataStore instance) {
    V2RemoteDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStore.get());
    V2RemoteDataStore_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    V2RemoteDataStore_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Each call builds a new presenter; the remote store comes from the provider at call time.
   */
  private LooksSharePresenter createLooksSharePresenter() {
    return new LooksSharePresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyHomeFragment injectBountyHomeFragment(BountyHomeFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseFragment injectKnowledgeBaseFragment(KnowledgeBaseFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductDetailBottomSheetFragment injectProductDetailBottomSheetFragment(
      ProductDetailBottomSheetFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductDetailBottomSheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerifyOtpFragment injectVerifyOtpFragment(VerifyOtpFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    VerifyOtpFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The constructor argument order is preferences first and remote store second, and must match
   * LooksSliderPresenter's constructor.
   */
  private LooksSliderPresenter createLooksSliderPresenter() {
    return new LooksSliderPresenter(sharedPreferencesManager.get(), v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyPlayFragment injectBountyPlayFragment(BountyPlayFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }
}
