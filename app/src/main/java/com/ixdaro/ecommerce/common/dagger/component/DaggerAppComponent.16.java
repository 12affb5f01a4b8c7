package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM_Factory;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM_Factory;
import com.ixdaro.ecommerce.base.BaseViewModel;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.LifestagePregnantFragment;
import com.ixdaro.ecommerce.common.BaseDialogFragment;
import com.ixdaro.ecommerce.common.app.App;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment;
import com.ixdaro.ecommerce.common.bounty.BountyPlayFragment;
import com.ixdaro.ecommerce.common.bounty.BountyRepository_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment;
import com.ixdaro.ecommerce.common.bounty.BountyUseCase_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel_Factory;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity;
import com.ixdaro.ecommerce.common.dagger.module.AppModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFacebookAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DatabaseModule;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment;
import com.ixdaro.ecommerce.common.home.LitFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment;
import com.ixdaro.ecommerce.common.splash.SplashActivity;
import com.ixdaro.ecommerce.common.utility.ContainerActivity;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel;
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;
import com.ixdaro.ecommerce.product.offers.OffersFragment;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel_Factory;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment;
import com.ixdaro.ecommerce.product.scan.ScanFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment;
import com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment;
import com.ixdaro.ecommerce.repository.article.ArticleRepository_Factory;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.PageRootFragment;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Generated dependency-injection component: each inject method forwards to its member-injection helper.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Module instance kept so provider factories built from it share one DataModule, either the
     * one passed to the builder or a default.
     */
    private DataModule dataModule;
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<Firebase> firebaseProvider;
    /**
     * Interceptors, clients and Retrofit instances come in parallel first to fourth sets; each
     * client provider is distinct, so swapping one for another changes which network stack a
     * dependent uses.
     */
    private Provider<Interceptor> firstInterceptorProvider;
    private ProductSearchViewModel_Factory productSearchViewModelFactory;
    private ArticleRepository_Factory articleRepositoryFactory;
    private Provider<OkHttpClient> firstOkHttpClientProvider;
    private BlogsSearchRepository_Factory blogsSearchRepositoryFactory;
    private ArticleCategoryListVM_Factory articleCategoryListVMFactory;
    private Provider<Retrofit> firstRetrofitProvider;
    private BlogsSearchViewModel_Factory blogsSearchViewModelFactory;
    private ArticleListVM_Factory articleListVMFactory;
    private Provider<Interceptor> secondInterceptorProvider;
    private LooksSearchRepository_Factory looksSearchRepositoryFactory;
    private BountyRepository_Factory bountyRepositoryFactory;
    private Provider<OkHttpClient> secondOkHttpClientProvider;
    private LooksSearchViewModel_Factory looksSearchViewModelFactory;
    private BountyUseCase_Factory bountyUseCaseFactory;
    private Provider<Retrofit> secondRetrofitProvider;
    private CancelOrderViewModel_Factory cancelOrderViewModelFactory;
    /**
     * Client kept apart from the numbered ones and listed next to the socket provider, which
     * suggests the socket connection gets its own HTTP client rather than sharing a Retrofit
     * stack.
     */
    private Provider<OkHttpClient> socketOkHttpClientProvider;
    private Provider<Interceptor> thirdInterceptorProvider;
    private BundleProductShadeSelectionRepository_Factory bundleProductShadeSelectionRepositoryFactory;
    private Provider<Socket> socketProvider;
    private Provider<OkHttpClient> thirdOkHttpClientProvider;
    private BundleProductShadeSelectionViewModel_Factory bundleProductShadeSelectionViewModelFactory;
    private BountyViewModel_Factory bountyViewModelFactory;
    private Provider<Retrofit> thirdRetrofitProvider;
    private ProductDetailBottomSheetRepository_Factory productDetailBottomSheetRepositoryFactory;
    private BabyOnboardingRepository_Factory babyOnboardingRepositoryFactory;
    private Provider<OkHttpClient> fourthOkHttpClientProvider;
    private ProductDetailBottomSheetViewModel_Factory productDetailBottomSheetViewModelFactory;
    private BabyOnboardingViewModel_Factory babyOnboardingViewModelFactory;
    private Provider<Retrofit> fourthRetrofitProvider;
    private FrequentlyBoughtProductBottomSheetRepository_Factory frequentlyBoughtProductBottomSheetRepositoryFactory;
    private PDPRepository_Factory pdpRepositoryFactory;
    /**
     * Factory built from the DataModule; it depends on that module instance, so it reflects
     * whichever DataModule the builder ended up with.
     */
    private DataModule_ProvideFacebookAnalyticsFactory provideFacebookAnalyticsFactory;
    private FrequentlyBoughtProductBottomSheetViewModel_Factory frequentlyBoughtProductBottomSheetViewModelFactory;
    private PDPViewModel_Factory pdpViewModelFactory;

    /**
     * Each public inject method only delegates to its same-named helper ending in 2, which assigns
     * the target's members. Adding a target to AppComponent needs both the override and the
     * matching helper.
     */
    @Override
    public void injectReviewsFilterActivity(ReviewsFilterActivity activity) {
        injectReviewsFilterActivity2(activity);
    }

    @Override
    public void injectEditSavedCardBottomSheetFragment(EditSavedCardBottomSheetFragment fragment) {
        injectEditSavedCardBottomSheetFragment2(fragment);
    }

    @Override
    public void injectChangeLanguageFragment(ChangeLanguageFragment fragment) {
        injectChangeLanguageFragment2(fragment);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        injectSplashActivity2(activity);
    }

    @Override
    public void injectSkinPreferencesViewModel(SkinPreferencesViewModel model) {
        injectSkinPreferencesViewModel2(model);
    }

    @Override
    public void injectScanResultFragment(ScanResultFragment fragment) {
        injectScanResultFragment2(fragment);
    }

    @Override
    public void injectPhotoslurpViewmodel(PhotoslurpViewmodel viewmodel) {
        injectPhotoslurpViewmodel2(viewmodel);
    }

    @Override
    public void injectSkinPreferenceFragment(SkinPreferenceFragment fragment) {
        injectSkinPreferenceFragment2(fragment);
    }

    @Override
    public void injectRedeemGoodPointsBottomSheet(RedeemGoodPointsBottomSheet sheet) {
        injectRedeemGoodPointsBottomSheet2(sheet);
    }

    @Override
    public void injectOffersFragment(OffersFragment fragment) {
        injectOffersFragment2(fragment);
    }

    @Override
    public void injectPhotoSlurpParentFragment(PhotoSlurpParentFragment fragment) {
        injectPhotoSlurpParentFragment2(fragment);
    }

    @Override
    public void injectBiteSizedContentDescriptionFragment(BiteSizedContentDescriptionFragment fragment) {
        injectBiteSizedContentDescriptionFragment2(fragment);
    }

    @Override
    public void injectNewWidgetFragment(NewWidgetFragment fragment) {
        injectNewWidgetFragment2(fragment);
    }

    @Override
    public void injectProductSearchFragment(ProductSearchFragment fragment) {
        injectProductSearchFragment2(fragment);
    }

    @Override
    public void injectLookBookDetailsActivity(LookBookDetailsActivity activity) {
        injectLookBookDetailsActivity2(activity);
    }

    @Override
    public void injectAllReviewsFragment(AllReviewsFragment fragment) {
        injectAllReviewsFragment2(fragment);
    }

    @Override
    public void injectManagePaymentMethodFragment(ManagePaymentMethodFragment fragment) {
        injectManagePaymentMethodFragment2(fragment);
    }

    @Override
    public void injectImageCarouselActivity(ImageCarouselActivity activity) {
        injectImageCarouselActivity2(activity);
    }

    @Override
    public void injectHamburgerMenuFragment(HamburgerMenuFragment fragment) {
        injectHamburgerMenuFragment2(fragment);
    }

    @Override
    public void injectBountyGiftFragment(BountyGiftFragment fragment) {
        injectBountyGiftFragment2(fragment);
    }

    @Override
    public void injectPendingOrderViewModel(PendingOrderViewModel model) {
        injectPendingOrderViewModel2(model);
    }

    @Override
    public void injectReviewImagesCollectionListViewModel(ReviewImagesCollectionListViewModel model) {
        injectReviewImagesCollectionListViewModel2(model);
    }

    @Override
    public void injectLifestagePregnantFragment(LifestagePregnantFragment fragment) {
        injectLifestagePregnantFragment2(fragment);
    }

    /**
     * Takes the base dialog type, so dialog subclasses passed in receive only the members declared
     * for BaseDialogFragment.
     */
    @Override
    public void injectBaseDialogFragment(BaseDialogFragment fragment) {
        injectBaseDialogFragment2(fragment);
    }

    @Override
    public void injectProductDetailsFragment(ProductDetailsFragment fragment) {
        injectProductDetailsFragment2(fragment);
    }

    @Override
    public void injectBountyPlayFragment(BountyPlayFragment fragment) {
        injectBountyPlayFragment2(fragment);
    }

    @Override
    public void injectPostProductReviewBottomSheet(PostProductReviewBottomSheet sheet) {
        injectPostProductReviewBottomSheet2(sheet);
    }

    @Override
    public void injectBountyRewardFragment(BountyRewardFragment fragment) {
        injectBountyRewardFragment2(fragment);
    }

    @Override
    public void injectContainerActivity(ContainerActivity activity) {
        injectContainerActivity2(activity);
    }

    @Override
    public void injectFocusGroupFragment(FocusGroupFragment fragment) {
        injectFocusGroupFragment2(fragment);
    }

    @Override
    public void injectV2GlammStudioCategoryFragment(V2GlammStudioCategoryFragment fragment) {
        injectV2GlammStudioCategoryFragment2(fragment);
    }

    @Override
    public void injectLitFragment(LitFragment fragment) {
        injectLitFragment2(fragment);
    }

    @Override
    public void injectBlogSearchActivity(BlogSearchActivity activity) {
        injectBlogSearchActivity2(activity);
    }

    @Override
    public void injectOrderConfirmationGameFragment(OrderConfirmationGameFragment fragment) {
        injectOrderConfirmationGameFragment2(fragment);
    }

    @Override
    public void injectScanFragment(ScanFragment fragment) {
        injectScanFragment2(fragment);
    }

    @Override
    public void injectLooksSlider(LooksSlider slider) {
        injectLooksSlider2(slider);
    }

    @Override
    public void injectOrderSummaryFragment(OrderSummaryFragment fragment) {
        injectOrderSummaryFragment2(fragment);
    }

    @Override
    public void injectPTHistoryFragment(PTHistoryFragment fragment) {
        injectPTHistoryFragment2(fragment);
    }

    @Override
    public void injectFrequentlyBoughtProductBottomSheetFragment(FrequentlyBoughtProductBottomSheetFragment fragment) {
        injectFrequentlyBoughtProductBottomSheetFragment2(fragment);
    }

    @Override
    public void injectReviewImagesCollectionListFragment(ReviewImagesCollectionListFragment fragment) {
        injectReviewImagesCollectionListFragment2(fragment);
    }

    @Override
    public void injectPageRootFragment(PageRootFragment fragment) {
        injectPageRootFragment2(fragment);
    }

    /**
     * Base view models receive members here. Subclass instances passed in get only the members
     * declared for BaseViewModel, not those of their own subclass.
     */
    @Override
    public void injectBaseViewModel(BaseViewModel model) {
        injectBaseViewModel2(model);
    }

    @Override
    public void injectSkinAnalyserFragment(SkinAnalyserFragment fragment) {
        injectSkinAnalyserFragment2(fragment);
    }

    @Override
    public void injectBlogWebViewParentFragment(BlogWebViewParentFragment fragment) {
        injectBlogWebViewParentFragment2(fragment);
    }

    @Override
    public void injectCommunityXoHostFragment(CommunityXoHostFragment fragment) {
        injectCommunityXoHostFragment2(fragment);
    }

    /**
     * Injects the application object itself; it is expected to run once, when the application
     * starts, before screens that rely on shared providers ask for injection.
     */
    @Override
    public void injectApp(App app) {
        injectApp2(app);
    }

    @Override
    public void injectChooseLoginMethodFragmentOld(ChooseLoginMethodFragmentOld old) {
        injectChooseLoginMethodFragmentOld2(old);
    }

    @Override
    public void injectPartnershipCouponBottomSheetFragment(PartnershipCouponBottomSheetFragment fragment) {
        injectPartnershipCouponBottomSheetFragment2(fragment);
    }

    @Override
    public void injectReferralDashboardFragment(ReferralDashboardFragment fragment) {
        injectReferralDashboardFragment2(fragment);
    }

    /**
     * Collects the modules before the component is created. AppModule has no default and must be
     * supplied; DataModule and DatabaseModule fall back to fresh instances when not set.
     */
    public static final class Builder {
        private AppModule appModule;

        private DataModule dataModule;

        private DatabaseModule databaseModule;

        private Builder() {
        }

        public Builder setAppModule(AppModule appModule) {
            // Rejects null at the moment of setting, so a null module fails here instead of
            // surfacing later inside build or during injection.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Order matters: the required-module check runs first, so a missing AppModule throws
         * before any default modules are created or the component is constructed.
         */
        public AppComponent build() {
            // AppModule is the only module without a fallback; calling build without setAppModule
            // always throws IllegalStateException naming the module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // A DataModule given through setDataModule is kept; only an unset one is replaced by a
            // new instance here.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // DatabaseModule has no setter in this builder, so after build it is always a freshly
            // created instance.
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // The component takes the builder itself, so every module field must be settled before
            // this call; changes to the builder afterwards are not part of the check above.
            return new DaggerAppComponent(this);
        }

        /**
         * Optional override of the default DataModule. May be called before or after setAppModule;
         * only the last non-null value set before build is used.
         */
        public Builder setDataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
