package com.ixdaro.ecommerce.common.dagger.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.CelebrityFragment;
import com.ixdaro.ecommerce.common.home.CelebrityFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.country.ChangeCountryFragment;
import com.ixdaro.ecommerce.country.ChangeCountryFragment_MembersInjector;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment_MembersInjector;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment_MembersInjector;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartViewModel;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.PromoCodePresenter;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsAdapter;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductPresenter;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel_Factory;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment_MembersInjector;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Component that fills the dependency fields of fragments and view models. Each inject method
 * works on an object that already exists, so the values it sets are not available inside that
 * object's constructor, only after the method returns.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each Provider field is read through get() at injection time, not at construction of this
     * component. Whether two calls return the same instance depends on how that binding is scoped,
     * not on anything in this class.
     */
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

    /**
     * Fields declared on the shared customer fragment base are always set first, in the same seven
     * steps, and then the fields of the concrete fragment. A concrete fragment's own fields are
     * therefore the last ones written. Code that reads both kinds of field during injection sees
     * the base ones set first. The fragment is returned only so calls can be chained; callers may
     * ignore it.
     */
    @CanIgnoreReturnValue
    private ProductReviewsParentFragment injectProductReviewsParentFragment(ProductReviewsParentFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        // A new view model is built here on every injection rather than taken from
        // viewModelFactory. Two injections of the same fragment therefore get different view model
        // objects.
        ProductReviewsParentFragment_MembersInjector.injectViewModel(fragment, createProductReviewsParentViewModel());
        // The adapter is also built fresh per injection, so it is never shared between fragment
        // instances.
        ProductReviewsParentFragment_MembersInjector.injectAdapter(fragment, createProductReviewsAdapter());
        ProductReviewsParentFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        return fragment;
    }

    /**
     * This follows the same base-then-subclass order. FirebaseRemoteConfig is passed to both the
     * base injector and this fragment's injector, so both setters receive a value from the same
     * provider.
     */
    @CanIgnoreReturnValue
    private XoStudioFragment injectXoStudioFragment2(XoStudioFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        XoStudioFragment_MembersInjector.injectV2RemoteDataStore(fragment, v2RemoteDataStore.get());
        XoStudioFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        XoStudioFragment_MembersInjector.injectGson(fragment, gson.get());
        XoStudioFragment_MembersInjector.injectBranchDeepLinkReceiver(fragment, branchDeepLinkReceiver.get());
        XoStudioFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        return fragment;
    }

    /**
     * Builds a new adapter on each call. Both arguments are fetched from their providers at that
     * moment, so the adapter gets whatever instances those providers hand out when the fragment is
     * injected.
     */
    private ProductReviewsAdapter createProductReviewsAdapter() {
        return new ProductReviewsAdapter(sharedPreferencesManager.get(), imageLoaderGlide.get());
    }

    /**
     * View models only get Gson by field. Everything else they need goes through their
     * constructors, so it is present before this runs.
     */
    @CanIgnoreReturnValue
    private CartViewModel injectCartViewModel(CartViewModel model) {
        BaseViewModel_MembersInjector.injectGson(model, gson.get());
        return model;
    }

    /**
     * The two cart use cases come from separate factory methods and are fetched independently on
     * each injection. They are set after Gson, the image loader and the remote data store,
     * following the order of the calls below.
     */
    @CanIgnoreReturnValue
    private LookBookDetailsFragment injectLookBookDetailsFragment(LookBookDetailsFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        LookBookDetailsFragment_MembersInjector.injectAddProductToCartUseCase(fragment, addProductToCartUseCase());
        LookBookDetailsFragment_MembersInjector.injectGson(fragment, gson.get());
        LookBookDetailsFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        LookBookDetailsFragment_MembersInjector.injectV2RemoteDataStore(fragment, v2RemoteDataStore.get());
        LookBookDetailsFragment_MembersInjector.injectAddV2ProductToCartUsecase(fragment, addV2ProductToCartUsecase());
        return fragment;
    }

    /**
     * This sets the Gson field on a view model that was already constructed by its factory. It
     * must run before the model is handed out, which createProductReviewsParentViewModel
     * guarantees by wrapping the factory call.
     */
    @CanIgnoreReturnValue
    private ProductReviewsParentViewModel injectProductReviewsParentViewModel(ProductReviewsParentViewModel model) {
        BaseViewModel_MembersInjector.injectGson(model, gson.get());
        return model;
    }

    /**
     * Beyond the shared base fields, only the image loader is set for this fragment.
     */
    @CanIgnoreReturnValue
    private XoStudioHostFragment injectXoStudioHostFragment2(XoStudioHostFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        XoStudioHostFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        return fragment;
    }

    /**
     * The constructor gets shared preferences and the remote data store. Gson is added afterwards
     * by field injection, so the returned model has all three set.
     */
    private ProductReviewsParentViewModel createProductReviewsParentViewModel() {
        return injectProductReviewsParentViewModel(ProductReviewsParentViewModel_Factory.newInstance(sharedPreferencesManager.get(), v2RemoteDataStore.get()));
    }

    /**
     * FirebaseRemoteConfig goes in through both the base injector and this fragment's injector,
     * each with its own get() call on the same provider.
     */
    @CanIgnoreReturnValue
    private CelebrityFragment injectCelebrityFragment(CelebrityFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        CelebrityFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        CelebrityFragment_MembersInjector.injectGson(fragment, gson.get());
        CelebrityFragment_MembersInjector.injectBranchDeepLinkReceiver(fragment, branchDeepLinkReceiver.get());
        CelebrityFragment_MembersInjector.injectV2RemoteDataStore(fragment, v2RemoteDataStore.get());
        CelebrityFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        return fragment;
    }

    /**
     * Only the shared base fields are set. This fragment gets nothing of its own here.
     */
    @CanIgnoreReturnValue
    private LookBookDetailsParentFragment injectLookBookDetailsParentFragment2(LookBookDetailsParentFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        return fragment;
    }

    /**
     * The Facebook analytics value comes from a method call, not a provider field, so it is
     * obtained anew on each injection.
     */
    @CanIgnoreReturnValue
    private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ProductSearchFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        ProductSearchFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        ProductSearchFragment_MembersInjector.injectFacebookAnalytics(fragment, getFacebookAnalytics());
        ProductSearchFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
        return fragment;
    }

    /**
     * Creates a new presenter per call. Its cart use case comes from getCartUseCase() at that
     * moment, separate from the one injected straight into PromoCodeFragment.
     */
    private PromoCodePresenter createPromoCodePresenter() {
        return new PromoCodePresenter(sharedPreferencesManager.get(), getCartUseCase(), firebase.get());
    }

    /**
     * The image loader and remote config are set after the seven base fields.
     */
    @CanIgnoreReturnValue
    private ChangeCountryFragment injectChangeCountryFragment(ChangeCountryFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ChangeCountryFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        ChangeCountryFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        return fragment;
    }

    /**
     * The remote data store is the only field set beyond the base ones.
     */
    @CanIgnoreReturnValue
    private LookbookContainerFragment injectLookbookContainerFragment(LookbookContainerFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        LookbookContainerFragment_MembersInjector.injectV2RemoteDataStore(fragment, v2RemoteDataStore.get());
        return fragment;
    }

    /**
     * The address list presenter comes from a factory method, so each injected fragment gets
     * whatever that method returns on that call.
     */
    @CanIgnoreReturnValue
    private ProductVenueBottomFragment injectProductVenueBottomFragment(ProductVenueBottomFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ProductVenueBottomFragment_MembersInjector.injectAddressListPresenter(fragment, addressListPresenter());
        return fragment;
    }

    /**
     * Builds a new repository per call around the current remote data store.
     */
    private PromoCodeRepo createPromoCodeRepo() {
        return new PromoCodeRepo(v2RemoteDataStore.get());
    }

    /**
     * Language selection gets the user database in addition to the image loader and remote config.
     * The database is set last.
     */
    @CanIgnoreReturnValue
    private ChangeLanguageFragment injectChangeLanguageFragment(ChangeLanguageFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ChangeLanguageFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        ChangeLanguageFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        ChangeLanguageFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
        return fragment;
    }

    /**
     * The category child presenter is obtained per injection through its factory method.
     */
    @CanIgnoreReturnValue
    private LookbookFragment injectLookbookFragment(LookbookFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        LookbookFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        LookbookFragment_MembersInjector.injectLookBookCategoryChildPresenter(fragment, lookBookCategoryChildPresenter());
        return fragment;
    }

    /**
     * The app repository and the address presenter are each fetched through their own method
     * calls. They are set in that order after the base fields.
     */
    @CanIgnoreReturnValue
    private ProductVenueFragment injectProductVenueFragment(ProductVenueFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ProductVenueFragment_MembersInjector.injectAppRepository(fragment, appRepository());
        ProductVenueFragment_MembersInjector.injectAddressListPresenter(fragment, addressListPresenter());
        return fragment;
    }

    /**
     * Every argument is read at call time, and addV2ProductToCartUsecase() is invoked once for
     * each parameter position that takes it. Each position receives the result of its own call.
     */
    private RecentlyViewedProductPresenter createRecentlyViewedProductPresenter() {
        return new RecentlyViewedProductPresenter(addV2ProductToCartUsecase(), sharedPreferencesManager.get(), v2RemoteDataStore.get(), gson.get(), userDatabase.get(), firebaseRemoteConfig.get(), getFacebookAnalytics(), addV2ProductToCartUsecase());
    }

    /**
     * Only the image loader is added beyond the base fields.
     */
    @CanIgnoreReturnValue
    private ChangeSelectedCountryFragment injectChangeSelectedCountryFragment(ChangeSelectedCountryFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ChangeSelectedCountryFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        return fragment;
    }

    /**
     * The user database, image loader and remote config are set in that order after the base
     * fields.
     */
    @CanIgnoreReturnValue
    private LooksSearchFragment injectLooksSearchFragment(LooksSearchFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        LooksSearchFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
        LooksSearchFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        LooksSearchFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        return fragment;
    }

    /**
     * Two cart-related values are set here: getCartUseCase() directly, and a presenter that calls
     * getCartUseCase() again inside createPromoCodePresenter. These are separate calls.
     */
    @CanIgnoreReturnValue
    private PromoCodeFragment injectPromoCodeFragment2(PromoCodeFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        PromoCodeFragment_MembersInjector.injectGetCartUseCase(fragment, getCartUseCase());
        PromoCodeFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        PromoCodeFragment_MembersInjector.injectPromoCodePresenter(fragment, createPromoCodePresenter());
        return fragment;
    }

    /**
     * The factory receives shared preferences, the app repository and the remote data store. The
     * result is passed through injectReferralDashboardViewModel2 before being returned, so field
     * injection completes before any caller sees it.
     */
    private ReferralDashboardViewModel createReferralDashboardViewModel() {
        return injectReferralDashboardViewModel2(ReferralDashboardViewModel_Factory.newInstance(sharedPreferencesManager.get(), appRepository(), v2RemoteDataStore.get()));
    }

    /**
     * Same layout as ChangeLanguageFragment: image loader, remote config and user database after
     * the base fields.
     */
    @CanIgnoreReturnValue
    private ChangeSelectedLanguageFragment injectChangeSelectedLanguageFragment(ChangeSelectedLanguageFragment fragment) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(fragment, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(fragment, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(fragment, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(fragment, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(fragment, creditGlammPoints.get());
        ChangeSelectedLanguageFragment_MembersInjector.injectImageLoader(fragment, imageLoaderGlide.get());
        ChangeSelectedLanguageFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        ChangeSelectedLanguageFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
        return fragment;
    }
}
