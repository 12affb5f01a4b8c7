package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM_Factory;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel_Factory;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel_Factory;
import com.ixdaro.ecommerce.common.address.AddressRepository_Factory;
import com.ixdaro.ecommerce.common.address.AddressViewModel_Factory;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyRepository_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyUseCase_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel_Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFacebookAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.ContainerViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel_Factory;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository_Factory;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel_Factory;
import com.ixdaro.ecommerce.domain.GetCartUseCase_Factory;
import com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository_Factory;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel_Factory;
import com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository_Factory;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel_Factory;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel_Factory;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo_Factory;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel_Factory;
import com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository_Factory;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.myaccount.account.AccountFragment;
import com.ixdaro.ecommerce.product.offers.OffersRepository_Factory;
import com.ixdaro.ecommerce.product.offers.OffersViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase_Factory;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel_Factory;
import com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel_Factory;
import com.ixdaro.ecommerce.repository.DailyTipRepository_Factory;
import com.ixdaro.ecommerce.repository.article.ArticleRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository;
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository_Factory;
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel_Factory;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel_Factory;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment_MembersInjector;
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

import io.socket.client.Socket;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds every binding as a field, so one component instance owns the whole object graph. All
 * fields are non-final because they are assigned in the two initialize methods rather than in
 * field declarations. Any field read before its initialize method has run is still null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<V2RemoteDataStore> provideV2RemoteDataStoreProvider;

  private Provider<ScratchCardRepository> provideScratchCardRepositoryProvider;

  private ContainerViewModel_Factory containerViewModelProvider;

  private OffersRepository_Factory offersRepositoryProvider;

  private ScratchCardViewModel_Factory scratchCardViewModelProvider;

  private PartnershipCouponBottomSheetRepository_Factory partnershipCouponBottomSheetRepositoryProvider;

  private OffersViewModel_Factory offersViewModelProvider;

  private PaymentMethodRepository_Factory paymentMethodRepositoryProvider;

  private PartnershipCouponBottomSheetViewModel_Factory partnershipCouponBottomSheetViewModelProvider;

  private BiteSizedContentDescriptionRepository_Factory biteSizedContentDescriptionRepositoryProvider;

  private GetCartUseCase_Factory getCartUseCaseProvider;

  /**
   * Keyed by the ViewModel class and valued by a Provider, not an instance. Each lookup calls
   * get(), so whether a caller gets a shared or a fresh ViewModel depends on that entry's
   * provider. Adding a ViewModel means adding both its factory field and its entry here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  private BiteSizedContentDescriptionViewModel_Factory biteSizedContentDescriptionViewModelProvider;

  private PaymentMethodViewModel_Factory paymentMethodViewModelProvider;

  /**
   * Handed to every injected fragment below. Any ViewModel a fragment asks this factory for has to
   * be reachable through the map above.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<BiteSizedContentTagRepository> provideBiteSizedContentTagRepositoryProvider;

  private ManagePaymentMethodViewModel_Factory managePaymentMethodViewModelProvider;

  private Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private BiteSizedContentTagViewModel_Factory biteSizedContentTagViewModelProvider;

  private EditSavedCardBottomSheetViewModel_Factory editSavedCardBottomSheetViewModelProvider;

  /**
   * Used under its existing name. It is an ordinary Provider<AppLocalDataStore> like the others.
   */
  private Provider<AppLocalDataStore> aPPLOCALDATASTOREProvider;

  private Provider<BiteSizedContentTagListRepository> provideBiteSizedContentTagListRepositoryProvider;

  private VerticalCheckoutRepository_Factory verticalCheckoutRepositoryProvider;

  /**
   * The numbered Interceptor, OkHttpClient and Retrofit fields share the same types and differ
   * only by name. Wiring the wrong ordinal still compiles but sends requests through another
   * client's interceptors.
   */
  private Provider<Interceptor> sixthInterceptorProvider;

  private BiteSizedContentTagListViewModel_Factory biteSizedContentTagListViewModelProvider;

  private VerticalCheckoutViewModel_Factory verticalCheckoutViewModelProvider;

  /**
   * Several OkHttpClient providers coexist here. Each Retrofit must be built from the client with
   * the matching ordinal, or its interceptor chain changes without any error.
   */
  private Provider<OkHttpClient> sixthOkHttpClientProvider;

  private Provider<BaseShareRepository> baseShareRepositoryProvider;

  private ShareToAppsViewModel_Factory shareToAppsViewModelProvider;

  /**
   * Same type as the other Retrofit providers, so a mix-up between them is caught only at run
   * time, by the wrong base setup.
   */
  private Provider<Retrofit> sixthRetrofitProvider;

  private BaseShareViewModel_Factory baseShareViewModelProvider;

  private GiftCardViewModel_Factory giftCardViewModelProvider;

  private Provider<Interceptor> seventhInterceptorProvider;

  private AddV2ProductToCartUsecase_Factory addV2ProductToCartUsecaseProvider;

  private KnowledgebaseRepository_Factory knowledgebaseRepositoryProvider;

  private Provider<OkHttpClient> seventhOkHttpClientProvider;

  private PersonalizedPageRepository_Factory personalizedPageRepositoryProvider;

  private KnowledgeBaseViewModel_Factory knowledgeBaseViewModelProvider;

  private Provider<Retrofit> seventhRetrofitProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  private ShadeSelectionRepository_Factory shadeSelectionRepositoryProvider;

  private Provider<Interceptor> eighthInterceptorProvider;

  private Provider<UserDatabase> userDatabaseProvider;

  private ShadeSelectionParentViewModel_Factory shadeSelectionParentViewModelProvider;

  private Provider<OkHttpClient> eighthOkHttpClientProvider;

  private ContestantListRepository_Factory contestantListRepositoryProvider;

  private MakeupProductRepository_Factory makeupProductRepositoryProvider;

  private Provider<Retrofit> eighthRetrofitProvider;

  private DailyTipRepository_Factory dailyTipRepositoryProvider;

  private MakeupProductUseCase_Factory makeupProductUseCaseProvider;

  private Provider<Retrofit> ninthRetrofitProvider;

  private NewWidgetViewModel_Factory newWidgetViewModelProvider;

  private MakeupCamViewModel_Factory makeupCamViewModelProvider;

  private Provider<AppRemoteDataStore> appRemoteDataStoreProvider;

  private Provider<CreditGlammPoints> creditGlammPointsProvider;

  private SupportRepository_Factory supportRepositoryProvider;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private CommunityXoRepository_Factory communityXoRepositoryProvider;

  private SupportViewModel_Factory supportViewModelProvider;

  private CommunityXoViewModel_Factory communityXoViewModelProvider;

  private QuestionnaireContainerRepository_Factory questionnaireContainerRepositoryProvider;

  private Provider<OrderListingRepository> provideOrderListingRepositoryProvider;

  private QuestionnaireContainerViewModel_Factory questionnaireContainerViewModelProvider;

  /**
   * Stored as the concrete factory type, not a Provider, so code that uses it can call the factory
   * directly.
   */
  private DataModule_ProvideBranchAnalyticsFactory provideBranchAnalyticsProvider;

  private PTDashboardRepository_Factory ptDashboardRepositoryProvider;

  private OrderTrackingViewModel_Factory orderTrackingViewModelProvider;

  private PTDashboardViewModel_Factory ptDashboardViewModelProvider;

  private XoStudioRepository_Factory xoStudioRepositoryProvider;

  private PTSettingRepository_Factory ptSettingRepositoryProvider;

  private XoStudioViewModel_Factory xoStudioViewModelProvider;

  private PTSettingViewModel_Factory ptSettingViewModelProvider;

  /**
   * The module instance is kept as a field, because some bindings, such as the one read by
   * getBranchAnalytics(), are taken from it on demand rather than through a stored provider.
   */
  private DataModule dataModule;

  private Provider<FilterCategoryRepository> providesFilterCategoryRepositoryProvider;

  private PTRouteRepository_Factory ptRouteRepositoryProvider;

  private Provider<Application> applicationProvider;

  private FilterCategoriesViewModel_Factory filterCategoriesViewModelProvider;

  private PTRouteViewModel_Factory ptRouteViewModelProvider;

  private Provider<Gson> provideGsonProvider;

  private CommunityWishlistRepo_Factory communityWishlistRepoProvider;

  private ChangeCountryRepository_Factory changeCountryRepositoryProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private CommunityWishlistViewModel_Factory communityWishlistViewModelProvider;

  private ChangeCountryViewModel_Factory changeCountryViewModelProvider;

  private Provider<RxBus> rxBusProvider;

  private OrderConfirmationViewModel_Factory orderConfirmationViewModelProvider;

  private AddressRepository_Factory addressRepositoryProvider;

  private Provider<Firebase> firebaseProvider;

  private PromoCodeRepo_Factory promoCodeRepoProvider;

  private AddressViewModel_Factory addressViewModelProvider;

  private Provider<Cache> cacheProvider;

  private PromoCodeViewModel_Factory promoCodeViewModelProvider;

  private CrossBorderChargesViewModel_Factory crossBorderChargesViewModelProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private ExchangeProductViewModel_Factory exchangeProductViewModelProvider;

  private ChangeLanguageRepository_Factory changeLanguageRepositoryProvider;

  /**
   * The default interceptors are kept apart from the numbered ones. The default client is expected
   * to take only this first, second and third set.
   */
  private Provider<Interceptor> defaultFirstInterceptorProvider;

  private ProductReviewsParentViewModel_Factory productReviewsParentViewModelProvider;

  private ChangeLanguageViewModel_Factory changeLanguageViewModelProvider;

  private Provider<Interceptor> defaultSecondInterceptorProvider;

  private ReviewsFilterViewModel_Factory reviewsFilterViewModelProvider;

  private CollectionDetailsRepository_Factory collectionDetailsRepositoryProvider;

  private Provider<Interceptor> defaultThirdInterceptorProvider;

  private IxdaRoXoWallViewModel_Factory ixdaRoXoWallViewModelProvider;

  private CollectionDetailsViewModel_Factory collectionDetailsViewModelProvider;

  private Provider<OkHttpClient> defaultOkHttpClientProvider;

  private GamificationTrackingRepository_Factory gamificationTrackingRepositoryProvider;

  private SkinAnalyserViewModel_Factory skinAnalyserViewModelProvider;

  private Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private GamificationTrackingViewModel_Factory gamificationTrackingViewModelProvider;

  private ContestLandingViewModel_Factory contestLandingViewModelProvider;

  private Provider<Retrofit> defaultRetrofitProvider;

  private ProductSearchRepository_Factory productSearchRepositoryProvider;

  private ContestantListingViewModel_Factory contestantListingViewModelProvider;

  private Provider<Interceptor> secondInterceptorProvider;

  private ProductSearchViewModel_Factory productSearchViewModelProvider;

  private ArticleRepository_Factory articleRepositoryProvider;

  private Provider<OkHttpClient> secondOkHttpClientProvider;

  private BlogsSearchRepository_Factory blogsSearchRepositoryProvider;

  private ArticleCategoryListVM_Factory articleCategoryListVMProvider;

  private Provider<Retrofit> secondRetrofitProvider;

  private BlogsSearchViewModel_Factory blogsSearchViewModelProvider;

  private ArticleListVM_Factory articleListVMProvider;

  private Provider<Interceptor> thirdInterceptorProvider;

  private LooksSearchRepository_Factory looksSearchRepositoryProvider;

  private BountyRepository_Factory bountyRepositoryProvider;

  private Provider<OkHttpClient> thirdOkHttpClientProvider;

  private LooksSearchViewModel_Factory looksSearchViewModelProvider;

  private BountyUseCase_Factory bountyUseCaseProvider;

  private Provider<Retrofit> thirdRetrofitProvider;

  private CancelOrderViewModel_Factory cancelOrderViewModelProvider;

  /**
   * The socket client has its own provider, separate from the HTTP clients that back Retrofit. The
   * Socket below depends on it, so it has to be assigned before the socket provider.
   */
  private Provider<OkHttpClient> socketOkHttpClientProvider;

  private Provider<Interceptor> fourthInterceptorProvider;

  private BundleProductShadeSelectionRepository_Factory bundleProductShadeSelectionRepositoryProvider;

  private Provider<Socket> socketProvider;

  private Provider<OkHttpClient> fourthOkHttpClientProvider;

  private BundleProductShadeSelectionViewModel_Factory bundleProductShadeSelectionViewModelProvider;

  private BountyViewModel_Factory bountyViewModelProvider;

  private Provider<Retrofit> fourthRetrofitProvider;

  private ProductDetailBottomSheetRepository_Factory productDetailBottomSheetRepositoryProvider;

  private BabyOnboardingRepository_Factory babyOnboardingRepositoryProvider;

  private Provider<OkHttpClient> fifthOkHttpClientProvider;

  private ProductDetailBottomSheetViewModel_Factory productDetailBottomSheetViewModelProvider;

  private BabyOnboardingViewModel_Factory babyOnboardingViewModelProvider;

  private Provider<Retrofit> fifthRetrofitProvider;

  private FrequentlyBoughtProductBottomSheetRepository_Factory frequentlyBoughtProductBottomSheetRepositoryProvider;

  private PDPRepository_Factory pdpRepositoryProvider;

  private DataModule_ProvideFacebookAnalyticsFactory provideFacebookAnalyticsProvider;

  private FrequentlyBoughtProductBottomSheetViewModel_Factory frequentlyBoughtProductBottomSheetViewModelProvider;

  private PDPViewModel_Factory pdpViewModelProvider;

  // Provider setup is split across two methods.
  private DaggerAppComponent(Builder builder) {
    // This must run first: later providers are built on fields assigned here, and a null provider
    // would only fail later, on the first get().
    initializeFirstProviders(builder);
    // Keep this second. Moving a provider between the two methods is only safe if everything it
    // depends on is already assigned by the time it is built.
    initializeRemainingProviders(builder);
  }

  /**
   * The instance passed in is changed in place and returned. Callers may drop the result, since it
   * is the same object they passed.
   */
  @CanIgnoreReturnValue
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    // Each base dependency is set through its setter after the fragment already exists. None of
    // them is there while the constructor runs, only once this method has returned.
    BaseFragmentCustomer_MembersInjector.injectSetSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectSetFirebase(instance, firebaseProvider.get());
    // The factory is fetched through its provider on every injection. Whether two fragments share
    // one factory depends on how that provider is scoped.
    BaseFragmentCustomer_MembersInjector.injectSetViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics is obtained by a method call rather than from a stored provider field,
    // unlike its neighbours.
    BaseFragmentCustomer_MembersInjector.injectSetBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectSetFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // The last base setter. This set of seven must match the set in the method below, so that
    // every BaseFragmentCustomer subclass gets the same fields.
    BaseFragmentCustomer_MembersInjector.injectSetCreditGlammPoints(instance, creditGlammPointsProvider.get());
    return instance;
  }

  /**
   * Works like the method above: it changes the given instance and returns it, so the result may
   * be ignored.
   */
  @CanIgnoreReturnValue
  private CommunityXoHostFragment injectCommunityXoHostFragment(
      CommunityXoHostFragment instance) {
    // The base-class fields are set first, in the same order as for AccountFragment, before the
    // fields that only this fragment declares.
    BaseFragmentCustomer_MembersInjector.injectSetSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    BaseFragmentCustomer_MembersInjector.injectSetRxBus(instance, rxBusProvider.get());
    BaseFragmentCustomer_MembersInjector.injectSetFirebase(instance, firebaseProvider.get());
    BaseFragmentCustomer_MembersInjector.injectSetViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectSetBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectSetFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectSetCreditGlammPoints(instance, creditGlammPointsProvider.get());
    // These are fragment-specific fields set after the shared ones. The repository comes from a
    // helper method and not from a stored provider, so it is obtained fresh through that call on
    // each injection.
    CommunityXoHostFragment_MembersInjector.injectCommunityRepository(instance, getCommunityXoRepository());
    // The image loader is the last dependency set. The fragment should not use it before injection
    // has finished.
    CommunityXoHostFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    return instance;
  }
}
