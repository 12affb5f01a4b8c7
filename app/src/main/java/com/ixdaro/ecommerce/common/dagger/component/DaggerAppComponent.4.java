package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.base.BaseViewModel;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseDialogFragment;
import com.ixdaro.ecommerce.common.BaseDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetPresenter;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity_MembersInjector;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetFragment;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartAdapter;
import com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter;
import com.ixdaro.ecommerce.product.cart2.CartViewModel;
import com.ixdaro.ecommerce.product.cart2.CartViewModel_Factory;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DialogDashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.OrderTrackingFragment;
import com.ixdaro.ecommerce.product.orders.OrdersFragment;
import com.ixdaro.ecommerce.product.orders.OrdersFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.share.ShareFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment_MembersInjector;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment_MembersInjector;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity_MembersInjector;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment_MembersInjector;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.PageRootFragment;
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment_MembersInjector;

import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the object graph for the app: each Provider field hands out one dependency, and each
 * inject method fills the annotated members of an existing instance that the framework, not this
 * class, constructed. Every field must be set before any inject or get method runs, or the first
 * provider call throws a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ImageLoaderGlide> imageLoaderGlideProvider;
    private Provider<AppLocalDataStore> appLocalDataStoreProvider;
    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    private Provider<CreditGlammPoints> provideCreditPointsProvider;
    private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;
    /**
     * Kept as a module instance rather than a Provider because BranchAnalytics is produced by
     * calling the module's factory method directly on each request.
     */
    private DataModule dataModule;
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<Firebase> firebaseProvider;
    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    /**
     * Fills a DashboardFragment in two layers: first the seven members declared by
     * BaseFragmentCustomer, then the one member DashboardFragment adds. Base members go first so
     * the subclass step runs on an instance whose shared members are already set.
     */
    @CanIgnoreReturnValue
    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // BranchAnalytics is obtained through getBranchAnalytics() on every injection, so each
        // target gets whatever the module factory returns for that call rather than a value cached
        // in a field here.
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        // Only DashboardFragment and EditProfileFragment, among the fragments here, receive
        // V2RemoteDataStore at the subclass level; other fragments do not get it through these
        // methods.
        DashboardFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
        return instance;
    }

    /**
     * OrderTrackingFragment is treated as a BaseBottomSheetDialogFragment: it gets exactly the
     * five bottom-sheet base members and nothing of its own, the same set that
     * injectBaseBottomSheetDialogFragment2 and injectEditSavedCardBottomSheetFragment apply.
     */
    @CanIgnoreReturnValue
    private OrderTrackingFragment injectOrderTrackingFragment(OrderTrackingFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        // facebookAnalytics() is called fresh for each injection, like getBranchAnalytics(), so
        // there is no shared field holding it in this class.
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    /**
     * ScratchCardActivity receives the nine BaseActivityCustomer members and then its own
     * BranchDeepLinkReceiver. The activity base set differs from the fragment base set: it adds
     * ImageLoaderGlide, a cart use case, V2RemoteDataStore and Gson, and has no BranchAnalytics or
     * CreditGlammPoints.
     */
    @CanIgnoreReturnValue
    private ScratchCardActivity injectScratchCardActivity(ScratchCardActivity instance) {
        BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        // getCartUseCase() builds a new use case per call, so each activity gets its own instance
        // while the provider-backed members may be shared.
        BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
        BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
        BaseActivityCustomer_MembersInjector.injectGson(instance, gsonProvider.get());
        ScratchCardActivity_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
        return instance;
    }

    /**
     * Builds a new presenter on every call; nothing here keeps it. The argument order must match
     * the presenter's constructor exactly, since several parameters are plain framework types that
     * the compiler would not catch if two of the same type were swapped.
     */
    private AuthenticationBottomsheetPresenter getAuthenticationBottomsheetPresenter() {
        return new AuthenticationBottomsheetPresenter(v2RemoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get(), firebaseProvider.get(), applicationProvider.get(), gsonProvider.get(), httpLoggingInterceptorProvider.get(), facebookAnalytics(), getBranchAnalytics(), firebaseRemoteConfigProvider.get());
    }

    /**
     * Applies only the base bottom-sheet members; use it for a bottom sheet that declares no
     * injected members of its own, otherwise those members stay null.
     */
    @CanIgnoreReturnValue
    private BaseBottomSheetDialogFragment injectBaseBottomSheetDialogFragment2(BaseBottomSheetDialogFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Dialog fragments get the smallest base set: SharedPreferencesManager, Firebase and
     * ViewModelFactory only, with no RxBus or analytics.
     */
    @CanIgnoreReturnValue
    private DialogDashboardFragment injectDialogDashboardFragment2(DialogDashboardFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    /**
     * OrdersFragment has three layers. It gets the BaseFragmentCustomer members, then the
     * BaseInteractorFragment members, then its own add-to-cart use case. This follows the class
     * chain from the base class down to OrdersFragment.
     */
    @CanIgnoreReturnValue
    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        // These four members are declared by BaseInteractorFragment; they must be injected for any
        // fragment built on it, or it will hold nulls.
        BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
        BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseInteractorFragment_MembersInjector.injectGson(instance, gsonProvider.get());
        BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        OrdersFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
        return instance;
    }

    /**
     * ScratchCardListingFragment injects ImageLoaderGlide and BranchDeepLinkReceiver through its
     * own injector, not through BaseInteractorFragment, so it keeps its own copies of those
     * members.
     */
    @CanIgnoreReturnValue
    private ScratchCardListingFragment injectScratchCardListingFragment(ScratchCardListingFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        ScratchCardListingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        ScratchCardListingFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
        return instance;
    }

    /**
     * Calls the module factory with the current Application on every request. Whether the same
     * BranchAnalytics comes back each time depends on that factory method, not on this class.
     */
    private BranchAnalytics getBranchAnalytics() {
        return DataModule_ProvideBranchAnalyticsFactory.provideBranchAnalytics(dataModule, applicationProvider.get());
    }

    /**
     * A data store, not a screen, also takes member injection; only AppLocalDataStore is set, so
     * any other field declared on BaseDataStore is left as constructed.
     */
    @CanIgnoreReturnValue
    private BaseDataStore injectBaseDataStore(BaseDataStore instance) {
        BaseDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStoreProvider.get());
        return instance;
    }

    /**
     * DrawerActivity gets the same nine activity base members as ScratchCardActivity, then its
     * drawer presenter, which is built by drawerScreenPresenter() at injection time.
     */
    @CanIgnoreReturnValue
    private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
        BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
        BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
        BaseActivityCustomer_MembersInjector.injectGson(instance, gsonProvider.get());
        DrawerActivity_MembersInjector.injectDrawerScreenPresenter(instance, drawerScreenPresenter());
        return instance;
    }

    /**
     * OutOfStockFragment is handled as a dialog fragment. Beyond the three dialog base members it
     * gets an image loader and an app repository built per call by appRepository().
     */
    @CanIgnoreReturnValue
    private OutOfStockFragment injectOutOfStockFragment2(OutOfStockFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        OutOfStockFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        OutOfStockFragment_MembersInjector.injectAppRepository(instance, appRepository());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadeFamilyFragment injectShadeFamilyFragment(ShadeFamilyFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        ShadeFamilyFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        return instance;
    }

    /**
     * Adapters are built directly with constructor arguments rather than member-injected, so each
     * call returns a new adapter with its dependencies fixed at construction.
     */
    private CartAdapter getCartAdapter() {
        return new CartAdapter(imageLoaderGlideProvider.get(), sharedPreferencesManagerProvider.get());
    }

    @CanIgnoreReturnValue
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    /**
     * EditProfileFragment adds three members of its own after the base set; the community
     * repository is created by getCommunityXoRepository() on each injection.
     */
    @CanIgnoreReturnValue
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        EditProfileFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
        EditProfileFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        EditProfileFragment_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
        return instance;
    }

    /**
     * FirebaseRemoteConfig is set twice here, once through the base injector and once through
     * PTHistoryFragment's injector. Both calls take the value from the same provider.
     */
    @CanIgnoreReturnValue
    private PTHistoryFragment injectPTHistoryFragment(PTHistoryFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        PTHistoryFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadePickerFragment injectShadePickerFragment(ShadePickerFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ShadePickerFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        return instance;
    }

    /**
     * Needs only the image loader. Unlike CartAdapter, it gets no SharedPreferencesManager.
     */
    private CartUpsellAdapter getCartUpsellAdapter() {
        return new CartUpsellAdapter(imageLoaderGlideProvider.get());
    }

    /**
     * Fills only the seven base members; a subclass that declares members of its own needs its
     * dedicated inject method instead.
     */
    @CanIgnoreReturnValue
    private BaseFragmentCustomer injectBaseFragmentCustomer(BaseFragmentCustomer instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private EditSavedCardBottomSheetFragment injectEditSavedCardBottomSheetFragment(EditSavedCardBottomSheetFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private PTImageSelectorFragment injectPTImageSelectorFragment(PTImageSelectorFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        PTImageSelectorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadeSelectionFragment injectShadeSelectionFragment2(ShadeSelectionFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        ShadeSelectionFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        ShadeSelectionFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        return instance;
    }

    /**
     * The view model is built through its generated factory and then member-injected, so
     * constructor dependencies and the Gson member inherited from BaseViewModel are both set
     * before it is returned. The argument order follows CartViewModel's constructor.
     */
    private CartViewModel getCartViewModel() {
        return injectCartViewModel(CartViewModel_Factory.newInstance(
                sharedPreferencesManagerProvider.get(),
                addV2ProductToCartUsecase(),
                createPromoCodeRepo(),
                firebaseProvider.get(),
                getCartUseCase(),
                facebookAnalytics(),
                getBranchAnalytics(),
                firebaseRemoteConfigProvider.get()));
    }

    /**
     * BaseViewModel takes only Gson by member injection; all other view-model dependencies come
     * through constructors.
     */
    @CanIgnoreReturnValue
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
        BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ExchangeProductFragment injectExchangeProductFragment(ExchangeProductFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ExchangeProductFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
        return instance;
    }

    /**
     * PageRootFragment and ShareFragment declare no injected members of their own, so each
     * receives exactly the BaseFragmentCustomer set.
     */
    @CanIgnoreReturnValue
    private PageRootFragment injectPageRootFragment(PageRootFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShareFragment injectShareFragment2(ShareFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebaseProvider.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, provideCreditPointsProvider.get());
        return instance;
    }

    /**
     * Wraps the shared V2RemoteDataStore in a new repository on each call.
     */
    private ChangeCountryRepository getChangeCountryRepository() {
        return new ChangeCountryRepository(v2RemoteDataStoreProvider.get());
    }

}
