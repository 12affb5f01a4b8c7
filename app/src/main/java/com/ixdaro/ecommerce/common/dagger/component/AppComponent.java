/*
 * Declares the app-wide Dagger graph. At compile time Dagger reads this interface and generates an
 * implementation in which each inject overload fills the @Inject fields and methods of an object
 * that was created elsewhere, by the Android framework or by a plain constructor call. A caller
 * passes its own object to the overload whose parameter type matches that object, and Java picks
 * the overload by the argument's static type. No modules are listed, so every injected dependency
 * must come from a class with an @Inject constructor. Singleton-scoped objects are shared only
 * among callers that use the same component instance.
 */
package com.ixdaro.ecommerce.common.dagger.component;

import com.ixdaro.ecommerce.MyFirebaseMessagingService;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment;
import com.ixdaro.ecommerce.base.BaseViewModel;
import com.ixdaro.ecommerce.bbc.onboarding.LifestageParentFragment;
import com.ixdaro.ecommerce.bbc.onboarding.LifestagePregnantFragment;
import com.ixdaro.ecommerce.bbc.onboarding.ParentingLifestageFragment;
import com.ixdaro.ecommerce.common.BaseActivityCustomer;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment;
import com.ixdaro.ecommerce.common.BaseDialogFragment;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment;
import com.ixdaro.ecommerce.common.app.App;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment;
import com.ixdaro.ecommerce.common.authentication.LoginFragment;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld;
import com.ixdaro.ecommerce.common.bounty.BountyAboutFragment;
import com.ixdaro.ecommerce.common.bounty.BountyActivity;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment;
import com.ixdaro.ecommerce.common.bounty.BountyContactSyncFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGPFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment;
import com.ixdaro.ecommerce.common.bounty.BountyHomeFragment;
import com.ixdaro.ecommerce.common.bounty.BountyPlayFragment;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment;
import com.ixdaro.ecommerce.common.home.CelebrityFragment;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment;
import com.ixdaro.ecommerce.common.home.HomeFragment;
import com.ixdaro.ecommerce.common.home.LitFragment;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment;
import com.ixdaro.ecommerce.common.splash.SplashActivity;
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment;
import com.ixdaro.ecommerce.common.utility.ContainerActivity;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment;
import com.ixdaro.ecommerce.contest.ContestantListingFragment;
import com.ixdaro.ecommerce.country.ChangeCountryFragment;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment;
import com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment;
import com.ixdaro.ecommerce.product.cart2.CartFragment;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment;
import com.ixdaro.ecommerce.product.myaccount.account.AccountFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DialogDashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;
import com.ixdaro.ecommerce.product.offers.OffersFragment;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment;
import com.ixdaro.ecommerce.product.orders.OrderTrackingFragment;
import com.ixdaro.ecommerce.product.orders.OrdersFragment;
import com.ixdaro.ecommerce.product.productdetails.BestPriceFragment;
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment;
import com.ixdaro.ecommerce.product.scan.ScanFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment;
import com.ixdaro.ecommerce.product.share.ShareFragment;
import com.ixdaro.ecommerce.product.share.ShareShareFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment;
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment;
import com.ixdaro.ecommerce.support.SupportFragment;
import com.ixdaro.ecommerce.virtualmakeup.FullScreenActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.PageRootFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component
public interface AppComponent {
    void inject(@NotNull ShadeSelectionFragment target);
    void inject(@NotNull ShadeFamilyFragment shadeFamilyFragment);
    void inject(@NotNull ClaimConfirmationBottomSheetFragment target);
    void inject(@NotNull GamificationTrackingFragment target);
    /**
     * View models take part in the same way as screens. Constructing one does not inject anything,
     * so it must be passed here before its injected fields are used.
     */
    void inject(@NotNull WriteReviewViewModel target);
    void inject(@NotNull ReviewImagesCollectionListFragment target);
    void inject(@NotNull ReviewImagesCollectionListViewModel target);
    void inject(@NotNull AllReviewsViewModel target);
    void inject(@NotNull ReviewsFilterFragment target);
    void inject(@NotNull RemoveProductBottomsheetFragment target);
    void inject(@NotNull RedeemedRewardsBottomSheet target);
    void inject(@NotNull RedeemGoodPointsBottomSheet target);
    void inject(@NotNull CartUpsellBottomFragment target);
    void inject(@NotNull LooksSlider target);
    void inject(@NotNull VideoSlider target);
    void inject(@NotNull ComboProductSlider target);
    void inject(@NotNull FreeGiftBottomSheet target);
    void inject(@NotNull PartnershipCouponBottomSheetFragment target);
    void inject(@NotNull BlogCategoryFragment blogCategoryFragment);
    void inject(@NotNull BlogViewPagerFragment blogViewPagerFragment);
    void inject(@NotNull BlogWebViewParentFragment blogWebViewParentFragment);
    void inject(@NotNull BaseActivityCustomer baseActivityCustomer);
    /**
     * When a data store is created with new, its constructor runs before any injection. Code in
     * the constructor therefore cannot use the injected fields; they are set only once the object
     * is passed here.
     */
    void inject(@NotNull AppRemoteDataStore appRemoteDataStore);
    void inject(@NotNull BlogSearchActivity blogSearchActivity);
    void inject(@NotNull BlogSearchViewModel blogSearchViewModel);
    void inject(@NotNull ProductCategoryTabsFragment productCategoryTabsFragment);
    void inject(@NotNull FilterBrandsFragment filterBrandsFragment);
    void inject(@NotNull FilterPriceFragment filterPriceFragment);
    void inject(@NotNull OutOfStockFragment outOfStockFragment);
    void inject(@NotNull BaseViewModel baseViewModel);
    /**
     * Android instantiates activities itself, so an activity's fields are filled only when it
     * calls this overload. Reading an injected field before that call yields null.
     */
    void inject(@NotNull SplashActivity splashActivity);
    void inject(@NotNull AuthenticationActivity authenticationActivity);
    void inject(@NotNull ChooseLoginMethodFragmentOld chooseLoginMethodFragmentOld);
    void inject(@NotNull LoginFragment loginFragment);
    void inject(@NotNull VerifyOtpFragment verifyOtpFragment);
    void inject(@NotNull CreateProfileFragment createProfileFragment);
    void inject(@NotNull AuthThankYouFragment authThankYouFragment);
    void inject(@NotNull RegistrationThankYouFragment registrationThankYouFragment);
    void inject(@NotNull AuthenticationBottomsheetFragment authenticationBottomsheetFragment);
    void inject(@NotNull HomeFragment homeFragment);
    void inject(@NotNull IxdaRoFragment ixdaRoFragment);
    void inject(@NotNull FocusGroupFragment focusGroupFragment);
    void inject(@NotNull LitFragment litFragment);
    void inject(@NotNull CelebrityFragment celebrityFragment);
    void inject(@NotNull ArticleCategoryListFragment articleCategoryListFragment);
    void inject(@NotNull ArticleListFragment articleListFragment);
    void inject(@NotNull DrawerActivity activity);
    void inject(@NotNull HamburgerMenuFragment hamburgerMenuFragment);
    void inject(@NotNull PaymentMethodFragment paymentMethodFragment);
    void inject(@NotNull ManagePaymentMethodFragment managePaymentMethodFragment);
    void inject(@NotNull EditSavedCardBottomSheetFragment editSavedCardBottomSheetFragment);
    void inject(@NotNull ReferEarnUpdateFragment referEarnUpdateFragment);
    void inject(@NotNull ReferralDashboardFragment referralDashboardFragment);
    void inject(@NotNull WishlistProductsListingFragment wishlistProductsListingFragment);
    void inject(@NotNull WishlistProductsRepository wishlistProductsRepository);
    void inject(@NotNull ProductCategoryFragment productCategoryFragment);
    void inject(@NotNull ProductDetailsActivity productDetailsActivity);
    void inject(@NotNull ProductDetailsParentFragment productDetailsParentFragment);
    void inject(@NotNull ProductDetailsFragment productDetailsFragment);
    void inject(@NotNull CommunityWishlistFragment communityWishlistFragment);
    void inject(@NotNull CollectionDetailsActivity collectionDetailsActivity);
    void inject(@NotNull CollectionDetailsFragment collectionDetailsFragment);
    void inject(@NotNull LookBookDetailsActivity lookBookDetailsActivity);
    void inject(@NotNull LookBookDetailsParentFragment lookBookDetailsParentFragment);
    void inject(@NotNull LookBookDetailsFragment lookBookDetailsFragment);
    void inject(@NotNull BundleProductShadeSelectionFragment bundleProductShadeSelectionFragment);
    void inject(@NotNull OffersFragment offersFragment);
    void inject(@NotNull CartFragment cartFragment);
    void inject(@NotNull PromoCodeFragment promoCodeFragment);
    void inject(@NotNull AllReviewsFragment allReviewsFragment);
    void inject(@NotNull App app);
    void inject(@NotNull PostProductReviewBottomSheet postProductReviewBottomSheet);
    void inject(@NotNull ProductReviewsParentFragment productReviewsParentFragment);
    void inject(@NotNull ReviewsFilterActivity reviewsFilterActivity);
    void inject(@NotNull ReviewImageDetailsActivity reviewImageDetailsActivity);
    void inject(@NotNull WriteReviewBottomSheet writeReviewBottomSheet);
    void inject(@NotNull ShadePickerFragment shadePickerFragment);
    void inject(@NotNull BestPriceFragment bestPriceFragment);
    void inject(@NotNull NotifyMeDialogFragment notifyMeDialogFragment);
    void inject(@NotNull ProductListingOfSubCategoryFragment productListingOfSubCategoryFragment);
    void inject(@NotNull NewMyNetworkFragment newMyNetworkFragment);
    void inject(@NotNull RecentlyViewedProductFragment recentlyViewedProductFragment);
    void inject(@NotNull OrderTrackingFragment orderTrackingFragment);
    void inject(@NotNull OrdersFragment ordersFragment);
    void inject(@NotNull ExchangeProductFragment exchangeProductFragment);
    void inject(@NotNull OrderSummaryFragment orderSummaryFragment);
    /**
     * The Country Link and Language Link markers that follow are plain block comments. Moving a
     * declaration into or out of them, or reordering declarations anywhere here, does not change
     * the generated component.
     */
    void inject(@NotNull AccountFragment accountFragment);
/*Country Link*/
    void inject(@NotNull ChangeCountryFragment changeCountryFragment);
    void inject(@NotNull ChangeSelectedCountryFragment changeSelectedCountryFragment);
    void inject(@NotNull SaveAddressFragment saveAddressFragment);
    /**
     * Each overload must have its own parameter type, because Java rejects two inject methods with
     * the same erasure. A new screen therefore needs a new overload taking its exact class, even
     * if it closely resembles a screen already listed.
     */
    void inject(@NotNull MiddleEastSaveAddressFragment saveAddressFragment);
    void inject(@NotNull ProductVenueFragment productVenueFragment);
    void inject(@NotNull ProductVenueBottomFragment productVenueBottomFragment);
/*Country Link*/
/*Language Link*/
    void inject(@NotNull ChangeLanguageFragment changeLanguageFragment);
    /**
     * Only the parameter type matters here. The argument name has no effect on overload choice or
     * on the code Dagger generates.
     */
    void inject(@NotNull ChangeSelectedLanguageFragment changeSelectedLanguagesFragment);
/*Language Link*/
    void inject(@NotNull EditProfileFragment editProfileFragment);
    void inject(@NotNull MyAccountsFragment myAccountsFragment);
    void inject(@NotNull IxdaRoWebViewFragment wishlistFragment);
    void inject(@NotNull ContactsFragment contactsFragment);
    void inject(@NotNull GiftCardRepository giftCardRepository);
    void inject(@NotNull OrderConfirmationFragment orderConfirmationFragment);
    void inject(@NotNull OrderConfirmationGameFragment orderConfirmationGameFragment);
    void inject(@NotNull OrderConfirmationRepository orderConfirmationRepository);
    void inject(@NotNull FullScreenActivity fullScreenActivity);
    void inject(@NotNull MakeupCamActivity makeupCamActivity);
    void inject(@NotNull PageRootFragment pageRootFragment);
    void inject(@NotNull FilterPageFragment filterPageFragment);
    void inject(@NotNull SupportFragment supportFragment);
    void inject(@NotNull ImageCarouselActivity imageCarouselActivity);
    void inject(@NotNull V2RemoteDataStore v2RemoteDataStore);
    void inject(@NotNull FrequentlyBoughtProductBottomSheetFragment frequentlyBoughtProductBottomSheetFragment);
    /**
     * The declared type alone selects this overload. Whatever the parameter is called, it injects
     * the members reachable from BaseDataStore, and no others.
     */
    void inject(@NotNull BaseDataStore frequentlyBoughtProductBottomSheetFragment);
    void inject(@NotNull BaseDialogFragment baseDialogFragment);
    void inject(@NotNull BaseFragmentCustomer baseFragmentCustomer);
    void inject(@NotNull BaseBottomSheetDialogFragment baseFragmentCustomer);
    void inject(@NotNull ShareShareFragment baseFragmentCustomer);
    void inject(@NotNull ShareFragment baseFragmentCustomer);
    void inject(@NotNull ProductSearchFragment productSearchFragment);
    void inject(@NotNull LooksSearchFragment looksSearchFragment);
    void inject(@NotNull BlogsSearchFragment blogsSearchFragment);
    void inject(@NotNull MyFirebaseMessagingService firebaseMessagingService);
    void inject(@NotNull ShareToAppsBottomSheet shareToAppsBottomSheet);
    void inject(@NotNull BiteSizedContentTagListFragment biteSizedContentTagListFragment);
    void inject(@NotNull BiteSizedContentDescriptionFragment biteSizedContentDescriptionFragment);
    /**
     * A view model and a data source can each be injected on its own. If one holds the other, both
     * need their own inject call unless one is obtained through Dagger.
     */
    void inject(@NotNull PhotoslurpViewmodel photoslurpViewmodel);
    void inject(@NotNull PhotoslurpDataSource photoslurpDataSource);
    void inject(@NotNull PhotoslurpListFragment photoslurpListFragment);
    void inject(@NotNull PhotoslurpActivity photoslurpActivity);
    void inject(@NotNull PhotoslurpDetailFragment photoslurpDetailFragment);

    void inject(@NotNull PhotoSlurpParentFragment shopTheLookFragment);
    void inject(@NotNull ContestantDetailsFragment contestantDetailsFragment );
    void inject(@NotNull ContestantListingFragment contestantListingFragment );
    void inject(@NotNull ContestThankYouFragment thankYouFragment );
    void inject(@NotNull PendingOrderViewModel pendingOrderViewModel);
    void inject(@NotNull ProductDetailBottomSheetFragment productDetailBottomSheetFragment);
    void inject(@NotNull ScratchCardListingFragment scratchCardListingFragment);
    void inject(@NotNull ScratchCardActivity scratchCardActivity);

    void inject(@NotNull BountyActivity bountyActivity);
    void inject(@NotNull BountyHomeFragment bountyHomeFragment);
    void inject(@NotNull BountyGiftFragment bountyGiftFragment);
    void inject(@NotNull BountyBuzzStateFragment bountyBuzzStateFragment);
    void inject(@NotNull BountyAboutFragment bountyAboutFragment);
    void inject(@NotNull BountyContactSyncFragment bountyContactSyncFragment);
    void inject(@NotNull BountyPlayFragment bountyPlayFragment);
    void inject(@NotNull BountyRewardFragment bountyRewardFragment);
    void inject(@NotNull BountyGPFragment bountyGPFragment);

    void inject(@NotNull CheckoutActivity checkoutActivity);
    /**
     * This view model is injected like every other target. Fields it reads before the inject call
     * are null regardless of how their types are declared.
     */
    void inject(@NotNull CredIntentViewModel credIntentViewModel);
    void inject(@NotNull ContestRewardsFragment contestRewardsFragment);
    void inject(@NotNull BarcodeScanningProcessor barcodeScanningProcessor);
    void inject(@NotNull ContestLandingPageFragment contestRewardsFragment);
    void inject(@NotNull ContestLeaderboardFragment contestRewardsFragment);
    void inject(@NotNull PreOrderDialogFragment preOrderDialogFragment);
    void inject(@NotNull IxdaRoXoWallFragment ixdaRoXoWallFragment);
    void inject(@NotNull CommunityXoHostFragment xoCommunityFragment);
    void inject(@NotNull PTHistoryFragment ptHistoryFragment);
    void inject(@NotNull PTImageSelectorFragment ptImageSelectorFragment);

    void inject(@NotNull ScanFragment scanFragment);
    void inject(@NotNull ScanResultFragment scanResultFragment);
    void inject(@NotNull XoStudioFragment xoStudioFragment);
    /**
     * The host fragment and the fragment it may contain are separate overloads. Injecting one
     * never injects the other, so each must make its own call.
     */
    void inject(@NotNull XoStudioHostFragment xoStudioFragment);

    void inject(@NotNull SkinPreferenceFragment skinPreferenceFragment);
    void inject(@NotNull SkinAnalyserFragment skinAnalyserFragment);
    void inject(@NotNull SkinAnalyserResultFragment skinAnalyserResultFragment);
    void inject(@NotNull CamSkinAnalyserFragment camSkinAnalyserFragment);
    void inject(@NotNull SkinAnalyserActivity skinAnalyserActivity);
    /**
     * Activities outside the main flows follow the same rule. An activity whose class is missing
     * here can only be injected through a listed supertype, and that injection covers only the
     * supertype's fields.
     */
    void inject(@NotNull SkinCareActivity skinCareActivity);

    void inject(@NotNull SkinPreferencesActivity skinPreferencesActivity);
    void inject(@NotNull SkinPreferencesViewModel skinPreferencesViewModel);
    void inject(@NotNull SkinPreferencesParentFragment skinPreferencesParentFragment);

    void inject(@NotNull  ReferralDashboardRegisteredFragment referralDashboardFragment);
    void inject(@NotNull  ReferralDashboardFreeMakeupFragment referralDashboardFreeMakeupFragment);
    /**
     * The parameter name has no effect. This overload takes a LookbookFragment, and its generated
     * body fills only that type's injectable members.
     */
    void inject(@NotNull LookbookFragment activity);
    void inject(@NotNull LookbookContainerFragment activity);
    void inject(@NotNull  DashboardFragment activity);
    void inject(@NotNull DialogDashboardFragment activity);
    void inject(@NotNull LevelFragment activity);
    void inject(@NotNull NewRewardLevelFragment activity);
    void inject(@NotNull NewRewardPointsFragment activity);
    void inject(@NotNull ParentingLifestageFragment lifestageFragment);
    void inject(@NotNull LifestagePregnantFragment lifestagePregnantFragment);
    void inject(@NotNull LifestageParentFragment lifestageParentFragment);
    void inject(@NotNull V2GlammStudioViewAllActivity v2GlammStudioViewAllActivity);
    void inject(@NotNull GlammCategoryFragment glammCategoryFragment);
    /**
     * A container activity passed here receives only its own and inherited fields. Any fragment it
     * hosts must make its own inject call.
     */
    void inject(@NotNull ContainerActivity containerActivity);
    void inject(@NotNull V2GlammStudioCategoryFragment v2GlammStudioCategoryFragment);
    void inject(@NotNull GlammStudioWebViewActivity v2GlammStudioCategoryFragment);

    void inject(@NotNull KnowledgeBaseFragment knowledgeBaseFragment);

    void inject(@NotNull NewWidgetFragment viewModel);
}
