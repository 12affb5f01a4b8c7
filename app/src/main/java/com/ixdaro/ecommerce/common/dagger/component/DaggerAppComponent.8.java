package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.bbc.onboarding.LifestageParentFragment;
import com.ixdaro.ecommerce.bbc.onboarding.LifestagePregnantFragment;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.authentication.LoginFragment;
import com.ixdaro.ecommerce.common.authentication.LoginFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.LitFragment;
import com.ixdaro.ecommerce.common.home.LitFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.product.cart2.CartFragment;
import com.ixdaro.ecommerce.product.cart2.CartFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment_MembersInjector;
import com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter_Factory;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment_MembersInjector;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository_MembersInjector;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Wires the app's dependencies into activities, fragments, presenters and view models. Each field
 * is a Provider, and every inject or create method calls get() at the moment of injection. Whether
 * two get() calls return the same object depends on how each provider is bound.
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
   * Fills the BaseFragmentCustomer members first and the LevelFragment members after. Every
   * fragment injector below keeps this order, so base-class fields are set before any subclass
   * field. The same instance is returned, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private LevelFragment injectLevelFragment2(LevelFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics comes from a method call, not a field provider. It is resolved anew on each
    // injection, like getCartUseCase(), facebookAnalytics(), appRepository() and
    // addV2ProductToCartUsecase().
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    LevelFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Activities go through BaseActivityCustomer. That base takes the image loader, a cart use case,
   * the remote data store and Gson, but not Branch analytics or CreditGlammPoints as the fragment
   * base does.
   */
  @CanIgnoreReturnValue
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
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

  /**
   * VideoSlider gets only the image loader. It has no base-class members to fill.
   */
  @CanIgnoreReturnValue
  private VideoSlider injectVideoSlider2(VideoSlider instance) {
    VideoSlider_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Builds the presenter through its constructor. A new presenter is made on every call, and it
   * has no member injection afterwards.
   */
  private PostProductReviewPresenter createPostProductReviewPresenter() {
    return new PostProductReviewPresenter(v2RemoteDataStore.get(), sharedPreferencesManager.get());
  }

  @CanIgnoreReturnValue
  private BountyRewardFragment injectBountyRewardFragment(BountyRewardFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BountyRewardFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * LifestageParentFragment adds no members of its own, so only the base-class fields are set.
   */
  @CanIgnoreReturnValue
  private LifestageParentFragment injectLifestageParentFragment2(LifestageParentFragment instance) {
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
   * This injector sets the most fields of any fragment here. firebaseRemoteConfig is set twice,
   * once through the base-class injector and once through the subclass injector. The two values
   * come from two separate get() calls.
   */
  @CanIgnoreReturnValue
  private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductDetailsFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    ProductDetailsFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    ProductDetailsFragment_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    ProductDetailsFragment_MembersInjector.injectGson(instance, gson.get());
    // A fresh presenter is built for each fragment instance. It is not shared with other
    // fragments.
    ProductDetailsFragment_MembersInjector.injectProductDetailsPresenter(instance, createProductDetailsPresenter());
    // A fresh reviews adapter is built for each fragment, so adapter state does not carry over
    // between screens.
    ProductDetailsFragment_MembersInjector.injectProductReviewsAdapter(instance, createProductReviewsAdapter());
    ProductDetailsFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    // The second remote-config injection runs after the base-class one. If the provider returns
    // different objects, the subclass field holds the later value.
    ProductDetailsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private WishlistProductsListingFragment injectWishlistProductsListingFragment(
      WishlistProductsListingFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    WishlistProductsListingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    WishlistProductsListingFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    return instance;
  }

  /**
   * A new adapter is made on each call. Each WriteReviewBottomSheet therefore gets its own list of
   * selected images.
   */
  private PostSelectedImagesAdapter createPostSelectedImagesAdapter() {
    return new PostSelectedImagesAdapter(imageLoaderGlide.get());
  }

  @CanIgnoreReturnValue
  private BundleProductShadeSelectionFragment injectBundleProductShadeSelectionFragment(
      BundleProductShadeSelectionFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BundleProductShadeSelectionFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * LifestagePregnantFragment has only base-class members, like LifestageParentFragment.
   */
  @CanIgnoreReturnValue
  private LifestagePregnantFragment injectLifestagePregnantFragment(
      LifestagePregnantFragment instance) {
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
   * ProductDetailsParentFragment has only base-class members. Its child ProductDetailsFragment is
   * injected separately with the full set.
   */
  @CanIgnoreReturnValue
  private ProductDetailsParentFragment injectProductDetailsParentFragment2(
      ProductDetailsParentFragment instance) {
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
   * The repository is injected by members, not by constructor, so its fields are empty until this
   * method runs on the instance.
   */
  @CanIgnoreReturnValue
  private WishlistProductsRepository injectWishlistProductsRepository2(
      WishlistProductsRepository instance) {
    WishlistProductsRepository_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    WishlistProductsRepository_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    WishlistProductsRepository_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    return instance;
  }

  /**
   * Constructs the view model from three dependencies, then runs member injection on the new
   * instance. Code in the constructor cannot use the member-injected fields, because they are set
   * only afterwards.
   */
  private PreOrderViewModel createPreOrderViewModel() {
    return injectPreOrderViewModel(PreOrderViewModel_Factory.newInstance(appRepository(), sharedPreferencesManager.get(), v2RemoteDataStore.get()));
  }

  @CanIgnoreReturnValue
  private CamSkinAnalyserFragment injectCamSkinAnalyserFragment2(
      CamSkinAnalyserFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    CamSkinAnalyserFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LitFragment injectLitFragment(LitFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    LitFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    LitFragment_MembersInjector.injectGson(instance, gson.get());
    LitFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    LitFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Sets only the remote-config member. All other presenter dependencies arrive through the
   * constructor in createProductDetailsPresenter.
   */
  @CanIgnoreReturnValue
  private ProductDetailsPresenter injectProductDetailsPresenter(ProductDetailsPresenter instance) {
    ProductDetailsPresenter_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * Bottom sheets use BaseBottomSheetDialogFragment, which takes Facebook analytics but not RxBus,
   * remote config or CreditGlammPoints.
   */
  @CanIgnoreReturnValue
  private WriteReviewBottomSheet injectWriteReviewBottomSheet2(WriteReviewBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    WriteReviewBottomSheet_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    // Each sheet gets its own adapter from createPostSelectedImagesAdapter().
    WriteReviewBottomSheet_MembersInjector.injectPostSelectedImagesAdapter(instance, createPostSelectedImagesAdapter());
    return instance;
  }

  /**
   * A new presenter is built on each call, with its own add-to-cart use case instance from
   * addV2ProductToCartUsecase().
   */
  private ProductCategoryChildPresenter createProductCategoryChildPresenter() {
    return new ProductCategoryChildPresenter(v2RemoteDataStore.get(), sharedPreferencesManager.get(), addV2ProductToCartUsecase());
  }

  @CanIgnoreReturnValue
  private CartFragment injectCartFragment2(CartFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // The cart view model and cart adapter come from methods, so each CartFragment injection gets
    // whatever those methods return at that moment.
    CartFragment_MembersInjector.injectCartViewModel(instance, getCartViewModel());
    CartFragment_MembersInjector.injectCartAdapter(instance, getCartAdapter());
    CartFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    CartFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    // As in ProductDetailsFragment, remote config is injected here a second time, after the
    // base-class injection.
    CartFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    CartFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * LoginFragment is the only injector here that receives the HTTP logging interceptor.
   */
  @CanIgnoreReturnValue
  private LoginFragment injectLoginFragment2(LoginFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    LoginFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    LoginFragment_MembersInjector.injectGson(instance, gson.get());
    LoginFragment_MembersInjector.injectHttpLoggingInterceptor(instance, httpLoggingInterceptor.get());
    // Remote config is set again after the base-class call, so the subclass field is filled last.
    LoginFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductListingOfSubCategoryFragment injectProductListingOfSubCategoryFragment2(
      ProductListingOfSubCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductListingOfSubCategoryFragment_MembersInjector.injectAppRepository(instance, appRepository());
    ProductListingOfSubCategoryFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Sets the BaseViewModel field before the subclass field, keeping the base-first order.
   */
  @CanIgnoreReturnValue
  private WriteReviewViewModel injectWriteReviewViewModel(WriteReviewViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    WriteReviewViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Constructs the presenter with seven dependencies, then passes it to
   * injectProductDetailsPresenter for the remote-config field. Remote config therefore reaches the
   * presenter twice, once as a constructor argument and once as a member.
   */
  private ProductDetailsPresenter createProductDetailsPresenter() {
    return injectProductDetailsPresenter(ProductDetailsPresenter_Factory.newInstance(sharedPreferencesManager.get(), gson.get(), facebookAnalytics(), firebaseRemoteConfig.get(), getBranchAnalytics(), v2RemoteDataStore.get(), addV2ProductToCartUsecase()));
  }

  /**
   * This fragment has no base-class injector call. All of its fields, including the shared
   * preferences and Firebase ones, are set directly through its own injector.
   */
  @CanIgnoreReturnValue
  private CartUpsellBottomFragment injectCartUpsellBottomFragment2(
      CartUpsellBottomFragment instance) {
    CartUpsellBottomFragment_MembersInjector.injectCartUpsellAdapter(instance, getCartUpsellAdapter());
    CartUpsellBottomFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    CartUpsellBottomFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    CartUpsellBottomFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    CartUpsellBottomFragment_MembersInjector.injectFirebase(instance, firebase.get());
    CartUpsellBottomFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    CartUpsellBottomFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    return instance;
  }

  /**
   * Same member set and order as injectProductDetailsActivity.
   */
  @CanIgnoreReturnValue
  private LookBookDetailsActivity injectLookBookDetailsActivity(LookBookDetailsActivity instance) {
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
