package com.ixdaro.ecommerce.common.dagger.component;

import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.MyFirebaseMessagingService;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.common.BaseActivityCustomer;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel_Factory;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity;
import com.ixdaro.ecommerce.common.authentication.LoginFragment;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment;
import com.ixdaro.ecommerce.common.bounty.BountyAboutFragment;
import com.ixdaro.ecommerce.common.bounty.BountyContactSyncFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGPFragment;
import com.ixdaro.ecommerce.common.bounty.BountyHomeFragment;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.CelebrityFragment;
import com.ixdaro.ecommerce.common.home.HomeFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel_Factory;
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment;
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ContainerViewModel_Factory;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment;
import com.ixdaro.ecommerce.contest.ContestantListingFragment;
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository_Factory;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment;
import com.ixdaro.ecommerce.domain.GetCartUseCase_Factory;
import com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment;
import com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository_Factory;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel_Factory;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel_Factory;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment;
import com.ixdaro.ecommerce.product.cart2.CartFragment;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel_Factory;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DialogDashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment;
import com.ixdaro.ecommerce.product.offers.OffersRepository_Factory;
import com.ixdaro.ecommerce.product.offers.OffersViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.BestPriceFragment;
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase_Factory;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment;
import com.ixdaro.ecommerce.product.share.ShareFragment;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor;
import com.ixdaro.ecommerce.repository.DailyTipRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository;
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository_Factory;
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel_Factory;
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment;
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment_MembersInjector;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.virtualmakeup.FullScreenActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase_Factory;

import java.util.Map;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger-style application component: each Provider field supplies one dependency, and each public
 * inject method hands a screen, service or store to a private helper that sets its fields. Every
 * field here must be assigned before any inject method runs, since the helpers call get() on them
 * directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<RxBus> rxBus;

  private Provider<AppRemoteDataStore> appRemoteDataStore;

  private Provider<AppLocalDataStore> appLocalDataStore;

  private Provider<UserDatabase> userDatabase;

  private Provider<Gson> gson;

  private Provider<Firebase> firebase;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

  /**
   * Three interceptor, client and retrofit chains sit side by side (node, product consumer, node
   * product). Each Retrofit is built over its own client, so changing one chain's interceptor
   * leaves the other backends untouched.
   */
  private Provider<Interceptor> authorizationInterceptorNode;

  private Provider<OkHttpClient> okHttpClientNode;

  private Provider<Retrofit> retrofitJava;

  private Provider<Interceptor> authorizationInterceptorProductConsumer;

  private Provider<OkHttpClient> okHttpClientProductConsumer;

  private Provider<Retrofit> primaryRetrofit;

  private Provider<Interceptor> authorizationInterceptorNodeProduct;

  private Provider<OkHttpClient> okHttpClientNodeProduct;

  private Provider<Retrofit> retrofitEcom2;

  /**
   * A fourth Retrofit instance with no paired interceptor or client field of its own; its client
   * comes from whatever its provider wires in.
   */
  private Provider<Retrofit> quaternaryRetrofit;

  private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<ScratchCardRepository> scratchCardRepositoryProvider;

  private Provider<CreditGlammPoints> creditGlammPoints;

  private GetCartUseCase_Factory getCartUseCaseFactory;

  private ContainerViewModel_Factory containerViewModelFactory;

  private KnowledgebaseRepository_Factory knowledgebaseRepositoryFactory;

  private KnowledgeBaseViewModel_Factory knowledgeBaseViewModelFactory;

  private PersonalizedPageRepository_Factory personalizedPageRepositoryFactory;

  private NewWidgetViewModel_Factory newWidgetViewModelFactory;

  private ScratchCardViewModel_Factory scratchCardViewModelFactory;

  private DailyTipRepository_Factory dailyTipRepositoryFactory;

  private Provider<BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider;

  private ContestantListRepository_Factory contestantListRepositoryFactory;

  private ShadeSelectionParentViewModel_Factory shadeSelectionParentViewModelFactory;

  private ShadeSelectionRepository_Factory shadeSelectionRepositoryFactory;

  private ManagePaymentMethodViewModel_Factory managePaymentMethodViewModelFactory;

  private EditSavedCardBottomSheetViewModel_Factory editSavedCardBottomSheetViewModelFactory;

  private OffersRepository_Factory offersRepositoryFactory;

  private OffersViewModel_Factory offersViewModelFactory;

  private PaymentMethodRepository_Factory paymentMethodRepositoryFactory;

  private GiftCardViewModel_Factory giftCardViewModelFactory;

  private PartnershipCouponBottomSheetRepository_Factory partnershipCouponRepositoryFactory;

  private PartnershipCouponBottomSheetViewModel_Factory partnershipCouponViewModelFactory;

  private AddV2ProductToCartUsecase_Factory addV2ProductToCartUsecaseFactory;

  /**
   * Keyed by ViewModel class: viewModelFactory is built over this map, so a ViewModel reaches
   * screens only if its class has an entry here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModel;

  /**
   * Every BaseFragmentCustomer injection below receives this factory, so fragments build their
   * ViewModels through the class-keyed map rather than constructing them directly.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  private Provider<BaseShareRepository> baseShareRepository;

  private BaseShareViewModel_Factory baseShareViewModelFactory;

  private BiteSizedContentDescriptionRepository_Factory biteSizedContentDescriptionRepositoryFactory;

  private BiteSizedContentDescriptionViewModel_Factory biteSizedContentDescriptionViewModelFactory;

  private Provider<BiteSizedContentTagListRepository> biteSizedContentTagListRepositoryProvider;

  private BiteSizedContentTagListViewModel_Factory biteSizedContentTagListViewModelFactory;

  private MakeupProductRepository_Factory makeupProductRepositoryFactory;

  private MakeupProductUseCase_Factory makeupProductUseCaseFactory;

  private MakeupCamViewModel_Factory makeupCamViewModelFactory;

  private BiteSizedContentTagViewModel_Factory biteSizedContentTagViewModelFactory;

  private VerticalCheckoutRepository_Factory verticalCheckoutRepositoryFactory;

  private VerticalCheckoutViewModel_Factory verticalCheckoutViewModelFactory;

  private ShareToAppsViewModel_Factory shareToAppsViewModelFactory;

  private PaymentMethodViewModel_Factory paymentMethodViewModelFactory;

  /**
   * Sets the base-fragment members first and the wishlist-specific image loader last. Base setters
   * are keyed by one-letter names, so match each argument's type to its setter when editing rather
   * than relying on order.
   */
  @CanIgnoreReturnValue
  private CommunityWishlistFragment injectCommunityWishlistFragment(
      CommunityWishlistFragment instance) {
    // Each get() is resolved at injection time, so a provider scoped as a singleton hands every
    // fragment the same instance, while an unscoped one creates a new object per fragment.
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    // Branch analytics comes from a component method rather than a stored provider, so it is
    // produced on each injection call.
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    // Runs after the base members, so the subclass setter can never be overwritten by a base-class
    // setter.
    CommunityWishlistFragment_MembersInjector.a(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Same base-fragment sequence as the wishlist fragment, then four web-view-specific members.
   */
  @CanIgnoreReturnValue
  private IxdaRoWebViewFragment injectIxdaRoWebViewFragment(IxdaRoWebViewFragment instance) {
    BaseFragmentCustomer_MembersInjector.e(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.f(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.c(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.g(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.a(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.d(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.b(instance, creditGlammPoints.get());
    // Gson is the same provider used for ViewModels, so JSON parsing in the web view matches the
    // rest of the app.
    IxdaRoWebViewFragment_MembersInjector.c(instance, gson.get());
    IxdaRoWebViewFragment_MembersInjector.d(instance, v2RemoteDataStore.get());
    IxdaRoWebViewFragment_MembersInjector.a(instance, branchDeepLinkReceiver.get());
    // Remote config is set twice, once through the base-class setter and once through the web-view
    // setter. Both receive the same provider's value, so the two fields agree only while that
    // provider is scoped.
    IxdaRoWebViewFragment_MembersInjector.b(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The ViewModel is injected here rather than built by its factory, so only the base ViewModel
   * member (Gson) is set; other dependencies must arrive by other means.
   */
  @CanIgnoreReturnValue
  private ReferralDashboardViewModel injectReferralDashboardViewModel(
      ReferralDashboardViewModel instance) {
    BaseViewModel_MembersInjector.a(instance, gson.get());
    return instance;
  }

  /**
   * The public interface methods below each only forward to a private helper of the same type.
   * Where the helper name and the interface name differ by a trailing "2", the overload name
   * avoids a clash with another method that takes the same parameter type.
   */
  @Override
  public void injectProductDetailBottomSheetFragment(ProductDetailBottomSheetFragment fragment) {
    injectProductDetailBottomSheetFragment2(fragment);
  }

  @Override
  public void injectCelebrityFragment(CelebrityFragment fragment) {
    injectCelebrityFragment2(fragment);
  }

  @Override
  public void injectCollectionDetailsFragment(CollectionDetailsFragment fragment) {
    injectCollectionDetailsFragment2(fragment);
  }

  @Override
  public void injectLevelFragment(LevelFragment fragment) {
    injectLevelFragment2(fragment);
  }

  @Override
  public void injectVideoSlider(VideoSlider slider) {
    injectVideoSlider2(slider);
  }

  @Override
  public void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment fragment) {
    injectBaseBottomSheetDialogFragment2(fragment);
  }

  @Override
  public void injectCheckoutActivity(CheckoutActivity activity) {
    injectCheckoutActivity2(activity);
  }

  @Override
  public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
    injectMyFirebaseMessagingService2(service);
  }

  /**
   * Here the interface method carries the "2" and the helper does not, the reverse of most
   * entries; keep both names as they stand when renaming.
   */
  @Override
  public void injectRegistrationThankYouFragment2(RegistrationThankYouFragment fragment) {
    injectRegistrationThankYouFragment(fragment);
  }

  @Override
  public void injectReferralDashboardFreeMakeupFragment(ReferralDashboardFreeMakeupFragment fragment) {
    injectReferralDashboardFreeMakeupFragment2(fragment);
  }

  @Override
  public void injectLooksSearchFragment(LooksSearchFragment fragment) {
    injectLooksSearchFragment2(fragment);
  }

  @Override
  public void injectV2GlammStudioViewAllActivity(V2GlammStudioViewAllActivity activity) {
    injectV2GlammStudioViewAllActivity2(activity);
  }

  @Override
  public void injectDashboardFragment(DashboardFragment fragment) {
    injectDashboardFragment2(fragment);
  }

  @Override
  public void injectLoginFragment(LoginFragment fragment) {
    injectLoginFragment2(fragment);
  }

  @Override
  public void injectShareFragment(ShareFragment fragment) {
    injectShareFragment2(fragment);
  }

  @Override
  public void injectCartFragment(CartFragment fragment) {
    injectCartFragment2(fragment);
  }

  @Override
  public void injectFullScreenActivity(FullScreenActivity activity) {
    injectFullScreenActivity2(activity);
  }

  @Override
  public void injectBestPriceFragment(BestPriceFragment fragment) {
    injectBestPriceFragment2(fragment);
  }

  @Override
  public void injectSaveAddressFragment(SaveAddressFragment fragment) {
    injectSaveAddressFragment2(fragment);
  }

  @Override
  public void injectShadeSelectionFragment(ShadeSelectionFragment fragment) {
    injectShadeSelectionFragment2(fragment);
  }

  /**
   * A data store is injected in place like a screen: members are set on an object created
   * elsewhere, so it must be passed here before first use.
   */
  @Override
  public void injectV2RemoteDataStore(V2RemoteDataStore store) {
    injectV2RemoteDataStore2(store);
  }

  @Override
  public void injectProductCategoryTabsFragment(ProductCategoryTabsFragment fragment) {
    injectProductCategoryTabsFragment2(fragment);
  }

  @Override
  public void injectBountyAboutFragment(BountyAboutFragment fragment) {
    injectBountyAboutFragment2(fragment);
  }

  @Override
  public void injectBountyHomeFragment(BountyHomeFragment fragment) {
    injectBountyHomeFragment2(fragment);
  }

  @Override
  public void injectAllReviewsViewModel2(AllReviewsViewModel model) {
    injectAllReviewsViewModel(model);
  }

  @Override
  public void injectBaseActivityCustomer(BaseActivityCustomer customer) {
    injectBaseActivityCustomer2(customer);
  }

  @Override
  public void injectChangeSelectedCountryFragment(ChangeSelectedCountryFragment fragment) {
    injectChangeSelectedCountryFragment2(fragment);
  }

  @Override
  public void injectAuthenticationActivity(AuthenticationActivity activity) {
    injectAuthenticationActivity2(activity);
  }

  @Override
  public void injectBarcodeScanningProcessor(BarcodeScanningProcessor processor) {
    injectBarcodeScanningProcessor2(processor);
  }

  @Override
  public void injectArticleListFragment2(ArticleListFragment fragment) {
    injectArticleListFragment(fragment);
  }

  @Override
  public void injectPhotoslurpActivity(PhotoslurpActivity activity) {
    injectPhotoslurpActivity2(activity);
  }

  /**
   * A repository instance is filled in after construction as well, so calls made before this runs
   * see unset members.
   */
  @Override
  public void injectGiftCardRepository(GiftCardRepository repository) {
    injectGiftCardRepository2(repository);
  }

  @Override
  public void injectClaimConfirmationBottomSheetFragment(ClaimConfirmationBottomSheetFragment fragment) {
    injectClaimConfirmationBottomSheetFragment2(fragment);
  }

  @Override
  public void injectFreeGiftBottomSheet(FreeGiftBottomSheet sheet) {
    injectFreeGiftBottomSheet2(sheet);
  }

  @Override
  public void injectNotifyMeDialogFragment2(NotifyMeDialogFragment fragment) {
    injectNotifyMeDialogFragment(fragment);
  }

  @Override
  public void injectContestantDetailsFragment2(ContestantDetailsFragment fragment) {
    injectContestantDetailsFragment(fragment);
  }

  @Override
  public void injectBlogsSearchFragment(BlogsSearchFragment fragment) {
    injectBlogsSearchFragment2(fragment);
  }

  @Override
  public void injectProductListingOfSubCategoryFragment(ProductListingOfSubCategoryFragment fragment) {
    injectProductListingOfSubCategoryFragment2(fragment);
  }

  @Override
  public void injectDialogDashboardFragment(DialogDashboardFragment fragment) {
    injectDialogDashboardFragment2(fragment);
  }

  @Override
  public void injectContestRewardsFragment2(ContestRewardsFragment fragment) {
    injectContestRewardsFragment(fragment);
  }

  /**
   * Renamed interface entry so that it does not collide with the private
   * injectIxdaRoWebViewFragment, which returns the instance; both share the same parameter type.
   */
  @Override
  public void injectIxdaRoWebViewFragmentFromInterface(IxdaRoWebViewFragment fragment) {
    injectIxdaRoWebViewFragment(fragment);
  }

  @Override
  public void injectOutOfStockFragment(OutOfStockFragment fragment) {
    injectOutOfStockFragment2(fragment);
  }

  @Override
  public void injectRemoveProductBottomsheetFragment2(RemoveProductBottomsheetFragment fragment) {
    injectRemoveProductBottomsheetFragment(fragment);
  }

  @Override
  public void injectMiddleEastSaveAddressFragment(MiddleEastSaveAddressFragment fragment) {
    injectMiddleEastSaveAddressFragment2(fragment);
  }

  @Override
  public void injectProductVenueFragment(ProductVenueFragment fragment) {
    injectProductVenueFragment2(fragment);
  }

  @Override
  public void injectPaymentMethodFragment(PaymentMethodFragment fragment) {
    injectPaymentMethodFragment2(fragment);
  }

  @Override
  public void injectSkinPreferencesParentFragment(SkinPreferencesParentFragment fragment) {
    injectSkinPreferencesParentFragment2(fragment);
  }

  @Override
  public void injectReferralDashboardRegisteredFragment(ReferralDashboardRegisteredFragment fragment) {
    injectReferralDashboardRegisteredFragment2(fragment);
  }

  @Override
  public void injectKnowledgeBaseFragment(KnowledgeBaseFragment fragment) {
    injectKnowledgeBaseFragment2(fragment);
  }

  @Override
  public void injectBountyContactSyncFragment(BountyContactSyncFragment fragment) {
    injectBountyContactSyncFragment2(fragment);
  }

  @Override
  public void injectCredIntentViewModel2(CredIntentViewModel model) {
    injectCredIntentViewModel(model);
  }

  @Override
  public void injectBlogViewPagerFragment(BlogViewPagerFragment fragment) {
    injectBlogViewPagerFragment2(fragment);
  }

  @Override
  public void injectLookbookFragment(LookbookFragment fragment) {
    injectLookbookFragment2(fragment);
  }

  @Override
  public void injectBiteSizedContentTagListFragment(BiteSizedContentTagListFragment fragment) {
    injectBiteSizedContentTagListFragment2(fragment);
  }

  @Override
  public void injectMakeupCamActivity(MakeupCamActivity activity) {
    injectMakeupCamActivity2(activity);
  }

  @Override
  public void injectContestantListingFragment2(ContestantListingFragment fragment) {
    injectContestantListingFragment(fragment);
  }

  @Override
  public void injectGamificationTrackingFragment(GamificationTrackingFragment fragment) {
    injectGamificationTrackingFragment2(fragment);
  }

  @Override
  public void injectFilterPageFragment(FilterPageFragment fragment) {
    injectFilterPageFragment2(fragment);
  }

  @Override
  public void injectBundleProductShadeSelectionFragment(BundleProductShadeSelectionFragment fragment) {
    injectBundleProductShadeSelectionFragment2(fragment);
  }

  /**
   * Same pattern as the web-view entry: the interface name is distinct from the private helper
   * that returns the instance.
   */
  @Override
  public void injectCommunityWishlistFragmentFromInterface(CommunityWishlistFragment fragment) {
    injectCommunityWishlistFragment(fragment);
  }

  @Override
  public void injectBountyGPFragment(BountyGPFragment fragment) {
    injectBountyGPFragment2(fragment);
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    injectHomeFragment2(fragment);
  }
}
