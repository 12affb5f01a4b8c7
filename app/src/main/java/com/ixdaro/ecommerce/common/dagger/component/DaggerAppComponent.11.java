package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.CreditGlammPoints_Factory;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel_Factory;
import com.ixdaro.ecommerce.common.dagger.module.AppModule_GetApplicationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideClientForBranchFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideClientForJuspayFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFacebookAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFirebaseFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFirebaseInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideGsonFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideGzipInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideHttpCacheFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForBranchFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForRegistrationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForV2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideJuspayRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideLoggingInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientForRegistrationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientForV2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRegistrationRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRxBusFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideScratchCardRepositoryFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideV2RemoteDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideV2RetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvidesLiveDataCallAdapterFactoryFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvidesSharedPreferencesFactory;
import com.ixdaro.ecommerce.common.dagger.module.DatabaseModule_ProvidesUserDatabaseFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.share.BaseShareRepository_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig_Factory;
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository_Factory;
import com.ixdaro.ecommerce.domain.GetCartUseCase_Factory;
import com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository_Factory;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel_Factory;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel_Factory;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo_Factory;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.offers.OffersRepository_Factory;
import com.ixdaro.ecommerce.product.offers.OffersViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository_Factory;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase_Factory;
import com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel_Factory;
import com.ixdaro.ecommerce.repository.DailyTipRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository_Factory;
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository_Factory;
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel_Factory;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository_Factory;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel_Factory;
import com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo_Factory;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel_Factory;
import com.ixdaro.ecommerce.support.repository.SupportRepository_Factory;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel_Factory;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase_Factory;
import com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository_Factory;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel_Factory;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root application component. Each field holds either a scoped provider wrapped by DoubleCheck,
 * which creates its value once per component on first get() and then returns that same instance,
 * or a plain generated factory, which builds a new instance on every get(). Switching a field
 * between the two changes whether callers share state.
 */
public final class DaggerAppComponent implements AppComponent {
  private DataModule dataModule;

  /**
   * Application instance supplied through the builder's app module. Preferences, Firebase, the
   * HTTP cache, every OkHttp client and the user database are built from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * One Gson instance for the component. Every Retrofit converter and the many view models that
   * take gson share it, so any type adapters registered in the module apply everywhere.
   */
  private Provider<Gson> gson;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<RxBus> rxBus;

  private Provider<Firebase> firebase;

  private Provider<Cache> cacheProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  private Provider<Interceptor> firstInterceptorProvider;

  private Provider<Interceptor> firebaseInterceptorProvider;

  private Provider<Interceptor> gzipInterceptorProvider;

  /**
   * OkHttp client behind the main Retrofit instance. It is the only client that uses
   * firstInterceptorProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Interceptor> authorizationInterceptorProvider;

  /**
   * Client behind nodePublicRetrofitProvider. It reuses the shared cache, logging, Firebase and
   * gzip interceptors but uses authorizationInterceptorProvider instead of
   * firstInterceptorProvider.
   */
  private Provider<OkHttpClient> nodePublicOkHttpClientProvider;

  private Provider<Retrofit> nodePublicRetrofitProvider;

  private Provider<Interceptor> branchInterceptorProvider;

  /**
   * Client for branchRetrofitProvider. Unlike the V2, node-public and registration clients, it
   * gets no cache, Firebase or gzip interceptor.
   */
  private Provider<OkHttpClient> branchOkHttpClientProvider;

  private Provider<Retrofit> branchRetrofitProvider;

  private Provider<Interceptor> registrationInterceptorProvider;

  private Provider<OkHttpClient> registrationOkHttpClientProvider;

  private Provider<Retrofit> registrationRetrofitProvider;

  /**
   * Client from ProvideClientForJuspayFactory. It takes only the logging interceptor and the
   * application, so it shares no cache or header interceptors with the other clients.
   */
  private Provider<OkHttpClient> fourthOkHttpClientProvider;

  private Provider<Retrofit> fourthRetrofitProvider;

  private GamificationTrackingRepository_Factory gamificationTrackingRepositoryFactory;

  private DataModule_ProvideFacebookAnalyticsFactory facebookAnalyticsFactory;

  /**
   * Single remote data store that receives all five Retrofit instances. Most repositories below
   * reach the network only through it.
   */
  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private OffersRepository_Factory offersRepositoryFactory;

  private OffersViewModel_Factory offersViewModelFactory;

  private BiteSizedContentDescriptionRepository_Factory biteSizedContentDescriptionRepositoryFactory;

  private BiteSizedContentDescriptionViewModel_Factory biteSizedContentDescriptionViewModelFactory;

  private Provider<BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider;

  private BiteSizedContentTagViewModel_Factory biteSizedContentTagViewModelFactory;

  private Provider<BiteSizedContentTagListRepository> biteSizedContentTagListRepositoryProvider;

  private BiteSizedContentTagListViewModel_Factory biteSizedContentTagListViewModelFactory;

  private Provider<BaseShareRepository> baseShareRepository;

  private BaseShareViewModel_Factory baseShareViewModelFactory;

  private AddV2ProductToCartUsecase_Factory addV2ProductToCartUsecaseFactory;

  private PersonalizedPageRepository_Factory personalizedPageRepositoryFactory;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private Provider<UserDatabase> userDatabase;

  private ContestantListRepository_Factory contestantListRepositoryFactory;

  private DailyTipRepository_Factory dailyTipRepositoryFactory;

  private NewWidgetViewModel_Factory newWidgetViewModelFactory;

  private Provider<CreditGlammPoints> creditGlammPoints;

  private CommunityXoRepository_Factory communityXoRepositoryFactory;

  private CommunityXoViewModel_Factory communityXoViewModelFactory;

  private Provider<OrderListingRepository> orderListingRepositoryProvider;

  private DataModule_ProvideBranchAnalyticsFactory provideBranchAnalyticsFactory;

  private OrderTrackingViewModel_Factory orderTrackingViewModelFactory;

  private XoStudioRepository_Factory xoStudioRepositoryFactory;

  private XoStudioViewModel_Factory xoStudioViewModelFactory;

  private Provider<FilterCategoryRepository> filterCategoryRepositoryProvider;

  private FilterCategoriesViewModel_Factory filterCategoriesViewModelFactory;

  private CommunityWishlistRepo_Factory communityWishlistRepoFactory;

  private CommunityWishlistViewModel_Factory communityWishlistViewModelFactory;

  private OrderConfirmationViewModel_Factory orderConfirmationViewModelFactory;

  private PromoCodeRepo_Factory promoCodeRepoFactory;

  private PromoCodeViewModel_Factory promoCodeViewModelFactory;

  private ExchangeProductViewModel_Factory exchangeProductViewModelFactory;

  private ProductReviewsParentViewModel_Factory productReviewsParentViewModelFactory;

  private ReviewsFilterViewModel_Factory reviewsFilterViewModelFactory;

  private IxdaRoXoWallViewModel_Factory ixdaRoXoWallViewModelFactory;

  private GamificationTrackingViewModel_Factory gamificationTrackingViewModelFactory;

  private ProductSearchRepository_Factory productSearchRepositoryFactory;

  private ProductSearchViewModel_Factory productSearchViewModelFactory;

  private BlogsSearchRepository_Factory blogsSearchRepositoryFactory;

  private BlogsSearchViewModel_Factory blogsSearchViewModelFactory;

  private LooksSearchRepository_Factory looksSearchRepositoryFactory;

  private LooksSearchViewModel_Factory looksSearchViewModelFactory;

  private CancelOrderViewModel_Factory cancelOrderViewModelFactory;

  private BundleProductShadeSelectionRepository_Factory bundleProductShadeSelectionRepositoryFactory;

  private BundleProductShadeSelectionViewModel_Factory bundleProductShadeSelectionViewModelFactory;

  private ProductDetailBottomSheetRepository_Factory productDetailBottomSheetRepositoryFactory;

  private ProductDetailBottomSheetViewModel_Factory productDetailBottomSheetViewModelFactory;

  private FrequentlyBoughtProductBottomSheetRepository_Factory frequentlyBoughtProductBottomSheetRepositoryFactory;

  private Provider<ScratchCardRepository> scratchCardRepositoryProvider;

  private ScratchCardViewModel_Factory scratchCardViewModelFactory;

  private PaymentMethodRepository_Factory paymentMethodRepositoryFactory;

  private GetCartUseCase_Factory getCartUseCaseFactory;

  private PaymentMethodViewModel_Factory paymentMethodViewModelFactory;

  private ManagePaymentMethodViewModel_Factory managePaymentMethodViewModelFactory;

  private EditSavedCardBottomSheetViewModel_Factory editSavedCardBottomSheetViewModelFactory;

  private VerticalCheckoutRepository_Factory verticalCheckoutRepositoryFactory;

  private VerticalCheckoutViewModel_Factory verticalCheckoutViewModelFactory;

  private ShareToAppsViewModel_Factory shareToAppsViewModelFactory;

  private GiftCardViewModel_Factory giftCardViewModelFactory;

  private KnowledgebaseRepository_Factory knowledgebaseRepositoryFactory;

  private KnowledgeBaseViewModel_Factory knowledgeBaseViewModelFactory;

  private ShadeSelectionRepository_Factory shadeSelectionRepositoryFactory;

  private ShadeSelectionParentViewModel_Factory shadeSelectionParentViewModelFactory;

  private MakeupProductRepository_Factory makeupProductRepositoryFactory;

  private MakeupProductUseCase_Factory makeupProductUseCaseFactory;

  private MakeupCamViewModel_Factory makeupCamViewModelFactory;

  private SupportRepository_Factory supportRepositoryFactory;

  private SupportViewModel_Factory supportViewModelFactory;

  private QuestionnaireContainerRepository_Factory questionnaireContainerRepositoryFactory;

  private QuestionnaireContainerViewModel_Factory questionnaireContainerViewModelFactory;

  private PTDashboardRepository_Factory ptDashboardRepositoryFactory;

  // Wires the network clients, repositories and view-model factories from the builder's modules.
  private void initialize(Builder builder) {
    // Scoped, so the Application is resolved once and reused by everything that depends on it.
    applicationProvider = DoubleCheck.provider(AppModule_GetApplicationFactory.create(builder.appModule));
    gson = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));
    // Preferences depend on both the application and the shared Gson, so they must come after
    // both.
    sharedPreferencesManager = DoubleCheck.provider(DataModule_ProvidesSharedPreferencesFactory.create(builder.dataModule, applicationProvider, gson));
    rxBus = DoubleCheck.provider(DataModule_ProvideRxBusFactory.create(builder.dataModule));
    firebase = DoubleCheck.provider(DataModule_ProvideFirebaseFactory.create(builder.dataModule, applicationProvider));
    // The application-based cache is shared by the V2, node-public and registration clients.
    // Keeping it scoped means they all use one cache instance rather than separate ones.
    cacheProvider = DoubleCheck.provider(DataModule_ProvideHttpCacheFactory.create(builder.dataModule, applicationProvider));
    httpLoggingInterceptor = DoubleCheck.provider(DataModule_ProvideLoggingInterceptorFactory.create(builder.dataModule));
    // Built from preferences. It is added only to okHttpClientProvider.
    firstInterceptorProvider = DoubleCheck.provider(DataModule_ProvideInterceptorForV2Factory.create(builder.dataModule, sharedPreferencesManager));
    // The Firebase and gzip interceptors are scoped, so the same instances are added to all three
    // cached clients.
    firebaseInterceptorProvider = DoubleCheck.provider(DataModule_ProvideFirebaseInterceptorFactory.create(builder.dataModule));
    gzipInterceptorProvider = DoubleCheck.provider(DataModule_ProvideGzipInterceptorFactory.create(builder.dataModule));
    // The argument order follows the factory's parameter list: cache, logging, the client-specific
    // interceptor, Firebase, gzip, then application. Reordering arguments of the same
    // Provider<Interceptor> type would still compile but would hand the wrong interceptor to each
    // slot.
    okHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientForV2Factory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, firstInterceptorProvider, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    liveDataCallAdapterFactoryProvider = DoubleCheck.provider(DataModule_ProvidesLiveDataCallAdapterFactoryFactory.create(builder.dataModule));
    // Only the V2 and registration Retrofit instances get the LiveData call adapter. The
    // node-public, branch and fourth Retrofit instances are built without it.
    retrofitProvider = DoubleCheck.provider(DataModule_ProvideV2RetrofitFactory.create(builder.dataModule, gson, okHttpClientProvider, liveDataCallAdapterFactoryProvider));
    // Also built from preferences. It stands in the client-interceptor slot for the node-public
    // client.
    authorizationInterceptorProvider = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorNodePublicFactory.create(builder.dataModule, sharedPreferencesManager));
    // Same slot layout as line 346, with authorizationInterceptorProvider in the third position.
    nodePublicOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientNodePublicFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, authorizationInterceptorProvider, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    nodePublicRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitNodePublicFactory.create(builder.dataModule, gson, nodePublicOkHttpClientProvider));
    // This interceptor is built from the application, not from preferences, unlike the other
    // client-specific interceptors.
    branchInterceptorProvider = DoubleCheck.provider(DataModule_ProvideInterceptorForBranchFactory.create(builder.dataModule, applicationProvider));
    // Built from logging, the branch interceptor and the application only.
    branchOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideClientForBranchFactory.create(builder.dataModule, httpLoggingInterceptor, branchInterceptorProvider, applicationProvider));
    branchRetrofitProvider = DoubleCheck.provider(DataModule_ProvideBranchRetrofitFactory.create(builder.dataModule, gson, branchOkHttpClientProvider));
    // Built from preferences. It goes into the third slot of the registration client.
    registrationInterceptorProvider = DoubleCheck.provider(DataModule_ProvideInterceptorForRegistrationFactory.create(builder.dataModule, sharedPreferencesManager));
    registrationOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientForRegistrationFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, registrationInterceptorProvider, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // Same layout as line 348, so registration calls can also return LiveData.
    registrationRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRegistrationRetrofitFactory.create(builder.dataModule, gson, registrationOkHttpClientProvider, liveDataCallAdapterFactoryProvider));
    // No cache and no shared interceptors are passed here.
    fourthOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideClientForJuspayFactory.create(builder.dataModule, httpLoggingInterceptor, applicationProvider));
    fourthRetrofitProvider = DoubleCheck.provider(DataModule_ProvideJuspayRetrofitFactory.create(builder.dataModule, gson, fourthOkHttpClientProvider));
    // Left unscoped, so each consumer that asks for it gets a new instance. The same factory is
    // reused by the data store, the personalized-page repository and the order-tracking view
    // model.
    facebookAnalyticsFactory = DataModule_ProvideFacebookAnalyticsFactory.create(builder.dataModule, applicationProvider);
    // Needs every Retrofit instance, Firebase and the analytics factory, so it can only be created
    // after all of them. It is scoped, so all repositories share one data store.
    v2RemoteDataStore = DoubleCheck.provider(DataModule_ProvideV2RemoteDataStoreFactory.create(builder.dataModule, retrofitProvider, nodePublicRetrofitProvider, branchRetrofitProvider, registrationRetrofitProvider, fourthRetrofitProvider, firebase, facebookAnalyticsFactory));
    // Unscoped, so every view model created through offersViewModelFactory gets its own
    // repository.
    offersRepositoryFactory = OffersRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    offersViewModelFactory = OffersViewModel_Factory.create(offersRepositoryFactory, gson);
    biteSizedContentDescriptionRepositoryFactory = BiteSizedContentDescriptionRepository_Factory.create(v2RemoteDataStore);
    biteSizedContentDescriptionViewModelFactory = BiteSizedContentDescriptionViewModel_Factory.create(biteSizedContentDescriptionRepositoryFactory);
    // Scoped, unlike most repositories here. Every tag view model shares one repository and
    // whatever state it holds.
    biteSizedContentTagRepositoryProvider = DoubleCheck.provider(BiteSizedContentTagRepository_Factory.create(v2RemoteDataStore));
    biteSizedContentTagViewModelFactory = BiteSizedContentTagViewModel_Factory.create(biteSizedContentTagRepositoryProvider, gson);
    // Also scoped, and shared across tag-list view models.
    biteSizedContentTagListRepositoryProvider = DoubleCheck.provider(BiteSizedContentTagListRepository_Factory.create(v2RemoteDataStore));
    biteSizedContentTagListViewModelFactory = BiteSizedContentTagListViewModel_Factory.create(biteSizedContentTagListRepositoryProvider, gson);
    // Scoped repository built only from preferences; it does not reach the remote data store.
    baseShareRepository = DoubleCheck.provider(BaseShareRepository_Factory.create(sharedPreferencesManager));
    baseShareViewModelFactory = BaseShareViewModel_Factory.create(baseShareRepository);
    // Unscoped use case, reused as a dependency by many repositories and view models below. Each
    // of them receives a fresh instance.
    addV2ProductToCartUsecaseFactory = AddV2ProductToCartUsecase_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    // Depends on the add-to-cart use case, so it must follow line 372.
    personalizedPageRepositoryFactory = PersonalizedPageRepository_Factory.create(v2RemoteDataStore, addV2ProductToCartUsecaseFactory, sharedPreferencesManager, facebookAnalyticsFactory);
    // Created with no module or arguments, and scoped so all consumers share one instance.
    firebaseRemoteConfig = DoubleCheck.provider(FirebaseRemoteConfig_Factory.create());
    // Comes from builder.databaseModule, not dataModule. It is scoped, so only one database
    // instance is opened per component.
    userDatabase = DoubleCheck.provider(DatabaseModule_ProvidesUserDatabaseFactory.create(builder.databaseModule, applicationProvider));
    contestantListRepositoryFactory = ContestantListRepository_Factory.create(v2RemoteDataStore);
    dailyTipRepositoryFactory = DailyTipRepository_Factory.create(v2RemoteDataStore);
    // Takes two repositories created just above, so lines 376 and 377 must stay before it.
    newWidgetViewModelFactory = NewWidgetViewModel_Factory.create(personalizedPageRepositoryFactory, firebaseRemoteConfig, sharedPreferencesManager, userDatabase, v2RemoteDataStore, contestantListRepositoryFactory, dailyTipRepositoryFactory, gson);
    // Scoped, so a single instance is shared by every CommunityXo repository that asks for it.
    creditGlammPoints = DoubleCheck.provider(CreditGlammPoints_Factory.create(v2RemoteDataStore, sharedPreferencesManager));
    communityXoRepositoryFactory = CommunityXoRepository_Factory.create(sharedPreferencesManager, v2RemoteDataStore, creditGlammPoints);
    communityXoViewModelFactory = CommunityXoViewModel_Factory.create(communityXoRepositoryFactory, v2RemoteDataStore, sharedPreferencesManager, gson);
    // Scoped, so order-tracking view models share one listing repository.
    orderListingRepositoryProvider = DoubleCheck.provider(OrderListingRepository_Factory.create(addV2ProductToCartUsecaseFactory, v2RemoteDataStore, sharedPreferencesManager));
    // Unscoped, so each request creates a new analytics object. It is used by order tracking and
    // payment method.
    provideBranchAnalyticsFactory = DataModule_ProvideBranchAnalyticsFactory.create(builder.dataModule, applicationProvider);
    // Order tracking needs the listing repository, the add-to-cart use case, Firebase and both
    // analytics factories. All of these must already be assigned.
    orderTrackingViewModelFactory = OrderTrackingViewModel_Factory.create(orderListingRepositoryProvider, addV2ProductToCartUsecaseFactory, firebase, provideBranchAnalyticsFactory, facebookAnalyticsFactory, gson);
    xoStudioRepositoryFactory = XoStudioRepository_Factory.create(v2RemoteDataStore);
    xoStudioViewModelFactory = XoStudioViewModel_Factory.create(xoStudioRepositoryFactory, gson);
    // Scoped, so filter-category view models share one repository.
    filterCategoryRepositoryProvider = DoubleCheck.provider(FilterCategoryRepository_Factory.create(v2RemoteDataStore));
    filterCategoriesViewModelFactory = FilterCategoriesViewModel_Factory.create(filterCategoryRepositoryProvider, firebaseRemoteConfig, gson, sharedPreferencesManager);
    communityWishlistRepoFactory = CommunityWishlistRepo_Factory.create(v2RemoteDataStore);
    communityWishlistViewModelFactory = CommunityWishlistViewModel_Factory.create(communityWishlistRepoFactory, gson);
    orderConfirmationViewModelFactory = OrderConfirmationViewModel_Factory.create(sharedPreferencesManager);
    promoCodeRepoFactory = PromoCodeRepo_Factory.create(v2RemoteDataStore);
    promoCodeViewModelFactory = PromoCodeViewModel_Factory.create(promoCodeRepoFactory, firebaseRemoteConfig, gson);
    exchangeProductViewModelFactory = ExchangeProductViewModel_Factory.create(v2RemoteDataStore, sharedPreferencesManager, firebaseRemoteConfig, gson);
    productReviewsParentViewModelFactory = ProductReviewsParentViewModel_Factory.create(sharedPreferencesManager, v2RemoteDataStore, gson);
    reviewsFilterViewModelFactory = ReviewsFilterViewModel_Factory.create(gson);
    // Same dependency set as the new-widget view model except for the contest and tip
    // repositories. Both depend on personalizedPageRepositoryFactory being assigned first.
    ixdaRoXoWallViewModelFactory = IxdaRoXoWallViewModel_Factory.create(personalizedPageRepositoryFactory, firebaseRemoteConfig, sharedPreferencesManager, userDatabase, v2RemoteDataStore, gson);
    // Assigned here even though its field is declared near the top. Only line 399 depends on it.
    gamificationTrackingRepositoryFactory = GamificationTrackingRepository_Factory.create(v2RemoteDataStore);
    gamificationTrackingViewModelFactory = GamificationTrackingViewModel_Factory.create(gamificationTrackingRepositoryFactory, sharedPreferencesManager, gson);
    productSearchRepositoryFactory = ProductSearchRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    productSearchViewModelFactory = ProductSearchViewModel_Factory.create(productSearchRepositoryFactory, sharedPreferencesManager, addV2ProductToCartUsecaseFactory, firebaseRemoteConfig);
    blogsSearchRepositoryFactory = BlogsSearchRepository_Factory.create(v2RemoteDataStore);
    blogsSearchViewModelFactory = BlogsSearchViewModel_Factory.create(blogsSearchRepositoryFactory);
    looksSearchRepositoryFactory = LooksSearchRepository_Factory.create(v2RemoteDataStore);
    looksSearchViewModelFactory = LooksSearchViewModel_Factory.create(looksSearchRepositoryFactory);
    cancelOrderViewModelFactory = CancelOrderViewModel_Factory.create(v2RemoteDataStore, sharedPreferencesManager, gson);
    // Repository takes remote config directly rather than getting it through a view model.
    bundleProductShadeSelectionRepositoryFactory = BundleProductShadeSelectionRepository_Factory.create(v2RemoteDataStore, firebaseRemoteConfig);
    bundleProductShadeSelectionViewModelFactory = BundleProductShadeSelectionViewModel_Factory.create(bundleProductShadeSelectionRepositoryFactory);
    productDetailBottomSheetRepositoryFactory = ProductDetailBottomSheetRepository_Factory.create(v2RemoteDataStore, firebaseRemoteConfig);
    productDetailBottomSheetViewModelFactory = ProductDetailBottomSheetViewModel_Factory.create(productDetailBottomSheetRepositoryFactory);
    frequentlyBoughtProductBottomSheetRepositoryFactory = FrequentlyBoughtProductBottomSheetRepository_Factory.create(v2RemoteDataStore, addV2ProductToCartUsecaseFactory, sharedPreferencesManager);
    frequentlyBoughtProductBottomSheetViewModelFactory = FrequentlyBoughtProductBottomSheetViewModel_Factory.create(frequentlyBoughtProductBottomSheetRepositoryFactory, addV2ProductToCartUsecaseFactory);
    // This repository takes the V2 Retrofit instance directly rather than going through
    // v2RemoteDataStore. It therefore only needs retrofitProvider to be assigned.
    scratchCardRepositoryProvider = DoubleCheck.provider(DataModule_ProvideScratchCardRepositoryFactory.create(builder.dataModule, retrofitProvider));
    scratchCardViewModelFactory = ScratchCardViewModel_Factory.create(scratchCardRepositoryProvider, sharedPreferencesManager, gson);
    paymentMethodRepositoryFactory = PaymentMethodRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    // Unscoped cart use case. The payment method view model, the checkout repository and the
    // checkout view model each get their own instance.
    getCartUseCaseFactory = GetCartUseCase_Factory.create(sharedPreferencesManager, v2RemoteDataStore, firebaseRemoteConfig);
    // Needs the branch analytics factory from line 383 and the cart use case from line 416.
    paymentMethodViewModelFactory = PaymentMethodViewModel_Factory.create(paymentMethodRepositoryFactory, provideBranchAnalyticsFactory, sharedPreferencesManager, getCartUseCaseFactory, gson);
    managePaymentMethodViewModelFactory = ManagePaymentMethodViewModel_Factory.create(sharedPreferencesManager, paymentMethodRepositoryFactory, gson);
    editSavedCardBottomSheetViewModelFactory = EditSavedCardBottomSheetViewModel_Factory.create(paymentMethodRepositoryFactory, gson);
    // The checkout repository and its view model each receive a separate cart use case instance
    // from the same factory.
    verticalCheckoutRepositoryFactory = VerticalCheckoutRepository_Factory.create(v2RemoteDataStore, getCartUseCaseFactory);
    verticalCheckoutViewModelFactory = VerticalCheckoutViewModel_Factory.create(verticalCheckoutRepositoryFactory, sharedPreferencesManager, firebaseRemoteConfig, getCartUseCaseFactory);
    shareToAppsViewModelFactory = ShareToAppsViewModel_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    giftCardViewModelFactory = GiftCardViewModel_Factory.create(sharedPreferencesManager, gson);
    knowledgebaseRepositoryFactory = KnowledgebaseRepository_Factory.create(v2RemoteDataStore);
    knowledgeBaseViewModelFactory = KnowledgeBaseViewModel_Factory.create(knowledgebaseRepositoryFactory, gson);
    shadeSelectionRepositoryFactory = ShadeSelectionRepository_Factory.create(v2RemoteDataStore);
    shadeSelectionParentViewModelFactory = ShadeSelectionParentViewModel_Factory.create(sharedPreferencesManager, addV2ProductToCartUsecaseFactory, shadeSelectionRepositoryFactory, gson);
    makeupProductRepositoryFactory = MakeupProductRepository_Factory.create(v2RemoteDataStore);
    // Chain of repository, then use case, then view model. Each step must be assigned before the
    // next.
    makeupProductUseCaseFactory = MakeupProductUseCase_Factory.create(makeupProductRepositoryFactory);
    makeupCamViewModelFactory = MakeupCamViewModel_Factory.create(addV2ProductToCartUsecaseFactory, makeupProductUseCaseFactory, v2RemoteDataStore, sharedPreferencesManager, gson);
    supportRepositoryFactory = SupportRepository_Factory.create(v2RemoteDataStore);
    supportViewModelFactory = SupportViewModel_Factory.create(supportRepositoryFactory, gson);
    questionnaireContainerRepositoryFactory = QuestionnaireContainerRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager);
    questionnaireContainerViewModelFactory = QuestionnaireContainerViewModel_Factory.create(questionnaireContainerRepositoryFactory, gson);
    // Last assignment. No view-model factory in this method consumes it.
    ptDashboardRepositoryFactory = PTDashboardRepository_Factory.create(v2RemoteDataStore);
  }

}
