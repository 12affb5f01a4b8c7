package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.bounty.BountyAboutFragment;
import com.ixdaro.ecommerce.common.bounty.BountyActivity;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFacebookAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.drawer.DrawerScreenPresenter;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository_MembersInjector;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.splash.SplashActivity;
import com.ixdaro.ecommerce.common.splash.SplashActivity_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.domain.GetCartUseCase;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel_MembersInjector;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftPresenter;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.virtualmakeup.FullScreenActivity;

import javax.inject.Provider;

/**
 * Object graph for the app component: every injected type is wired here from the Provider fields
 * and the helper factory methods below. A Provider field hands out whatever scope its binding has,
 * so a fresh instance or a shared one depends on that binding, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private Provider<BaseShareRepository> baseShareRepositoryProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<UserDatabase> userDatabaseProvider;

  private Provider<CreditGlammPoints> creditGlammPointsProvider;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  /**
   * Module instance passed to the Facebook analytics factory method. It must be set before
   * facebookAnalytics() runs, or that factory receives a null module.
   */
  private DataModule dataModule;

  /**
   * Supplies the Application that the Facebook analytics factory needs. It is read on every call,
   * not cached here.
   */
  private Provider<Application> applicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Firebase> firebaseProvider;

  /**
   * Sets the view model's remote store, preference manager and remote config after the object
   * already exists. The method returns the same instance it was given, so callers may ignore the
   * result.
   */
  @CanIgnoreReturnValue
  private BlogSearchViewModel injectBlogSearchViewModel(BlogSearchViewModel instance) {
    BlogSearchViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BlogSearchViewModel_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BlogSearchViewModel_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    return instance;
  }

  /**
   * Bottom sheets get the shared BaseBottomSheetDialogFragment members first and then their own. A
   * new add-to-cart use case is built for each injection, because addV2ProductToCartUsecase() is a
   * factory method rather than a stored Provider.
   */
  @CanIgnoreReturnValue
  private FrequentlyBoughtProductBottomSheetFragment injectFrequentlyBoughtProductBottomSheetFragment(
      FrequentlyBoughtProductBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferenceManager(instance, sharedPreferencesManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    // facebookAnalytics() calls the module factory again on every injection. Whether the result is
    // shared depends on that factory, not on this component.
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FrequentlyBoughtProductBottomSheetFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    FrequentlyBoughtProductBottomSheetFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Every activity that extends BaseActivityCustomer receives the same nine base members in the
   * same order. A member added to that base class has to be added to each inject method for such
   * activities, or it stays null on those screens.
   */
  @CanIgnoreReturnValue
  private PhotoslurpActivity injectPhotoslurpActivity(PhotoslurpActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    // getCartUseCase() builds a new GetCartUseCase on each call. Each activity therefore gets its
    // own instance, even though the use case's dependencies come from the shared providers.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * SkinCareActivity receives only Firebase. None of the BaseActivityCustomer members are set
   * here.
   */
  @CanIgnoreReturnValue
  private SkinCareActivity injectSkinCareActivity(SkinCareActivity instance) {
    SkinCareActivity_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    return instance;
  }

  /**
   * Creates a new presenter on every call from the preference, remote-store and remote-config
   * providers. Nothing here caches the presenter.
   */
  private DrawerScreenPresenter drawerScreenPresenter() {
    return new DrawerScreenPresenter(sharedPreferencesManagerProvider.get(), v2RemoteDataStoreProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * The order is the BaseFragmentCustomer members first, then the subclass member. The two sets
   * write separate fields, so the order only matters if an injector method reads state.
   */
  @CanIgnoreReturnValue
  private BlogViewPagerFragment injectBlogViewPagerFragment(BlogViewPagerFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    // creditGlammPoints comes from a Provider, so the instance may be shared or new depending on
    // that binding's scope.
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    BlogViewPagerFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * The data source gets only the remote store. Any other member it declares is left unset by this
   * component.
   */
  @CanIgnoreReturnValue
  private PhotoslurpDataSource injectPhotoslurpDataSource(PhotoslurpDataSource instance) {
    PhotoslurpDataSource_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * Only the image loader is set. None of the BaseFragmentCustomer members are injected for this
   * fragment here.
   */
  @CanIgnoreReturnValue
  private SkinPreferenceFragment injectSkinPreferenceFragment(SkinPreferenceFragment instance) {
    SkinPreferenceFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * Builds Facebook analytics through the module's static factory method. It passes the stored
   * module and the current Application, and it runs again for each object that needs analytics.
   */
  private FacebookAnalytics facebookAnalytics() {
    return DataModule_ProvideFacebookAnalyticsFactory.provideFacebookAnalytics(dataModule, applicationProvider.get());
  }

  /**
   * This fragment gets only the seven BaseFragmentCustomer members and no members of its own.
   */
  @CanIgnoreReturnValue
  private BlogWebViewParentFragment injectBlogWebViewParentFragment(
      BlogWebViewParentFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    return instance;
  }

  /**
   * Besides the base fragment members, this fragment gets the image loader, the deep-link receiver
   * and the share repository. All three come from the shared Provider fields.
   */
  @CanIgnoreReturnValue
  private GamificationTrackingFragment injectGamificationTrackingFragment(
      GamificationTrackingFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    GamificationTrackingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    // It is the same deep-link receiver Provider that SplashActivity uses for its branch object.
    // Whether both receive one object depends on that provider's scope.
    GamificationTrackingFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    GamificationTrackingFragment_MembersInjector.injectBaseShareRepository(instance, baseShareRepositoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoslurpDetailFragment injectPhotoslurpDetailFragment(
      PhotoslurpDetailFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    PhotoslurpDetailFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinPreferencesActivity injectSkinPreferencesActivity(SkinPreferencesActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Builds a new presenter on every call. It passes a fresh add-to-cart use case together with the
   * shared remote store and preference manager.
   */
  private FreeGiftPresenter freeGiftPresenter() {
    return new FreeGiftPresenter(v2RemoteDataStoreProvider.get(), addV2ProductToCartUsecase(), sharedPreferencesManagerProvider.get());
  }

  /**
   * The base members are injected first, and then the search fragment's own fields.
   */
  @CanIgnoreReturnValue
  private BlogsSearchFragment injectBlogsSearchFragment(BlogsSearchFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    BlogsSearchFragment_MembersInjector.injectUserDatabase(instance, userDatabaseProvider.get());
    BlogsSearchFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    // Remote config is also set through BlogsSearchFragment's own injector, in addition to the
    // base class field. Both values come from the same Provider.
    BlogsSearchFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    return instance;
  }

  /**
   * The repository is filled by field injection after it has been built, with the remote store and
   * the preference manager.
   */
  @CanIgnoreReturnValue
  private GiftCardRepository injectGiftCardRepository(GiftCardRepository instance) {
    GiftCardRepository_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    GiftCardRepository_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoslurpListFragment injectPhotoslurpListFragment(PhotoslurpListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    PhotoslurpListFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinPreferencesParentFragment injectSkinPreferencesParentFragment(
      SkinPreferencesParentFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    return instance;
  }

  /**
   * Creates a new adapter on every call, from the image loader and the preference manager.
   */
  private GamificationContestAdapter gamificationContestAdapter() {
    return new GamificationContestAdapter(imageLoaderGlideProvider.get(), sharedPreferencesManagerProvider.get());
  }

  @CanIgnoreReturnValue
  private BountyAboutFragment injectBountyAboutFragment(BountyAboutFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    return instance;
  }

  /**
   * Along with the base fragment members, this fragment gets an adapter and a single-category view
   * model. Both come from create* factory methods, so each injection gets new objects from those
   * methods.
   */
  @CanIgnoreReturnValue
  private GlammCategoryFragment injectGlammCategoryFragment(GlammCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    GlammCategoryFragment_MembersInjector.injectGlammStudioAdapter(instance, createGlammStudioAdapter());
    GlammCategoryFragment_MembersInjector.injectGlammSingleCategoryViewModel(instance, createGlammSingleCategoryViewModel());
    return instance;
  }

  /**
   * The view model gets the remote store and a newly built add-to-cart use case.
   */
  @CanIgnoreReturnValue
  private PhotoslurpViewmodel injectPhotoslurpViewmodel(PhotoslurpViewmodel instance) {
    PhotoslurpViewmodel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    PhotoslurpViewmodel_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    return instance;
  }

  /**
   * The view model gets the preference manager and the remote store. It receives no base view
   * model members here.
   */
  @CanIgnoreReturnValue
  private SkinPreferencesViewModel injectSkinPreferencesViewModel(
      SkinPreferencesViewModel instance) {
    SkinPreferencesViewModel_MembersInjector.injectSharedPreferenceManager(instance, sharedPreferencesManagerProvider.get());
    SkinPreferencesViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * Builds a new GetCartUseCase on each call from the preference, remote-store and remote-config
   * providers. The activity inject methods call it once per injection.
   */
  private GetCartUseCase getCartUseCase() {
    return new GetCartUseCase(sharedPreferencesManagerProvider.get(), v2RemoteDataStoreProvider.get(), firebaseRemoteConfigProvider.get());
  }

  @CanIgnoreReturnValue
  private BountyActivity injectBountyActivity(BountyActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Only the Gson member inherited from BaseViewModel is set on this view model.
   */
  @CanIgnoreReturnValue
  private GlammSingleCategoryViewModel injectGlammSingleCategoryViewModel(
      GlammSingleCategoryViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * The bottom-sheet base members come first, then the review sheet's app repository, presenter
   * and image loader. The presenter and the repository are created by helper methods on each
   * injection.
   */
  @CanIgnoreReturnValue
  private PostProductReviewBottomSheet injectPostProductReviewBottomSheet(
      PostProductReviewBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferenceManager(instance, sharedPreferencesManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    PostProductReviewBottomSheet_MembersInjector.injectAppRepository(instance, appRepository());
    PostProductReviewBottomSheet_MembersInjector.injectPresenter(instance, createPostProductReviewPresenter());
    PostProductReviewBottomSheet_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * The splash screen gets the full set of activity base members, then its own repository, branch
   * receiver, presenter and user database. The presenter comes from createSplashScreenPresenter()
   * and is built again on each injection.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, provideGsonProvider.get());
    SplashActivity_MembersInjector.injectAppRepository(instance, appRepository());
    SplashActivity_MembersInjector.injectBranchObject(instance, branchDeepLinkReceiverProvider.get());
    SplashActivity_MembersInjector.injectPresenter(instance, createSplashScreenPresenter());
    SplashActivity_MembersInjector.injectUserDatabase(instance, userDatabaseProvider.get());
    return instance;
  }
}
