package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment;
import com.ixdaro.ecommerce.bbc.onboarding.LifestageParentFragment;
import com.ixdaro.ecommerce.bbc.onboarding.ParentingLifestageFragment;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet;
import com.ixdaro.ecommerce.common.address.AddressRepository_Factory;
import com.ixdaro.ecommerce.common.address.AddressViewModel_Factory;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel_Factory;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment;
import com.ixdaro.ecommerce.common.bounty.BountyActivity;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchAnalyticsFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment;
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel_Factory;
import com.ixdaro.ecommerce.country.ChangeCountryFragment;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository_Factory;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel_Factory;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment;
import com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository_Factory;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel_Factory;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo_Factory;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel_Factory;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity;
import com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository_Factory;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment;
import com.ixdaro.ecommerce.product.myaccount.account.AccountFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository;
import com.ixdaro.ecommerce.product.orders.OrderTrackingFragment;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrdersFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment;
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository_Factory;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment;
import com.ixdaro.ecommerce.product.share.ShareShareFragment;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel_Factory;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel_Factory;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository_Factory;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel_Factory;
import com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo_Factory;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel_Factory;
import com.ixdaro.ecommerce.support.SupportFragment;
import com.ixdaro.ecommerce.support.repository.SupportRepository_Factory;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel_Factory;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment;
import com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository_Factory;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel_Factory;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel_Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger implementation of AppComponent. Each inject method hands the given object to a private
 * helper that fills its injected members from the providers and factories held here. Objects the
 * Android framework creates (activities, fragments, bottom sheets) cannot receive constructor
 * injection, so they get their members this way once they exist. Callers must invoke the matching
 * inject method before reading any injected field on that object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The module instance whose provider methods back part of the graph, such as the Branch
   * analytics factory below. It is kept as a field because module methods are called on this
   * instance rather than statically.
   */
  private DataModule dataModule;

  /**
   * A Provider is asked for its value on each get(). Whether it returns the same object each time
   * depends on the binding's scope, so code here should not assume one instance per call.
   */
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  /**
   * These three are separate Interceptor providers. They keep the same Interceptor type apart by
   * field, so swapping one for another changes which interceptor ends up where the client is
   * built.
   */
  private Provider<Interceptor> firstInterceptorProvider;

  private Provider<Interceptor> firebaseInterceptorProvider;

  private Provider<Interceptor> gzipInterceptorProvider;

  private Provider<Cache> cacheProvider;

  /**
   * The OkHttpClient used by the network stack. Retrofit instances built from retrofitProvider
   * depend on the client this provider supplies.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Application> applicationProvider;

  private Provider<LiveDataCallAdapterFactory> liveDataCallAdapterFactoryProvider;

  private Provider<Gson> gson;

  /**
   * Retrofit is built from the shared client together with the Gson and LiveData call-adapter
   * providers above it. Changing any of those providers changes how every remote service parses
   * responses and adapts its calls.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<Firebase> firebase;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<RxBus> rxBus;

  private Provider<OrderListingRepository> orderListingRepositoryProvider;

  private Provider<FilterCategoryRepository> filterCategoryRepositoryProvider;

  /**
   * Factory fields are stored with their concrete factory types rather than as Provider. Each
   * repository factory precedes the view-model factory of the same feature, and the view model
   * takes its repository through that factory.
   */
  private ChangeCountryRepository_Factory changeCountryRepositoryFactory;

  private ChangeCountryViewModel_Factory changeCountryViewModelFactory;

  private AddressRepository_Factory addressRepositoryFactory;

  private AddressViewModel_Factory addressViewModelFactory;

  private SupportRepository_Factory supportRepositoryFactory;

  private SupportViewModel_Factory supportViewModelFactory;

  private ChangeLanguageRepository_Factory changeLanguageRepositoryFactory;

  private ChangeLanguageViewModel_Factory changeLanguageViewModelFactory;

  private QuestionnaireContainerRepository_Factory questionnaireContainerRepositoryFactory;

  private QuestionnaireContainerViewModel_Factory questionnaireContainerViewModelFactory;

  private FilterCategoriesViewModel_Factory filterCategoriesViewModelFactory;

  private CollectionDetailsRepository_Factory collectionDetailsRepositoryFactory;

  private CollectionDetailsViewModel_Factory collectionDetailsViewModelFactory;

  private PromoCodeRepo_Factory promoCodeRepoFactory;

  private PromoCodeViewModel_Factory promoCodeViewModelFactory;

  private CommunityWishlistRepo_Factory communityWishlistRepoFactory;

  private CommunityWishlistViewModel_Factory communityWishlistViewModelFactory;

  /**
   * Branch analytics comes from DataModule, so it shares that module instance.
   * BranchDeepLinkReceiver below is a separate provided object.
   */
  private DataModule_ProvideBranchAnalyticsFactory provideBranchAnalyticsFactory;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private GamificationTrackingRepository_Factory gamificationTrackingRepositoryFactory;

  private GamificationTrackingViewModel_Factory gamificationTrackingViewModelFactory;

  private ProductSearchRepository_Factory productSearchRepositoryFactory;

  private CommunityXoRepository_Factory communityXoRepositoryFactory;

  private CommunityXoViewModel_Factory communityXoViewModelFactory;

  private OrderConfirmationViewModel_Factory orderConfirmationViewModelFactory;

  private XoStudioRepository_Factory xoStudioRepositoryFactory;

  private XoStudioViewModel_Factory xoStudioViewModelFactory;

  private IxdaRoXoWallViewModel_Factory ixdaRoXoWallViewModelFactory;

  private CrossBorderChargesViewModel_Factory crossBorderChargesViewModelFactory;

  private OrderTrackingViewModel_Factory orderTrackingViewModelFactory;

  private ExchangeProductViewModel_Factory exchangeProductViewModelFactory;

  private PTDashboardRepository_Factory ptDashboardRepositoryFactory;

  private PTDashboardViewModel_Factory ptDashboardViewModelFactory;

  private PTSettingRepository_Factory ptSettingRepositoryFactory;

  private PTSettingViewModel_Factory ptSettingViewModelFactory;

  private ProductReviewsParentViewModel_Factory productReviewsParentViewModelFactory;

  private ContestLandingViewModel_Factory contestLandingViewModelFactory;

  private ReviewsFilterViewModel_Factory reviewsFilterViewModelFactory;

  private ContestantListingViewModel_Factory contestantListingViewModelFactory;

  private SkinAnalyserViewModel_Factory skinAnalyserViewModelFactory;

  private PTRouteRepository_Factory ptRouteRepositoryFactory;

  private PTRouteViewModel_Factory ptRouteViewModelFactory;

  @Override
  public void injectScratchCardActivity(ScratchCardActivity activity) {
    injectScratchCardActivityMembers(activity);
  }

  @Override
  public void injectCartUpsellBottomFragment(CartUpsellBottomFragment fragment) {
    injectCartUpsellBottomFragmentMembers(fragment);
  }

  @Override
  public void injectProductDetailsParentFragment(ProductDetailsParentFragment fragment) {
    injectProductDetailsParentFragmentMembers(fragment);
  }

  @Override
  public void injectSkinPreferencesActivity(SkinPreferencesActivity activity) {
    injectSkinPreferencesActivityMembers(activity);
  }

  @Override
  public void injectSkinCareActivity(SkinCareActivity activity) {
    injectSkinCareActivityMembers(activity);
  }

  /**
   * Data stores and repositories are injected by members as well, not only UI classes. An instance
   * created with a plain constructor call has unset injected fields until this method runs on it.
   */
  @Override
  public void injectBaseDataStore(BaseDataStore baseDataStore) {
    // Calling this again on the same instance assigns the injected fields again from the
    // providers.
    injectBaseDataStoreMembers(baseDataStore);
  }

  @Override
  public void injectBountyActivity(BountyActivity activity) {
    injectBountyActivityMembers(activity);
  }

  @Override
  public void injectSupportFragment(SupportFragment fragment) {
    injectSupportFragmentMembers(fragment);
  }

  /**
   * The repository is built outside the graph, and only its fields are filled here.
   */
  @Override
  public void injectOrderConfirmationRepository(OrderConfirmationRepository repository) {
    injectOrderConfirmationRepositoryMembers(repository);
  }

  @Override
  public void injectComboProductSlider(ComboProductSlider slider) {
    injectComboProductSliderMembers(slider);
  }

  @Override
  public void injectCamSkinAnalyserFragment(CamSkinAnalyserFragment fragment) {
    injectCamSkinAnalyserFragmentMembers(fragment);
  }

  @Override
  public void injectMyAccountsFragment(MyAccountsFragment fragment) {
    injectMyAccountsFragmentMembers(fragment);
  }

  @Override
  public void injectAuthenticationBottomsheetFragment(AuthenticationBottomsheetFragment fragment) {
    injectAuthenticationBottomsheetFragmentMembers(fragment);
  }

  @Override
  public void injectNewMyNetworkFragment(NewMyNetworkFragment fragment) {
    injectNewMyNetworkFragmentMembers(fragment);
  }

  @Override
  public void injectReviewsFilterFragment(ReviewsFilterFragment fragment) {
    injectReviewsFilterFragmentMembers(fragment);
  }

  @Override
  public void injectOrderConfirmationFragment(OrderConfirmationFragment fragment) {
    injectOrderConfirmationFragmentMembers(fragment);
  }

  @Override
  public void injectArticleCategoryListFragment(ArticleCategoryListFragment fragment) {
    injectArticleCategoryListFragmentMembers(fragment);
  }

  @Override
  public void injectExchangeProductFragment(ExchangeProductFragment fragment) {
    injectExchangeProductFragmentMembers(fragment);
  }

  @Override
  public void injectContestLandingPageFragment(ContestLandingPageFragment fragment) {
    injectContestLandingPageFragmentMembers(fragment);
  }

  @Override
  public void injectPTImageSelectorFragment(PTImageSelectorFragment fragment) {
    injectPTImageSelectorFragmentMembers(fragment);
  }

  @Override
  public void injectLookbookContainerFragment(LookbookContainerFragment fragment) {
    injectLookbookContainerFragmentMembers(fragment);
  }

  @Override
  public void injectOrderTrackingFragment(OrderTrackingFragment fragment) {
    injectOrderTrackingFragmentMembers(fragment);
  }

  @Override
  public void injectGlammCategoryFragment(GlammCategoryFragment fragment) {
    injectGlammCategoryFragmentMembers(fragment);
  }

  @Override
  public void injectGlammStudioWebViewActivity(GlammStudioWebViewActivity activity) {
    injectGlammStudioWebViewActivityMembers(activity);
  }

  @Override
  public void injectDrawerActivity(DrawerActivity activity) {
    injectDrawerActivityMembers(activity);
  }

  @Override
  public void injectChangeSelectedLanguageFragment(ChangeSelectedLanguageFragment fragment) {
    injectChangeSelectedLanguageFragmentMembers(fragment);
  }

  @Override
  public void injectLookBookDetailsFragment(LookBookDetailsFragment fragment) {
    injectLookBookDetailsFragmentMembers(fragment);
  }

  @Override
  public void injectXoStudioHostFragment(XoStudioHostFragment fragment) {
    injectXoStudioHostFragmentMembers(fragment);
  }

  @Override
  public void injectIxdaRoFragment(IxdaRoFragment fragment) {
    injectIxdaRoFragmentMembers(fragment);
  }

  @Override
  public void injectSkinAnalyserResultFragment(SkinAnalyserResultFragment fragment) {
    injectSkinAnalyserResultFragmentMembers(fragment);
  }

  @Override
  public void injectSkinAnalyserActivity(SkinAnalyserActivity activity) {
    injectSkinAnalyserActivityMembers(activity);
  }

  @Override
  public void injectNewRewardLevelFragment(NewRewardLevelFragment fragment) {
    injectNewRewardLevelFragmentMembers(fragment);
  }

  @Override
  public void injectShadeFamilyFragment(ShadeFamilyFragment fragment) {
    injectShadeFamilyFragmentMembers(fragment);
  }

  @Override
  public void injectShadePickerFragment(ShadePickerFragment fragment) {
    injectShadePickerFragmentMembers(fragment);
  }

  @Override
  public void injectIxdaRoXoWallFragment(IxdaRoXoWallFragment fragment) {
    injectIxdaRoXoWallFragmentMembers(fragment);
  }

  @Override
  public void injectVerifyOtpFragment(VerifyOtpFragment fragment) {
    injectVerifyOtpFragmentMembers(fragment);
  }

  @Override
  public void injectCollectionDetailsActivity(CollectionDetailsActivity activity) {
    injectCollectionDetailsActivityMembers(activity);
  }

  @Override
  public void injectRedeemedRewardsBottomSheet(RedeemedRewardsBottomSheet redeemedRewardsBottomSheet) {
    injectRedeemedRewardsBottomSheetMembers(redeemedRewardsBottomSheet);
  }

  @Override
  public void injectShareToAppsBottomSheet(ShareToAppsBottomSheet sheet) {
    injectShareToAppsBottomSheetMembers(sheet);
  }

  @Override
  public void injectRecentlyViewedProductFragment(RecentlyViewedProductFragment fragment) {
    injectRecentlyViewedProductFragmentMembers(fragment);
  }

  @Override
  public void injectContestThankYouFragment(ContestThankYouFragment fragment) {
    injectContestThankYouFragmentMembers(fragment);
  }

  @Override
  public void injectXoStudioFragment(XoStudioFragment fragment) {
    injectXoStudioFragmentMembers(fragment);
  }

  /**
   * Like the other repositories injected here, this one must be passed in after construction and
   * before its first use of injected fields.
   */
  @Override
  public void injectWishlistProductsRepository(WishlistProductsRepository repository) {
    injectWishlistProductsRepositoryMembers(repository);
  }

  @Override
  public void injectAuthThankYouFragment(AuthThankYouFragment fragment) {
    injectAuthThankYouFragmentMembers(fragment);
  }

  @Override
  public void injectLookBookDetailsParentFragment(LookBookDetailsParentFragment fragment) {
    injectLookBookDetailsParentFragmentMembers(fragment);
  }

  @Override
  public void injectReferEarnUpdateFragment(ReferEarnUpdateFragment fragment) {
    injectReferEarnUpdateFragmentMembers(fragment);
  }

  @Override
  public void injectLifestageParentFragment(LifestageParentFragment fragment) {
    injectLifestageParentFragmentMembers(fragment);
  }

  /**
   * View models are injected by members here rather than built by the graph. Inject each new view
   * model instance before use, including ones recreated after a configuration change.
   */
  @Override
  public void injectBlogSearchViewModel(BlogSearchViewModel model) {
    injectBlogSearchViewModelMembers(model);
  }

  @Override
  public void injectPreOrderDialogFragment(PreOrderDialogFragment fragment) {
    injectPreOrderDialogFragmentMembers(fragment);
  }

  @Override
  public void injectNewRewardPointsFragment(NewRewardPointsFragment fragment) {
    injectNewRewardPointsFragmentMembers(fragment);
  }

  @Override
  public void injectShareShareFragment(ShareShareFragment fragment) {
    injectShareShareFragmentMembers(fragment);
  }

  @Override
  public void injectCreateProfileFragment(CreateProfileFragment fragment) {
    injectCreateProfileFragmentMembers(fragment);
  }

  @Override
  public void injectOrdersFragment(OrdersFragment fragment) {
    injectOrdersFragmentMembers(fragment);
  }

  @Override
  public void injectAppRemoteDataStore(AppRemoteDataStore appRemoteDataStore) {
    injectAppRemoteDataStoreMembers(appRemoteDataStore);
  }

  @Override
  public void injectPromoCodeFragment(PromoCodeFragment fragment) {
    injectPromoCodeFragmentMembers(fragment);
  }

  @Override
  public void injectAccountFragment(AccountFragment fragment) {
    injectAccountFragmentMembers(fragment);
  }

  @Override
  public void injectFilterBrandsFragment(FilterBrandsFragment fragment) {
    injectFilterBrandsFragmentMembers(fragment);
  }

  @Override
  public void injectBlogCategoryFragment(BlogCategoryFragment fragment) {
    injectBlogCategoryFragmentMembers(fragment);
  }

  @Override
  public void injectWriteReviewBottomSheet(WriteReviewBottomSheet sheet) {
    injectWriteReviewBottomSheetMembers(sheet);
  }

  @Override
  public void injectContactsFragment(ContactsFragment fragment) {
    injectContactsFragmentMembers(fragment);
  }

  @Override
  public void injectProductCategoryFragment(ProductCategoryFragment fragment) {
    injectProductCategoryFragmentMembers(fragment);
  }

  @Override
  public void injectFilterPriceFragment(FilterPriceFragment fragment) {
    injectFilterPriceFragmentMembers(fragment);
  }

  @Override
  public void injectScratchCardListingFragment(ScratchCardListingFragment fragment) {
    injectScratchCardListingFragmentMembers(fragment);
  }

  @Override
  public void injectEditProfileFragment(EditProfileFragment fragment) {
    injectEditProfileFragmentMembers(fragment);
  }

  @Override
  public void injectParentingLifestageFragment(ParentingLifestageFragment fragment) {
    injectParentingLifestageFragmentMembers(fragment);
  }

  @Override
  public void injectProductVenueBottomFragment(ProductVenueBottomFragment fragment) {
    injectProductVenueBottomFragmentMembers(fragment);
  }

  @Override
  public void injectContestLeaderboardFragment(ContestLeaderboardFragment fragment) {
    injectContestLeaderboardFragmentMembers(fragment);
  }

  @Override
  public void injectPhotoslurpDetailFragment(PhotoslurpDetailFragment fragment) {
    injectPhotoslurpDetailFragmentMembers(fragment);
  }

  @Override
  public void injectChangeCountryFragment(ChangeCountryFragment fragment) {
    injectChangeCountryFragmentMembers(fragment);
  }

  @Override
  public void injectProductDetailsActivity(ProductDetailsActivity activity) {
    injectProductDetailsActivityMembers(activity);
  }

  @Override
  public void injectBountyBuzzStateFragment(BountyBuzzStateFragment fragment) {
    injectBountyBuzzStateFragmentMembers(fragment);
  }

  @Override
  public void injectWishlistProductsListingFragment(WishlistProductsListingFragment fragment) {
    injectWishlistProductsListingFragmentMembers(fragment);
  }

  /**
   * Same rule as for BlogSearchViewModel: every new instance needs its own call.
   */
  @Override
  public void injectWriteReviewViewModel(WriteReviewViewModel model) {
    injectWriteReviewViewModelMembers(model);
  }

  @Override
  public void injectReviewImageDetailsActivity(ReviewImageDetailsActivity activity) {
    injectReviewImageDetailsActivityMembers(activity);
  }

  /**
   * This takes the base type. Only the members declared for BaseFragmentCustomer are filled, so
   * fields declared only in a subclass are left untouched unless that subclass has its own inject
   * method.
   */
  @Override
  public void injectBaseFragmentCustomer(BaseFragmentCustomer baseFragmentCustomer) {
    injectBaseFragmentCustomerMembers(baseFragmentCustomer);
  }

  @Override
  public void injectPhotoslurpListFragment(PhotoslurpListFragment fragment) {
    injectPhotoslurpListFragmentMembers(fragment);
  }

  /**
   * The data source is handed in from outside the graph. Inject it before it loads any page that
   * needs its injected fields.
   */
  @Override
  public void injectPhotoslurpDataSource(PhotoslurpDataSource source) {
    injectPhotoslurpDataSourceMembers(source);
  }

  @Override
  public void injectProductReviewsParentFragment(ProductReviewsParentFragment fragment) {
    injectProductReviewsParentFragmentMembers(fragment);
  }
}
