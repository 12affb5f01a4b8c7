package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment_MembersInjector;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.app.App;
import com.ixdaro.ecommerce.common.app.App_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.ContainerActivity;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment_MembersInjector;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment_MembersInjector;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component that satisfies members injection for the listed activities, fragments, view
 * models and the data store. Each injectX method writes into an instance the framework or caller
 * already created; nothing here constructs the target, so constructor work in the target runs
 * before any of these fields are set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field below is a Provider, so each call to get() may return a shared instance or a fresh
   * one depending on how the binding is scoped. Two injections in one method can therefore receive
   * different objects if the binding is unscoped.
   */
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  /**
   * The field names vary in style, with some ending in "Provider" and some not. Callers below use
   * them as they stand, so renaming one means renaming every get() call that reads it.
   */
  private Provider<AppLocalDataStore> appLocalDataStore;

  /**
   * The several Retrofit providers are told apart only by field name, not by type. Swapping two of
   * them in an injection compiles cleanly but points a consumer at the wrong client.
   */
  private Provider<Retrofit> primaryRetrofit;

  private Provider<Retrofit> retrofitJavaTokenProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<UserDatabase> userDatabaseProvider;

  private Provider<Retrofit> retrofitEcom2AuthenticatorProvider;

  private Provider<Retrofit> quaternaryRetrofit;

  private Provider<CreditGlammPoints> creditGlammPointsProvider;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferencesManager> getAppSharedPreferenceProvider;

  private Provider<RxBus> rxBusProvider;

  /**
   * Every customer base class reads this provider through its injectFirebase call.
   */
  private Provider<Firebase> firebase2;

  private Provider<Retrofit> nodePublicRetrofitProvider;

  /**
   * Fragments built on the interactor base get the seven customer-base fields first, then four
   * interactor-level fields. Base-class members come before subclass members, so a subclass setter
   * may rely on the base fields already being set.
   */
  @CanIgnoreReturnValue
  private IxdaRoXoWallFragment injectIxdaRoXoWallFragment(IxdaRoXoWallFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // getBranchAnalytics() and facebookAnalytics() are plain method calls rather than Provider
    // fields. Whatever they return is decided by their own bodies, so each injection may get a new
    // object.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    // These four interactor fields match the ones injected into NewWidgetFragment. Keep the two
    // lists in step if the interactor base gains a member.
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseInteractorFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * Customer-base fields come first, then the one member this fragment declares.
   */
  @CanIgnoreReturnValue
  private RegistrationThankYouFragment injectRegistrationThankYouFragment(
      RegistrationThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    RegistrationThankYouFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * This method has the same shape as RegistrationThankYouFragment: the customer base plus an
   * image loader declared on this subclass.
   */
  @CanIgnoreReturnValue
  private AllReviewsFragment injectAllReviewsFragment(AllReviewsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    AllReviewsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * The presenter comes from getContactsPresenter() on every injection, not from a stored
   * provider.
   */
  @CanIgnoreReturnValue
  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ContactsFragment_MembersInjector.injectContactsPresenter(instance, getContactsPresenter());
    return instance;
  }

  /**
   * This fragment adds only the V2 remote data store after the customer-base fields. The same
   * pattern repeats for the reward level and reward points fragments.
   */
  @CanIgnoreReturnValue
  private NewMyNetworkFragment injectNewMyNetworkFragment(NewMyNetworkFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    NewMyNetworkFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * Bottom-sheet fragments use their own base injector, which sets five fields. It sets no RxBus
   * and no remote config, and includes Facebook analytics, which the customer fragment base does
   * not. Credit points and the image loader are set through the subclass injector here, not the
   * base.
   */
  @CanIgnoreReturnValue
  private RemoveProductBottomsheetFragment injectRemoveProductBottomsheetFragment(
      RemoveProductBottomsheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RemoveProductBottomsheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    RemoveProductBottomsheetFragment_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    return instance;
  }

  /**
   * View models only take Gson from the base, then the remote store. They never receive the shared
   * preferences or Firebase members.
   */
  @CanIgnoreReturnValue
  private AllReviewsViewModel injectAllReviewsViewModel(AllReviewsViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AllReviewsViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * The activity base sets nine members, including a cart use case that getCartUseCase() supplies
   * fresh on each call. ReviewsFilterActivity repeats this exact list.
   */
  @CanIgnoreReturnValue
  private ContainerActivity injectContainerActivity(ContainerActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewRewardLevelFragment injectNewRewardLevelFragment(NewRewardLevelFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    NewRewardLevelFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * This activity takes only the image loader. It has no customer-base fields, so any base-class
   * member it may declare stays unset by this component.
   */
  @CanIgnoreReturnValue
  private ReviewImageDetailsActivity injectReviewImageDetailsActivity(
      ReviewImageDetailsActivity instance) {
    ReviewImageDetailsActivity_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * This is the application-level injection. Only these five fields are set on App, so anything
   * else App uses at startup must be obtained in another way.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectGson(instance, gsonProvider.get());
    App_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    App_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    App_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    App_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  /**
   * The contest landing and rewards fragments declare their own image loader, deep-link receiver
   * and Gson rather than inheriting them from the interactor base.
   */
  @CanIgnoreReturnValue
  private ContestLandingPageFragment injectContestLandingPageFragment(
      ContestLandingPageFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ContestLandingPageFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    ContestLandingPageFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    ContestLandingPageFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewRewardPointsFragment injectNewRewardPointsFragment(NewRewardPointsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    NewRewardPointsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReviewImagesCollectionListFragment injectReviewImagesCollectionListFragment(
      ReviewImagesCollectionListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ReviewImagesCollectionListFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * The remote data store gets five Retrofit-related clients, then local storage and preferences.
   * The retrofit field names decide which client is used for which calls, so mixing up the
   * providers changes which backend a request reaches.
   */
  @CanIgnoreReturnValue
  private AppRemoteDataStore injectAppRemoteDataStore(AppRemoteDataStore instance) {
    AppRemoteDataStore_MembersInjector.injectPrimaryRetrofit(instance, primaryRetrofit.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitJavaToken(instance, retrofitJavaTokenProvider.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitEcom2Authenticator(instance, retrofitEcom2AuthenticatorProvider.get());
    AppRemoteDataStore_MembersInjector.injectNodePublicRetrofit(instance, nodePublicRetrofitProvider.get());
    AppRemoteDataStore_MembersInjector.injectQuaternaryRetrofit(instance, quaternaryRetrofit.get());
    AppRemoteDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStore.get());
    AppRemoteDataStore_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ContestLeaderboardFragment injectContestLeaderboardFragment(
      ContestLeaderboardFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ContestLeaderboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  /**
   * NewWidgetFragment sits on the interactor base and sets FirebaseRemoteConfig twice. It is set
   * once by the customer base and again through its own injector, from the same provider.
   */
  @CanIgnoreReturnValue
  private NewWidgetFragment injectNewWidgetFragment(NewWidgetFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseInteractorFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    NewWidgetFragment_MembersInjector.injectUserDatabase(instance, userDatabaseProvider.get());
    // This second remote-config write lands after the base write. If the binding is unscoped, the
    // subclass field and the base field may hold different instances.
    NewWidgetFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    return instance;
  }

  /**
   * This method has the same shape as AllReviewsViewModel.
   */
  @CanIgnoreReturnValue
  private ReviewImagesCollectionListViewModel injectReviewImagesCollectionListViewModel(
      ReviewImagesCollectionListViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ReviewImagesCollectionListViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ArticleCategoryListFragment injectArticleCategoryListFragment(
      ArticleCategoryListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ArticleCategoryListFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ContestRewardsFragment injectContestRewardsFragment(ContestRewardsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    ContestRewardsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    ContestRewardsFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    ContestRewardsFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Dialog fragments get only three base fields. There are no analytics, RxBus or subclass
   * members.
   */
  @CanIgnoreReturnValue
  private NotifyMeDialogFragment injectNotifyMeDialogFragment(NotifyMeDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * This method mirrors ContainerActivity, with the same nine activity-base members in the same
   * order.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterActivity injectReviewsFilterActivity(ReviewsFilterActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, getAppSharedPreferenceProvider.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase2.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityCustomer_MembersInjector.injectImageLoader(instance, imageLoaderGlideProvider.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}
