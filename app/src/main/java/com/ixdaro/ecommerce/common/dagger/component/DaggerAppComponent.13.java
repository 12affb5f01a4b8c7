package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM_Factory;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel_Factory;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel_Factory;
import com.ixdaro.ecommerce.common.address.AddressRepository_Factory;
import com.ixdaro.ecommerce.common.address.AddressViewModel;
import com.ixdaro.ecommerce.common.address.AddressViewModel_Factory;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyRepository_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyUseCase_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel_Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAppLocalDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAppRemoteDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorProductConsumerFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchDeepLinkReceiverFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideImageLoaderGlideFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientProductConsumerFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientSocketFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitEcom2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitJavaFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideSocketFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory_Factory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.ContainerViewModel;
import com.ixdaro.ecommerce.common.utility.ContainerViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel_Factory;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository_Factory;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel_Factory;
import com.ixdaro.ecommerce.domain.GetCartUseCase_Factory;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel_Factory;
import com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository_Factory;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel_Factory;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel_Factory;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel_Factory;
import com.ixdaro.ecommerce.product.category.AnalyticsStateViewModel;
import com.ixdaro.ecommerce.product.category.AnalyticsStateViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel_Factory;
import com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository_Factory;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.offers.OffersViewModel;
import com.ixdaro.ecommerce.product.offers.OffersViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel_Factory;
import com.ixdaro.ecommerce.repository.article.ArticleRepository_Factory;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel_Factory;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel_Factory;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel_Factory;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel_Factory;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel_Factory;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel_Factory;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import io.socket.client.Socket;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the app's object graph. Every provider passed to
 * DoubleCheck.provider is memoized, so it yields one shared instance per component. A bare
 * *_Factory builds a new instance on each get(). Fields are read at the moment each create(...)
 * call runs, so a field must be assigned before any line that passes it on.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Cache> cacheProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  private Provider<Firebase> firebase;

  private Provider<Interceptor> firebaseInterceptorProvider;

  private Provider<Interceptor> gzipInterceptorProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<AppLocalDataStore> appLocalDataStore;

  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<Interceptor> authorizationInterceptorNode;

  private Provider<Gson> gson;

  private Provider<OkHttpClient> okHttpClientNode;

  private Provider<Retrofit> primaryRetrofit;

  private Provider<RxBus> rxBus;

  private Provider<AppRemoteDataStore> appRemoteDataStore;

  private PaymentMethodViewModel_Factory paymentMethodViewModelFactory;

  private ManagePaymentMethodViewModel_Factory managePaymentMethodViewModelFactory;

  private GiftCardViewModel_Factory giftCardViewModelFactory;

  private ReviewsFilterViewModel_Factory reviewsFilterViewModelFactory;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private BountyViewModel_Factory bountyViewModelFactory;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  private Provider<ViewModelFactory> viewModelFactory;

  private BiteSizedContentDescriptionViewModel_Factory biteSizedContentDescriptionViewModelFactory;

  private ContestantListingViewModel_Factory contestantListingViewModelFactory;

  private PDPViewModel_Factory pdpViewModelFactory;

  private ArticleRepository_Factory articleRepositoryFactory;

  private ArticleCategoryListVM_Factory articleCategoryListVMFactory;

  private CommunityWishlistViewModel_Factory communityWishlistViewModelFactory;

  private ProductSearchViewModel_Factory productSearchViewModelFactory;

  private BlogsSearchViewModel_Factory blogsSearchViewModelFactory;

  private LooksSearchViewModel_Factory looksSearchViewModelFactory;

  private OrderConfirmationViewModel_Factory orderConfirmationViewModelFactory;

  private FrequentlyBoughtProductBottomSheetViewModel_Factory frequentlyBoughtProductBottomSheetViewModelFactory;

  private SkinAnalyserViewModel_Factory skinAnalyserViewModelFactory;

  private CrossBorderChargesViewModel_Factory crossBorderChargesViewModelFactory;

  private PartnershipCouponBottomSheetViewModel_Factory partnershipCouponViewModelFactory;

  private ContainerViewModel_Factory containerViewModelFactory;

  private ArticleListVM_Factory articleListVMFactory;

  private EditSavedCardBottomSheetViewModel_Factory editSavedCardBottomSheetViewModelFactory;

  private MakeupCamViewModel_Factory makeupCamViewModelFactory;

  private KnowledgeBaseViewModel_Factory knowledgeBaseViewModelFactory;

  private SupportViewModel_Factory supportViewModelFactory;

  private ContestLandingViewModel_Factory contestLandingViewModelFactory;

  private FilterCategoriesViewModel_Factory filterCategoriesViewModelFactory;

  private QuestionnaireContainerViewModel_Factory questionnaireContainerViewModelFactory;

  private NewWidgetViewModel_Factory newWidgetViewModelFactory;

  private PTRouteRepository_Factory ptRouteRepositoryFactory;

  private PTRouteViewModel_Factory ptRouteViewModelFactory;

  private PTSettingRepository_Factory ptSettingRepositoryFactory;

  private PTSettingViewModel_Factory ptSettingViewModelFactory;

  private PTDashboardRepository_Factory ptDashboardRepositoryFactory;

  private PTDashboardViewModel_Factory ptDashboardViewModelFactory;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private OffersViewModel_Factory offersViewModelFactory;

  private ProductDetailBottomSheetViewModel_Factory productDetailBottomSheetViewModelFactory;

  private BaseShareViewModel_Factory baseShareViewModelFactory;

  private ChangeCountryRepository_Factory changeCountryRepositoryFactory;

  private ChangeCountryViewModel_Factory changeCountryViewModelFactory;

  private CollectionDetailsRepository_Factory collectionDetailsRepositoryFactory;

  private AddressRepository_Factory addressRepositoryFactory;

  private CollectionDetailsViewModel_Factory collectionDetailsViewModelFactory;

  private ChangeLanguageRepository_Factory changeLanguageRepositoryFactory;

  private ChangeLanguageViewModel_Factory changeLanguageViewModelFactory;

  private PDPRepository_Factory pdpRepositoryFactory;

  private Provider<Interceptor> authorizationInterceptorProductConsumer;

  private Provider<OkHttpClient> okHttpClientProductConsumer;

  private Provider<Retrofit> retrofitJava;

  private OrderTrackingViewModel_Factory orderTrackingViewModelFactory;

  private CommunityXoViewModel_Factory communityXoViewModelFactory;

  private XoStudioViewModel_Factory xoStudioViewModelFactory;

  private GetCartUseCase_Factory getCartUseCaseFactory;

  private AddressViewModel_Factory addressViewModelFactory;

  private VerticalCheckoutViewModel_Factory verticalCheckoutViewModelFactory;

  private CancelOrderViewModel_Factory cancelOrderViewModelFactory;

  private ScratchCardViewModel_Factory scratchCardViewModelFactory;

  private PartnershipCouponBottomSheetRepository_Factory partnershipCouponRepositoryFactory;

  private ContestantListRepository_Factory contestantListRepositoryFactory;

  private ShadeSelectionParentViewModel_Factory shadeSelectionParentViewModelFactory;

  private ShareToAppsViewModel_Factory shareToAppsViewModelFactory;

  private BundleProductShadeSelectionViewModel_Factory bundleProductShadeSelectionViewModelFactory;

  private BountyRepository_Factory bountyRepositoryFactory;

  private BountyUseCase_Factory bountyUseCaseFactory;

  private ExchangeProductViewModel_Factory exchangeProductViewModelFactory;

  private PromoCodeViewModel_Factory promoCodeViewModelFactory;

  private Provider<Interceptor> authorizationInterceptorNodeProduct;

  private Provider<OkHttpClient> okHttpClientNodeProduct;

  private Provider<Retrofit> retrofitEcom2;

  private Provider<Retrofit> quaternaryRetrofit;

  private GamificationTrackingViewModel_Factory gamificationTrackingViewModelFactory;

  private IxdaRoXoWallViewModel_Factory ixdaRoXoWallViewModelFactory;

  private BiteSizedContentTagViewModel_Factory biteSizedContentTagViewModelFactory;

  private BiteSizedContentTagListViewModel_Factory biteSizedContentTagListViewModelFactory;

  private BabyOnboardingRepository_Factory babyOnboardingRepositoryFactory;

  private BabyOnboardingViewModel_Factory babyOnboardingViewModelFactory;

  private Provider<OkHttpClient> fifthOkHttpClientProvider;

  private Provider<Socket> socketProvider;

  private ProductReviewsParentViewModel_Factory productReviewsParentViewModelFactory;

  private DataModule dataModule;

  /**
   * Assigns the view-model factories, the view-model map and the network singletons from the
   * modules held by the builder. This must run after the providers it reads (gson,
   * sharedPreferencesManager, v2RemoteDataStore, cacheProvider and the interceptors) have been
   * set, because each create(...) captures the field's value at that moment.
   */
  private void initializeViewModels(final Builder builder) {
    // Reads ptDashboardRepositoryFactory as it stands now. Whatever that field holds when this
    // line runs is what the view-model factory keeps.
    ptDashboardViewModelFactory = PTDashboardViewModel_Factory.create(ptDashboardRepositoryFactory, gson);
    // The inner assignment stores the repository factory in its field and passes it on in a single
    // expression. The repository is unscoped, so each PTSettingViewModel gets its own repository.
    ptSettingViewModelFactory = PTSettingViewModel_Factory.create(ptSettingRepositoryFactory = PTSettingRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager), sharedPreferencesManager, gson);
    ptRouteViewModelFactory = PTRouteViewModel_Factory.create(ptRouteRepositoryFactory = PTRouteRepository_Factory.create(v2RemoteDataStore), gson);
    changeCountryViewModelFactory = ChangeCountryViewModel_Factory.create(changeCountryRepositoryFactory = ChangeCountryRepository_Factory.create(v2RemoteDataStore), sharedPreferencesManager, gson);
    // AddressRepository captures getCartUseCaseFactory at this point, so that field has to be set
    // before this line runs.
    addressViewModelFactory = AddressViewModel_Factory.create(addressRepositoryFactory = AddressRepository_Factory.create(v2RemoteDataStore, getCartUseCaseFactory), sharedPreferencesManager, gson);
    crossBorderChargesViewModelFactory = CrossBorderChargesViewModel_Factory.create(sharedPreferencesManager, gson);
    changeLanguageViewModelFactory = ChangeLanguageViewModel_Factory.create(changeLanguageRepositoryFactory = ChangeLanguageRepository_Factory.create(v2RemoteDataStore), sharedPreferencesManager, gson);
    collectionDetailsViewModelFactory = CollectionDetailsViewModel_Factory.create(collectionDetailsRepositoryFactory = CollectionDetailsRepository_Factory.create(v2RemoteDataStore), gson);
    skinAnalyserViewModelFactory = SkinAnalyserViewModel_Factory.create(gson);
    // Both contest view models share the same unscoped repository factory. Each get() on it still
    // creates a separate repository instance.
    contestLandingViewModelFactory = ContestLandingViewModel_Factory.create(sharedPreferencesManager, contestantListRepositoryFactory, gson);
    contestantListingViewModelFactory = ContestantListingViewModel_Factory.create(contestantListRepositoryFactory, sharedPreferencesManager, gson);
    // articleRepositoryFactory is assigned here and reused on the next line, so this line must
    // stay above the ArticleListVM line.
    articleCategoryListVMFactory = ArticleCategoryListVM_Factory.create(articleRepositoryFactory = ArticleRepository_Factory.create(v2RemoteDataStore, sharedPreferencesManager), gson);
    articleListVMFactory = ArticleListVM_Factory.create(articleRepositoryFactory, sharedPreferencesManager, gson);
    // The bounty repository is created unscoped inside the use-case factory. BountyViewModel gets
    // a new use case and a new repository each time it is built.
    bountyUseCaseFactory = BountyUseCase_Factory.create(bountyRepositoryFactory = BountyRepository_Factory.create(v2RemoteDataStore));
    // Builds the OkHttp client used only by the socket. Unlike the other clients it gets no
    // authorization or gzip interceptor. DoubleCheck makes it a single shared client, and it must
    // be assigned before socketProvider reads it on the next line.
    fifthOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientSocketFactory.create(Builder.getDataModule(builder), cacheProvider, httpLoggingInterceptor, firebaseInterceptorProvider, applicationProvider));
    // One Socket is shared across the component. Every BountyViewModel built below receives this
    // same instance.
    socketProvider = DoubleCheck.provider(DataModule_ProvideSocketFactory.create(Builder.getDataModule(builder), sharedPreferencesManager, fifthOkHttpClientProvider));
    // Must come after socketProvider and bountyUseCaseFactory are set, because create(...)
    // captures those fields as they are at this moment.
    bountyViewModelFactory = BountyViewModel_Factory.create(bountyUseCaseFactory, socketProvider, gson);
    babyOnboardingViewModelFactory = BabyOnboardingViewModel_Factory.create(babyOnboardingRepositoryFactory = BabyOnboardingRepository_Factory.create(sharedPreferencesManager, v2RemoteDataStore), sharedPreferencesManager, gson);
    pdpViewModelFactory = PDPViewModel_Factory.create(pdpRepositoryFactory = PDPRepository_Factory.create(v2RemoteDataStore), gson);
    containerViewModelFactory = ContainerViewModel_Factory.create(gson);
    partnershipCouponViewModelFactory = PartnershipCouponBottomSheetViewModel_Factory.create(partnershipCouponRepositoryFactory = PartnershipCouponBottomSheetRepository_Factory.create(v2RemoteDataStore), gson);
    // The size hint is 56, which matches the 56 put calls below. Keep the two in step when a view
    // model is added or removed. The map holds whatever provider each field references right now,
    // so every factory assigned in this method has to come before this line. The raw (Provider)
    // casts let each typed factory be stored as Provider<ViewModel>. ViewModelFactory presumably
    // looks view models up by their Class key.
    viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(56)
        .put(OffersViewModel.class, ((Provider) offersViewModelFactory))
        .put(BiteSizedContentDescriptionViewModel.class, ((Provider) biteSizedContentDescriptionViewModelFactory))
        .put(BiteSizedContentTagViewModel.class, ((Provider) biteSizedContentTagViewModelFactory))
        .put(BiteSizedContentTagListViewModel.class, ((Provider) biteSizedContentTagListViewModelFactory))
        .put(BaseShareViewModel.class, ((Provider) baseShareViewModelFactory))
        .put(NewWidgetViewModel.class, ((Provider) newWidgetViewModelFactory))
        .put(CommunityXoViewModel.class, ((Provider) communityXoViewModelFactory))
        .put(OrderTrackingViewModel.class, ((Provider) orderTrackingViewModelFactory))
        .put(XoStudioViewModel.class, ((Provider) xoStudioViewModelFactory))
        .put(FilterCategoriesViewModel.class, ((Provider) filterCategoriesViewModelFactory))
        .put(CommunityWishlistViewModel.class, ((Provider) communityWishlistViewModelFactory))
        .put(OrderConfirmationViewModel.class, ((Provider) orderConfirmationViewModelFactory))
        .put(PromoCodeViewModel.class, ((Provider) promoCodeViewModelFactory))
        .put(AnalyticsStateViewModel.class, ((Provider) AnalyticsStateViewModel_Factory.create()))
        .put(ExchangeProductViewModel.class, ((Provider) exchangeProductViewModelFactory))
        .put(ProductReviewsParentViewModel.class, ((Provider) productReviewsParentViewModelFactory))
        .put(ReviewsFilterViewModel.class, ((Provider) reviewsFilterViewModelFactory))
        .put(IxdaRoXoWallViewModel.class, ((Provider) ixdaRoXoWallViewModelFactory))
        .put(GamificationTrackingViewModel.class, ((Provider) gamificationTrackingViewModelFactory))
        .put(ProductSearchViewModel.class, ((Provider) productSearchViewModelFactory))
        .put(BlogsSearchViewModel.class, ((Provider) blogsSearchViewModelFactory))
        .put(LooksSearchViewModel.class, ((Provider) looksSearchViewModelFactory))
        .put(CancelOrderViewModel.class, ((Provider) cancelOrderViewModelFactory))
        .put(BundleProductShadeSelectionViewModel.class, ((Provider) bundleProductShadeSelectionViewModelFactory))
        .put(ProductDetailBottomSheetViewModel.class, ((Provider) productDetailBottomSheetViewModelFactory))
        .put(FrequentlyBoughtProductBottomSheetViewModel.class, ((Provider) frequentlyBoughtProductBottomSheetViewModelFactory))
        .put(ScratchCardViewModel.class, ((Provider) scratchCardViewModelFactory))
        .put(PaymentMethodViewModel.class, ((Provider) paymentMethodViewModelFactory))
        .put(ManagePaymentMethodViewModel.class, ((Provider) managePaymentMethodViewModelFactory))
        .put(EditSavedCardBottomSheetViewModel.class, ((Provider) editSavedCardBottomSheetViewModelFactory))
        .put(VerticalCheckoutViewModel.class, ((Provider) verticalCheckoutViewModelFactory))
        .put(ShareToAppsViewModel.class, ((Provider) shareToAppsViewModelFactory))
        .put(GiftCardViewModel.class, ((Provider) giftCardViewModelFactory))
        .put(KnowledgeBaseViewModel.class, ((Provider) knowledgeBaseViewModelFactory))
        .put(ShadeSelectionParentViewModel.class, ((Provider) shadeSelectionParentViewModelFactory))
        .put(MakeupCamViewModel.class, ((Provider) makeupCamViewModelFactory))
        .put(SupportViewModel.class, ((Provider) supportViewModelFactory))
        .put(QuestionnaireContainerViewModel.class, ((Provider) questionnaireContainerViewModelFactory))
        .put(PTDashboardViewModel.class, ((Provider) ptDashboardViewModelFactory))
        .put(PTSettingViewModel.class, ((Provider) ptSettingViewModelFactory))
        .put(PTRouteViewModel.class, ((Provider) ptRouteViewModelFactory))
        .put(ChangeCountryViewModel.class, ((Provider) changeCountryViewModelFactory))
        .put(AddressViewModel.class, ((Provider) addressViewModelFactory))
        .put(CrossBorderChargesViewModel.class, ((Provider) crossBorderChargesViewModelFactory))
        .put(ChangeLanguageViewModel.class, ((Provider) changeLanguageViewModelFactory))
        .put(CollectionDetailsViewModel.class, ((Provider) collectionDetailsViewModelFactory))
        .put(SkinAnalyserViewModel.class, ((Provider) skinAnalyserViewModelFactory))
        .put(ContestLandingViewModel.class, ((Provider) contestLandingViewModelFactory))
        .put(ContestantListingViewModel.class, ((Provider) contestantListingViewModelFactory))
        .put(ArticleCategoryListVM.class, ((Provider) articleCategoryListVMFactory))
        .put(ArticleListVM.class, ((Provider) articleListVMFactory))
        .put(BountyViewModel.class, ((Provider) bountyViewModelFactory))
        .put(BabyOnboardingViewModel.class, ((Provider) babyOnboardingViewModelFactory))
        .put(PDPViewModel.class, ((Provider) pdpViewModelFactory))
        .put(ContainerViewModel.class, ((Provider) containerViewModelFactory))
        .put(PartnershipCouponBottomSheetViewModel.class, ((Provider) partnershipCouponViewModelFactory))
        .build();

    // A single ViewModelFactory instance is shared, backed by the map built above. It must be
    // created after the map, since it captures viewModelProviderMap when this line runs.
    viewModelFactory = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMap));
    // Glide image loader singleton. It depends only on the application and the preferences, so its
    // position in this method does not matter.
    imageLoaderGlide = DoubleCheck.provider(DataModule_ProvideImageLoaderGlideFactory.create(Builder.getDataModule(builder), applicationProvider, sharedPreferencesManager));
    // Keeps the module instance so that other code can call its methods directly, outside the
    // provider graph.
    dataModule = Builder.getDataModule(builder);
    appLocalDataStore = DoubleCheck.provider(DataModule_ProvideAppLocalDataStoreFactory.create(Builder.getDataModule(builder), sharedPreferencesManager, gson));
    // Each backend gets its own authorization interceptor, and each one is paired with its own
    // OkHttpClient below. Swapping an interceptor between clients would send the wrong credentials
    // to a backend.
    authorizationInterceptorNode = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorNodeFactory.create(Builder.getDataModule(builder), sharedPreferencesManager));
    // The client must be built after its interceptor, because create(...) captures
    // authorizationInterceptorNode as it is at this moment.
    okHttpClientNode = DoubleCheck.provider(DataModule_ProvideOkHttpClientNodeFactory.create(Builder.getDataModule(builder), cacheProvider, httpLoggingInterceptor, authorizationInterceptorNode, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // primaryRetrofit reuses the single okHttpClientNode, so every service built from it shares
    // that client's cache, connection pool and interceptors.
    primaryRetrofit = DoubleCheck.provider(DataModule_ProvideRetrofitNodeFactory.create(Builder.getDataModule(builder), gson, okHttpClientNode));
    authorizationInterceptorProductConsumer = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorProductConsumerFactory.create(Builder.getDataModule(builder), sharedPreferencesManager));
    // Same interceptor chain as the node client, except for the product-consumer authorization
    // interceptor.
    okHttpClientProductConsumer = DoubleCheck.provider(DataModule_ProvideOkHttpClientProductConsumerFactory.create(Builder.getDataModule(builder), cacheProvider, httpLoggingInterceptor, authorizationInterceptorProductConsumer, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // retrofitJava must come after okHttpClientProductConsumer is assigned.
    retrofitJava = DoubleCheck.provider(DataModule_ProvideRetrofitJavaFactory.create(Builder.getDataModule(builder), gson, okHttpClientProductConsumer));
    authorizationInterceptorNodeProduct = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorNodeProductFactory.create(Builder.getDataModule(builder), sharedPreferencesManager));
    // One client is shared by two Retrofit instances (retrofitEcom2 and quaternaryRetrofit), so
    // both send the same authorization header.
    okHttpClientNodeProduct = DoubleCheck.provider(DataModule_ProvideOkHttpClientNodeProductFactory.create(Builder.getDataModule(builder), cacheProvider, httpLoggingInterceptor, authorizationInterceptorNodeProduct, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // retrofitEcom2 and quaternaryRetrofit come from different module methods but use the same
    // client. The two can differ only in what the module sets on each Retrofit.
    retrofitEcom2 = DoubleCheck.provider(DataModule_ProvideRetrofitEcom2Factory.create(Builder.getDataModule(builder), gson, okHttpClientNodeProduct));
    quaternaryRetrofit = DoubleCheck.provider(DataModule_ProvideRetrofitNodeProductFactory.create(Builder.getDataModule(builder), gson, okHttpClientNodeProduct));
    // The app remote data store is created from the module alone, with no dependency on the
    // clients built above.
    appRemoteDataStore = DoubleCheck.provider(DataModule_ProvideAppRemoteDataStoreFactory.create(Builder.getDataModule(builder)));
    // The deep-link receiver singleton captures rxBus, sharedPreferencesManager and firebase as
    // they are here, so those must already be assigned when this line runs.
    branchDeepLinkReceiver = DoubleCheck.provider(DataModule_ProvideBranchDeepLinkReceiverFactory.create(Builder.getDataModule(builder), rxBus, sharedPreferencesManager, firebase));
  }
}
