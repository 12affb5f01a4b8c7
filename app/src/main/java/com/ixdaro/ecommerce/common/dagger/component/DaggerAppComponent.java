package com.ixdaro.ecommerce.common.dagger.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.MyFirebaseMessagingService;
import com.ixdaro.ecommerce.MyFirebaseMessagingService_MembersInjector;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment_MembersInjector;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM;
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListVM_Factory;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment;
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment_MembersInjector;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM;
import com.ixdaro.ecommerce.article.articlelist.ArticleListVM_Factory;
import com.ixdaro.ecommerce.base.BaseViewModel;
import com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel;
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingViewModel_Factory;
import com.ixdaro.ecommerce.bbc.onboarding.LifestageParentFragment;
import com.ixdaro.ecommerce.bbc.onboarding.LifestagePregnantFragment;
import com.ixdaro.ecommerce.bbc.onboarding.ParentingLifestageFragment;
import com.ixdaro.ecommerce.common.BaseActivityCustomer;
import com.ixdaro.ecommerce.common.BaseActivityCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment;
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseDialogFragment;
import com.ixdaro.ecommerce.common.BaseDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer;
import com.ixdaro.ecommerce.common.BaseFragmentCustomer_MembersInjector;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.CreditGlammPoints_Factory;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet;
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel;
import com.ixdaro.ecommerce.common.ShareToAppsViewModel_Factory;
import com.ixdaro.ecommerce.common.address.AddressListPresenter;
import com.ixdaro.ecommerce.common.address.AddressRepository_Factory;
import com.ixdaro.ecommerce.common.address.AddressViewModel;
import com.ixdaro.ecommerce.common.address.AddressViewModel_Factory;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel;
import com.ixdaro.ecommerce.common.address.CrossBorderChargesViewModel_Factory;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment;
import com.ixdaro.ecommerce.common.address.MiddleEastSaveAddressFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueBottomFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment;
import com.ixdaro.ecommerce.common.address.ProductVenueFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment;
import com.ixdaro.ecommerce.common.address.SaveAddressFragment_MembersInjector;
import com.ixdaro.ecommerce.common.address.SaveAddressPresenter;
import com.ixdaro.ecommerce.common.app.App;
import com.ixdaro.ecommerce.common.app.App_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.AuthThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity;
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment;
import com.ixdaro.ecommerce.common.authentication.CreateProfileFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.CreateProfilePresenter;
import com.ixdaro.ecommerce.common.authentication.LoginFragment;
import com.ixdaro.ecommerce.common.authentication.LoginFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment;
import com.ixdaro.ecommerce.common.authentication.RegistrationThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment;
import com.ixdaro.ecommerce.common.authentication.VerifyOtpFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment_MembersInjector;
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetPresenter;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld;
import com.ixdaro.ecommerce.common.authentication.social.ChooseLoginMethodFragmentOld_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyAboutFragment;
import com.ixdaro.ecommerce.common.bounty.BountyActivity;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment;
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyContactSyncFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGPFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment;
import com.ixdaro.ecommerce.common.bounty.BountyGiftFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyHomeFragment;
import com.ixdaro.ecommerce.common.bounty.BountyPlayFragment;
import com.ixdaro.ecommerce.common.bounty.BountyRepository_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment;
import com.ixdaro.ecommerce.common.bounty.BountyRewardFragment_MembersInjector;
import com.ixdaro.ecommerce.common.bounty.BountyUseCase_Factory;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel;
import com.ixdaro.ecommerce.common.bounty.BountyViewModel_Factory;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment;
import com.ixdaro.ecommerce.common.contacts.ContactsFragment_MembersInjector;
import com.ixdaro.ecommerce.common.contacts.ContactsPresenter;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity;
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity_MembersInjector;
import com.ixdaro.ecommerce.common.dagger.module.AppModule;
import com.ixdaro.ecommerce.common.dagger.module.AppModule_GetApplicationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAppLocalDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAppRemoteDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideAuthorizationInterceptorProductConsumerFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchDeepLinkReceiverFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideBranchRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideClientForBranchFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideClientForJuspayFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFacebookAnalyticsFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFirebaseFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideFirebaseInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideGsonFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideGzipInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideHttpCacheFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideImageLoaderGlideFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForBranchFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForRegistrationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideInterceptorForV2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideJuspayRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideLoggingInterceptorFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientForRegistrationFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientForV2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientProductConsumerFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideOkHttpClientSocketFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRegistrationRetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitEcom2Factory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitJavaFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodeFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodeProductFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRetrofitNodePublicFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideRxBusFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideScratchCardRepositoryFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideSocketFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideV2RemoteDataStoreFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvideV2RetrofitFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvidesLiveDataCallAdapterFactoryFactory;
import com.ixdaro.ecommerce.common.dagger.module.DataModule_ProvidesSharedPreferencesFactory;
import com.ixdaro.ecommerce.common.dagger.module.DatabaseModule;
import com.ixdaro.ecommerce.common.dagger.module.DatabaseModule_ProvidesUserDatabaseFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory;
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory_Factory;
import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.data.RxBus;
import com.ixdaro.ecommerce.common.data.local.AppLocalDataStore;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore;
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore_MembersInjector;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity_MembersInjector;
import com.ixdaro.ecommerce.common.drawer.DrawerScreenPresenter;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment;
import com.ixdaro.ecommerce.common.drawer.HamburgerMenuFragment_MembersInjector;
import com.ixdaro.ecommerce.common.drawer.adapters.HamburgerMenuAdapter;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.home.CelebrityFragment;
import com.ixdaro.ecommerce.common.home.CelebrityFragment_MembersInjector;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment;
import com.ixdaro.ecommerce.common.home.FocusGroupFragment_MembersInjector;
import com.ixdaro.ecommerce.common.home.HomeFragment;
import com.ixdaro.ecommerce.common.home.HomeFragment_MembersInjector;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment;
import com.ixdaro.ecommerce.common.home.IxdaRoFragment_MembersInjector;
import com.ixdaro.ecommerce.common.home.LitFragment;
import com.ixdaro.ecommerce.common.home.LitFragment_MembersInjector;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment_MembersInjector;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodRepository_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardRepository_MembersInjector;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.EditSavedCardBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment_MembersInjector;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel;
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodViewModel_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareRepository;
import com.ixdaro.ecommerce.common.share.BaseShareRepository_Factory;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel;
import com.ixdaro.ecommerce.common.share.BaseShareViewModel_Factory;
import com.ixdaro.ecommerce.common.splash.SplashActivity;
import com.ixdaro.ecommerce.common.splash.SplashActivity_MembersInjector;
import com.ixdaro.ecommerce.common.splash.SplashScreenPresenter;
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment;
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment_MembersInjector;
import com.ixdaro.ecommerce.common.utility.ContainerActivity;
import com.ixdaro.ecommerce.common.utility.ContainerViewModel;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig_Factory;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment;
import com.ixdaro.ecommerce.contest.ContestLandingPageFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment;
import com.ixdaro.ecommerce.contest.ContestLeaderboardFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment;
import com.ixdaro.ecommerce.contest.ContestRewardsFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment;
import com.ixdaro.ecommerce.contest.ContestThankYouFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment;
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.ContestantListingFragment;
import com.ixdaro.ecommerce.contest.ContestantListingFragment_MembersInjector;
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel;
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel_Factory;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel;
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel_Factory;
import com.ixdaro.ecommerce.country.ChangeCountryFragment;
import com.ixdaro.ecommerce.country.ChangeCountryFragment_MembersInjector;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment;
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment_MembersInjector;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository;
import com.ixdaro.ecommerce.country.respository.ChangeCountryRepository_Factory;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel;
import com.ixdaro.ecommerce.country.viewmodel.ChangeCountryViewModel_Factory;
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase;
import com.ixdaro.ecommerce.domain.GetCartUseCase;
import com.ixdaro.ecommerce.domain.GetCartUseCase_Factory;
import com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment;
import com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository_Factory;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel;
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel_Factory;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment;
import com.ixdaro.ecommerce.language.ChangeLanguageFragment_MembersInjector;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment;
import com.ixdaro.ecommerce.language.ChangeSelectedLanguageFragment_MembersInjector;
import com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository_Factory;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel;
import com.ixdaro.ecommerce.language.viewmodel.ChangeLanguageViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment;
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment_MembersInjector;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel;
import com.ixdaro.ecommerce.newwidget.NewWidgetViewModel_Factory;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet;
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDetailFragment_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpListFragment_MembersInjector;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel;
import com.ixdaro.ecommerce.photoslurp.PhotoslurpViewmodel_MembersInjector;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment_MembersInjector;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel_Factory;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel;
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionViewModel_Factory;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchActivity;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel;
import com.ixdaro.ecommerce.product.blogsearch.BlogSearchViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationFragment_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationRepository_MembersInjector;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel;
import com.ixdaro.ecommerce.product.booking.OrderConfirmationViewModel_Factory;
import com.ixdaro.ecommerce.product.booking.adapter.GamificationContestAdapter;
import com.ixdaro.ecommerce.product.branch.BranchAnalytics;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment;
import com.ixdaro.ecommerce.product.cart.OutOfStockFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartAdapter;
import com.ixdaro.ecommerce.product.cart2.CartFragment;
import com.ixdaro.ecommerce.product.cart2.CartFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartUpsellAdapter;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment;
import com.ixdaro.ecommerce.product.cart2.CartUpsellBottomFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.CartViewModel;
import com.ixdaro.ecommerce.product.cart2.CartViewModel_Factory;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment;
import com.ixdaro.ecommerce.product.cart2.PromoCodeFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.PromoCodePresenter;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet;
import com.ixdaro.ecommerce.product.cart2.RedeemGoodPointsBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment;
import com.ixdaro.ecommerce.product.cart2.RemoveProductBottomsheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo;
import com.ixdaro.ecommerce.product.cart2.repository.PromoCodeRepo_Factory;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel;
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel_Factory;
import com.ixdaro.ecommerce.product.category.AnalyticsStateViewModel;
import com.ixdaro.ecommerce.product.category.AnalyticsStateViewModel_Factory;
import com.ixdaro.ecommerce.product.category.ProductCategoryChildPresenter;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment;
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoriesViewModel_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.categories.FilterCategoryRepository_Factory;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment;
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity;
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.CheckoutPresenter;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel;
import com.ixdaro.ecommerce.product.checkout.CredIntentViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel;
import com.ixdaro.ecommerce.product.checkout.PendingOrderViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutRepository_Factory;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel;
import com.ixdaro.ecommerce.product.checkout.VerticalCheckoutViewModel_Factory;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment;
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.collection.repository.CollectionDetailsRepository_Factory;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel;
import com.ixdaro.ecommerce.product.collection.viewmodel.CollectionDetailsViewModel_Factory;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment;
import com.ixdaro.ecommerce.product.gamification.ClaimConfirmationBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment_MembersInjector;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingRepository_Factory;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel;
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment;
import com.ixdaro.ecommerce.product.glammstudio.BlogViewPagerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel;
import com.ixdaro.ecommerce.product.glammstudio.GlammSingleCategoryViewModel_Factory;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioAdapter;
import com.ixdaro.ecommerce.product.glammstudio.GlammStudioWebViewActivity;
import com.ixdaro.ecommerce.product.glammstudio.V2BlogCategoryPresenter;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity_MembersInjector;
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllPresenter;
import com.ixdaro.ecommerce.product.lookbook.LookBookCategoryChildPresenter;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookContainerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment;
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment;
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.AccountFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DialogDashboardFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.LevelFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewMyNetworkFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardLevelFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment;
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.NewRewardPointsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment;
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferenceFragment_MembersInjector;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel;
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.offers.OffersFragment;
import com.ixdaro.ecommerce.product.offers.OffersFragment_MembersInjector;
import com.ixdaro.ecommerce.product.offers.OffersRepository_Factory;
import com.ixdaro.ecommerce.product.offers.OffersViewModel;
import com.ixdaro.ecommerce.product.offers.OffersViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment;
import com.ixdaro.ecommerce.product.orders.ExchangeProductFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel;
import com.ixdaro.ecommerce.product.orders.ExchangeProductViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository;
import com.ixdaro.ecommerce.product.orders.OrderListingRepository_Factory;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment;
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.OrderTrackingFragment;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel;
import com.ixdaro.ecommerce.product.orders.OrderTrackingViewModel_Factory;
import com.ixdaro.ecommerce.product.orders.OrdersFragment;
import com.ixdaro.ecommerce.product.orders.OrdersFragment_MembersInjector;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel;
import com.ixdaro.ecommerce.product.orders.cancelorder.CancelOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.BestPriceFragment;
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter_Factory;
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsPresenter_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel;
import com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection.BundleProductShadeSelectionViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.partnershipcouponcode.PartnershipCouponBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel;
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel;
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.AllReviewsFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.PostProductReviewPresenter;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsAdapter;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ProductReviewsParentFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImageDetailsActivity_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewImagesCollectionListFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterActivity;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment;
import com.ixdaro.ecommerce.product.productdetails.reviews.ReviewsFilterFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.reviews.WriteReviewBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.AllReviewsViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewsFilterViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel;
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeFamilyFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionParentViewModel_Factory;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.ShadeSelectionRepository_Factory;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment;
import com.ixdaro.ecommerce.product.productdetails.subcategory.ProductListingOfSubCategoryFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductPresenter;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftPresenter;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSliderPresenter;
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductPresenter;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider;
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider_MembersInjector;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase_Factory;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel;
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel_Factory;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment;
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel_Factory;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment_MembersInjector;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment;
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment_MembersInjector;
import com.ixdaro.ecommerce.product.scan.ScanFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment;
import com.ixdaro.ecommerce.product.scan.ScanResultFragment_MembersInjector;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment;
import com.ixdaro.ecommerce.product.search.BlogsSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment;
import com.ixdaro.ecommerce.product.search.LooksSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment;
import com.ixdaro.ecommerce.product.search.ProductSearchFragment_MembersInjector;
import com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.repository.ProductSearchRepository_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel;
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel_Factory;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment;
import com.ixdaro.ecommerce.product.shadepicker.ShadePickerFragment_MembersInjector;
import com.ixdaro.ecommerce.product.share.ShareFragment;
import com.ixdaro.ecommerce.product.share.ShareShareFragment;
import com.ixdaro.ecommerce.product.share.ShareShareFragment_MembersInjector;
import com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel;
import com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel;
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment_MembersInjector;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment;
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment_MembersInjector;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel;
import com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteViewModel_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository_Factory;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel;
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingViewModel_Factory;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor;
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor_MembersInjector;
import com.ixdaro.ecommerce.repository.DailyTipRepository_Factory;
import com.ixdaro.ecommerce.repository.article.ArticleRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentDescriptionRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository_Factory;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository;
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository_Factory;
import com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository_Factory;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity;
import com.ixdaro.ecommerce.scratchcard.ScratchCardActivity_MembersInjector;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment;
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment_MembersInjector;
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel;
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel_Factory;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.CamSkinAnalyserFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResultFragment_MembersInjector;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel;
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserViewModel_Factory;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity;
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity_MembersInjector;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment_MembersInjector;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository_Factory;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel;
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel_Factory;
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment;
import com.ixdaro.ecommerce.social.profile.CommunityWishlistFragment_MembersInjector;
import com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo_Factory;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel;
import com.ixdaro.ecommerce.social.profile.viewmodel.CommunityWishlistViewModel_Factory;
import com.ixdaro.ecommerce.support.SupportFragment;
import com.ixdaro.ecommerce.support.SupportFragment_MembersInjector;
import com.ixdaro.ecommerce.support.repository.SupportRepository_Factory;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel;
import com.ixdaro.ecommerce.support.viewmodel.SupportViewModel_Factory;
import com.ixdaro.ecommerce.userdb.UserDatabase;
import com.ixdaro.ecommerce.virtualmakeup.FullScreenActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.FilterPageFragment_MembersInjector;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity_MembersInjector;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamViewModel_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductRepository_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupProductUseCase_Factory;
import com.ixdaro.ecommerce.virtualmakeup.renvivel.PageRootFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment;
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment_MembersInjector;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository;
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository_MembersInjector;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioFragment_MembersInjector;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment;
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment_MembersInjector;
import com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository_Factory;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel;
import com.ixdaro.ecommerce.xostudio.viewmodel.XoStudioViewModel_Factory;
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment_MembersInjector;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel;
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger component that satisfies members injection for the listed activities, fragments, view
 * models and the data store. Each injectX method writes into an instance the framework or caller
 * already created; nothing here constructs the target, so constructor work in the target runs
 * before any of these fields are set.
 */

/**
 * Component that wires the app's shared services into screens, view models and helpers. Each field
 * is a Provider, and the inject methods call get() on it every time a target is injected. Whether
 * get() hands back one shared object or a fresh one is up to the Provider behind the field, not to
 * this class.
 */

/**
 * Builds the object graph for the app: each Provider field hands out one dependency, and each
 * inject method fills the annotated members of an existing instance that the framework, not this
 * class, constructed. Every field must be set before any inject or get method runs, or the first
 * provider call throws a NullPointerException.
 */

/**
 * Component that fills in the dependencies of screens, bottom sheets and view models and builds
 * presenters for them. Every Provider field must be set before any method here runs. Each method
 * reads its providers at call time, so a field still null throws NullPointerException on first
 * use.
 */

/**
 * Object graph for the app component: every injected type is wired here from the Provider fields
 * and the helper factory methods below. A Provider field hands out whatever scope its binding has,
 * so a fresh instance or a shared one depends on that binding, not on this class.
 */

/**
 * Component that builds and wires app objects. Each Provider field yields the dependency for one
 * type, and every inject method pulls fresh values from those providers at call time, so the
 * providers must be assigned before any inject or create method runs.
 */

/**
 * Wires the app's dependencies into activities, fragments, presenters and view models. Each field
 * is a Provider, and every inject or create method calls get() at the moment of injection. Whether
 * two get() calls return the same object depends on how each provider is bound.
 */

/**
 * Component that fills the dependency fields of fragments and view models. Each inject method
 * works on an object that already exists, so the values it sets are not available inside that
 * object's constructor, only after the method returns.
 */

/**
 * Builds and injects the app's objects. Each held Provider is read with get() at injection time,
 * so whether two screens share one instance depends on how that Provider was built, not on these
 * methods. Values from the no-argument helpers such as getBranchAnalytics(), appRepository(),
 * getCartUseCase() and facebookAnalytics() are fetched afresh on every call.
 */

/**
 * Root application component. Each field holds either a scoped provider wrapped by DoubleCheck,
 * which creates its value once per component on first get() and then returns that same instance,
 * or a plain generated factory, which builds a new instance on every get(). Switching a field
 * between the two changes whether callers share state.
 */

/**
 * Holds one Provider per shared dependency, and each inject method below draws from the same set,
 * so a type added to BaseFragmentCustomer's injected fields needs a Provider here and a call in
 * all three methods.
 */

/**
 * Dagger component that wires the app's object graph. Every provider passed to
 * DoubleCheck.provider is memoized, so it yields one shared instance per component. A bare
 * *_Factory builds a new instance on each get(). Fields are read at the moment each create(...)
 * call runs, so a field must be assigned before any line that passes it on.
 */

/**
 * Dagger-style application component: each Provider field supplies one dependency, and each public
 * inject method hands a screen, service or store to a private helper that sets its fields. Every
 * field here must be assigned before any inject method runs, since the helpers call get() on them
 * directly.
 */

/**
 * Dagger implementation of AppComponent. Each inject method hands the given object to a private
 * helper that fills its injected members from the providers and factories held here. Objects the
 * Android framework creates (activities, fragments, bottom sheets) cannot receive constructor
 * injection, so they get their members this way once they exist. Callers must invoke the matching
 * inject method before reading any injected field on that object.
 */

// Generated dependency-injection component: each inject method forwards to its member-injection helper.

/**
 * Holds every binding as a field, so one component instance owns the whole object graph. All
 * fields are non-final because they are assigned in the two initialize methods rather than in
 * field declarations. Any field read before its initialize method has run is still null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<V2RemoteDataStore> provideV2RemoteDataStoreProvider;

  private Provider<ScratchCardRepository> provideScratchCardRepositoryProvider;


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

  /**
   * Supplies the Application that the Facebook analytics factory needs. It is read on every call,
   * not cached here.
   */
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

  /**
   * Client from ProvideClientForJuspayFactory. It takes only the logging interceptor and the
   * application, so it shares no cache or header interceptors with the other clients.
   */
  private Provider<OkHttpClient> fourthOkHttpClientProvider;

  private BundleProductShadeSelectionViewModel_Factory bundleProductShadeSelectionViewModelProvider;

  private BountyViewModel_Factory bountyViewModelProvider;

  private Provider<Retrofit> fourthRetrofitProvider;

  private ProductDetailBottomSheetRepository_Factory productDetailBottomSheetRepositoryProvider;

  private BabyOnboardingRepository_Factory babyOnboardingRepositoryProvider;

  /**
   * Passed only to CheckoutPresenter here. The OkHttpClient it yields is whatever the binding
   * behind this provider supplies. Other clients in the graph are not interchangeable with it
   * unless their bindings match.
   */
  private Provider<OkHttpClient> fifthOkHttpClientProvider;

  private ProductDetailBottomSheetViewModel_Factory productDetailBottomSheetViewModelProvider;

  private BabyOnboardingViewModel_Factory babyOnboardingViewModelProvider;

  private Provider<Retrofit> fifthRetrofitProvider;

  private FrequentlyBoughtProductBottomSheetRepository_Factory frequentlyBoughtProductBottomSheetRepositoryProvider;

  private PDPRepository_Factory pdpRepositoryProvider;

  private DataModule_ProvideFacebookAnalyticsFactory provideFacebookAnalyticsProvider;

  private FrequentlyBoughtProductBottomSheetViewModel_Factory frequentlyBoughtProductBottomSheetViewModelProvider;

  private PDPViewModel_Factory pdpViewModelProvider;

  /**
   * Every field below is a Provider, so each call to get() may return a shared instance or a fresh
   * one depending on how the binding is scoped. Two injections in one method can therefore receive
   * different objects if the binding is unscoped.
   */
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The field names vary in style, with some ending in "Provider" and some not. Callers below use
   * them as they stand, so renaming one means renaming every get() call that reads it.
   */
  private Provider<AppLocalDataStore> appLocalDataStore;

  /**
   * The several Retrofit providers are told apart only by field name, not by type. Swapping two of
   * them in an injection compiles cleanly but points a consumer at the wrong client.
   */
  private Provider<Retrofit> primaryRetrofit;

  private Provider<Retrofit> retrofitJavaTokenProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<Retrofit> retrofitEcom2AuthenticatorProvider;

  /**
   * A fourth Retrofit instance with no paired interceptor or client field of its own; its client
   * comes from whatever its provider wires in.
   */
  private Provider<Retrofit> quaternaryRetrofit;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferencesManager> getAppSharedPreferenceProvider;

  /**
   * Every customer base class reads this provider through its injectFirebase call.
   */
  private Provider<Firebase> firebase2;

  private Provider<Retrofit> nodePublicRetrofitProvider;

  /**
   * One Gson instance for the component. Every Retrofit converter and the many view models that
   * take gson share it, so any type adapters registered in the module apply everywhere.
   */
  private Provider<Gson> gson;

  private Provider<AppRemoteDataStore> appRemoteDataStore;

    /**
     * Each Provider field is read through get() at injection time, not at construction of this
     * component. Whether two calls return the same instance depends on how that binding is scoped,
     * not on anything in this class.
     */
    private Provider<V2RemoteDataStore> v2RemoteDataStore;

  private Provider<SharedPreferencesManager> sharedPreferencesManager;

  private Provider<BaseShareRepository> baseShareRepository;

  private Provider<RxBus> rxBus;

  private Provider<ImageLoaderGlide> imageLoaderGlide;

  private Provider<Firebase> firebase;

  private Provider<BranchDeepLinkReceiver> branchDeepLinkReceiver;

  private Provider<CreditGlammPoints> creditGlammPoints;

    private Provider<AppLocalDataStore> appLocalDataStoreProvider;
    private Provider<CreditGlammPoints> provideCreditPointsProvider;

  private Provider<UserDatabase> userDatabase;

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

  /**
   * OkHttp client behind the main Retrofit instance. It is the only client that uses
   * firstInterceptorProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Retrofit is built from the shared client together with the Gson and LiveData call-adapter
   * providers above it. Changing any of those providers changes how every remote service parses
   * responses and adapts its calls.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<Interceptor> authorizationInterceptorProvider;

  /**
   * Client behind nodePublicRetrofitProvider. It reuses the shared cache, logging, Firebase and
   * gzip interceptors but uses authorizationInterceptorProvider instead of
   * firstInterceptorProvider.
   */
  private Provider<OkHttpClient> nodePublicOkHttpClientProvider;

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

  private GamificationTrackingRepository_Factory gamificationTrackingRepositoryFactory;

  private DataModule_ProvideFacebookAnalyticsFactory facebookAnalyticsFactory;

  private OffersRepository_Factory offersRepositoryFactory;

  private OffersViewModel_Factory offersViewModelFactory;

  private BiteSizedContentDescriptionRepository_Factory biteSizedContentDescriptionRepositoryFactory;

  private BiteSizedContentDescriptionViewModel_Factory biteSizedContentDescriptionViewModelFactory;

  private Provider<BiteSizedContentTagRepository> biteSizedContentTagRepositoryProvider;

  private BiteSizedContentTagViewModel_Factory biteSizedContentTagViewModelFactory;

  private Provider<BiteSizedContentTagListRepository> biteSizedContentTagListRepositoryProvider;

  private BiteSizedContentTagListViewModel_Factory biteSizedContentTagListViewModelFactory;

  private BaseShareViewModel_Factory baseShareViewModelFactory;

  private AddV2ProductToCartUsecase_Factory addV2ProductToCartUsecaseFactory;

  private PersonalizedPageRepository_Factory personalizedPageRepositoryFactory;

  private ContestantListRepository_Factory contestantListRepositoryFactory;

  private DailyTipRepository_Factory dailyTipRepositoryFactory;

  private NewWidgetViewModel_Factory newWidgetViewModelFactory;

  private CommunityXoRepository_Factory communityXoRepositoryFactory;

  private CommunityXoViewModel_Factory communityXoViewModelFactory;

  private Provider<OrderListingRepository> orderListingRepositoryProvider;

  /**
   * Branch analytics comes from DataModule, so it shares that module instance.
   * BranchDeepLinkReceiver below is a separate provided object.
   */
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

  /**
   * Three interceptor, client and retrofit chains sit side by side (node, product consumer, node
   * product). Each Retrofit is built over its own client, so changing one chain's interceptor
   * leaves the other backends untouched.
   */
  private Provider<Interceptor> authorizationInterceptorNode;

  private Provider<OkHttpClient> okHttpClientNode;

  private BountyViewModel_Factory bountyViewModelFactory;

  private ContestantListingViewModel_Factory contestantListingViewModelFactory;

  private PDPViewModel_Factory pdpViewModelFactory;

  private ArticleRepository_Factory articleRepositoryFactory;

  private ArticleCategoryListVM_Factory articleCategoryListVMFactory;

  private FrequentlyBoughtProductBottomSheetViewModel_Factory frequentlyBoughtProductBottomSheetViewModelFactory;

  private SkinAnalyserViewModel_Factory skinAnalyserViewModelFactory;

  private CrossBorderChargesViewModel_Factory crossBorderChargesViewModelFactory;

  private PartnershipCouponBottomSheetViewModel_Factory partnershipCouponViewModelFactory;

  private Provider<ContainerViewModel> containerViewModelFactory;

  private ArticleListVM_Factory articleListVMFactory;

  private ContestLandingViewModel_Factory contestLandingViewModelFactory;

  private PTRouteRepository_Factory ptRouteRepositoryFactory;

  private PTRouteViewModel_Factory ptRouteViewModelFactory;

  private PTSettingRepository_Factory ptSettingRepositoryFactory;

  private PTSettingViewModel_Factory ptSettingViewModelFactory;

  private PTDashboardViewModel_Factory ptDashboardViewModelFactory;

  /**
   * Factory fields are stored with their concrete factory types rather than as Provider. Each
   * repository factory precedes the view-model factory of the same feature, and the view model
   * takes its repository through that factory.
   */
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

  private AddressViewModel_Factory addressViewModelFactory;

  private PartnershipCouponBottomSheetRepository_Factory partnershipCouponRepositoryFactory;

  private BountyRepository_Factory bountyRepositoryFactory;

  private BountyUseCase_Factory bountyUseCaseFactory;

  private Provider<Interceptor> authorizationInterceptorNodeProduct;

  private Provider<OkHttpClient> okHttpClientNodeProduct;

  private Provider<Retrofit> retrofitEcom2;

  private BabyOnboardingRepository_Factory babyOnboardingRepositoryFactory;

  private BabyOnboardingViewModel_Factory babyOnboardingViewModelFactory;

  /**
   * Keyed by ViewModel class: viewModelFactory is built over this map, so a ViewModel reaches
   * screens only if its class has an entry here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModel;

    private Provider<OkHttpClient> firstOkHttpClientProvider;
    private Provider<Retrofit> firstRetrofitProvider;
    /**
     * Factory built from the DataModule; it depends on that module instance, so it reflects
     * whichever DataModule the builder ended up with.
     */
    private DataModule_ProvideFacebookAnalyticsFactory provideFacebookAnalyticsFactory;

  // Provider setup is split across two methods.
  private DaggerAppComponent(Builder builder) {
    // This must run first: later providers are built on fields assigned here, and a null provider
    // would only fail later, on the first get().
    initialize(builder);
    // Keep this second. Moving a provider between the two methods is only safe if everything it
    // depends on is already assigned by the time it is built.
    initializeViewModels(builder);
  }

  /**
   * The instance passed in is changed in place and returned. Callers may drop the result, since it
   * is the same object they passed.
   */
  @CanIgnoreReturnValue
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    // Each base dependency is set through its setter after the fragment already exists. None of
    // them is there while the constructor runs, only once this method has returned.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    // The factory is fetched through its provider on every injection. Whether two fragments share
    // one factory depends on how that provider is scoped.
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics is obtained by a method call rather than from a stored provider field,
    // unlike its neighbours.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // The last base setter. This set of seven must match the set in the method below, so that
    // every BaseFragmentCustomer subclass gets the same fields.
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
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
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // These are fragment-specific fields set after the shared ones. The repository comes from a
    // helper method and not from a stored provider, so it is obtained fresh through that call on
    // each injection.
    CommunityXoHostFragment_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
    // The image loader is the last dependency set. The fragment should not use it before injection
    // has finished.
    CommunityXoHostFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Fragments built on the interactor base get the seven customer-base fields first, then four
   * interactor-level fields. Base-class members come before subclass members, so a subclass setter
   * may rely on the base fields already being set.
   */
  @CanIgnoreReturnValue
  private IxdaRoXoWallFragment injectIxdaRoXoWallFragment(IxdaRoXoWallFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // getBranchAnalytics() and facebookAnalytics() are plain method calls rather than Provider
    // fields. Whatever they return is decided by their own bodies, so each injection may get a new
    // object.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // These four interactor fields match the ones injected into NewWidgetFragment. Keep the two
    // lists in step if the interactor base gains a member.
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Customer-base fields come first, then the one member this fragment declares.
   */
  @CanIgnoreReturnValue
  private RegistrationThankYouFragment injectRegistrationThankYouFragment(
      RegistrationThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    RegistrationThankYouFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * This method has the same shape as RegistrationThankYouFragment: the customer base plus an
   * image loader declared on this subclass.
   */
  @CanIgnoreReturnValue
  private AllReviewsFragment injectAllReviewsFragment(AllReviewsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    AllReviewsFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter comes from getContactsPresenter() on every injection, not from a stored
   * provider.
   */
  @CanIgnoreReturnValue
  private ContactsFragment injectContactsFragment(ContactsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContactsFragment_MembersInjector.injectMPresenter(instance, getContactsPresenter());
    return instance;
  }

  /**
   * This fragment adds only the V2 remote data store after the customer-base fields. The same
   * pattern repeats for the reward level and reward points fragments.
   */
  @CanIgnoreReturnValue
  private NewMyNetworkFragment injectNewMyNetworkFragment(NewMyNetworkFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    NewMyNetworkFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Bottom-sheet fragments use their own base injector, which sets five fields. It sets no RxBus
   * and no remote config, and includes Facebook analytics, which the customer fragment base does
   * not. Credit points and the image loader are set through the subclass injector here, not the
   * base.
   */
  @CanIgnoreReturnValue
  private RemoveProductBottomsheetFragment injectRemoveProductBottomsheetFragment(
      RemoveProductBottomsheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    RemoveProductBottomsheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    RemoveProductBottomsheetFragment_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  /**
   * View models only take Gson from the base, then the remote store. They never receive the shared
   * preferences or Firebase members.
   */
  @CanIgnoreReturnValue
  private AllReviewsViewModel injectAllReviewsViewModel(AllReviewsViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    AllReviewsViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The activity base sets nine members, including a cart use case that getCartUseCase() supplies
   * fresh on each call. ReviewsFilterActivity repeats this exact list.
   */
  @CanIgnoreReturnValue
  private ContainerActivity injectContainerActivity(ContainerActivity instance) {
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

  @CanIgnoreReturnValue
  private NewRewardLevelFragment injectNewRewardLevelFragment(NewRewardLevelFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    NewRewardLevelFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * This activity takes only the image loader. It has no customer-base fields, so any base-class
   * member it may declare stays unset by this component.
   */
  @CanIgnoreReturnValue
  private ReviewImageDetailsActivity injectReviewImageDetailsActivity(
      ReviewImageDetailsActivity instance) {
    ReviewImageDetailsActivity_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * This is the application-level injection. Only these five fields are set on App, so anything
   * else App uses at startup must be obtained in another way.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    App_MembersInjector.injectGson(instance, gson.get());
    App_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    App_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    App_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    App_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The contest landing and rewards fragments declare their own image loader, deep-link receiver
   * and Gson rather than inheriting them from the interactor base.
   */
  @CanIgnoreReturnValue
  private ContestLandingPageFragment injectContestLandingPageFragment(
      ContestLandingPageFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestLandingPageFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ContestLandingPageFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    ContestLandingPageFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private NewRewardPointsFragment injectNewRewardPointsFragment(NewRewardPointsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    NewRewardPointsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReviewImagesCollectionListFragment injectReviewImagesCollectionListFragment(
      ReviewImagesCollectionListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReviewImagesCollectionListFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The remote data store gets five Retrofit-related clients, then local storage and preferences.
   * The retrofit field names decide which client is used for which calls, so mixing up the
   * providers changes which backend a request reaches.
   */
  @CanIgnoreReturnValue
  private AppRemoteDataStore injectAppRemoteDataStore(AppRemoteDataStore instance) {
    AppRemoteDataStore_MembersInjector.injectRetrofitConsumer(instance, primaryRetrofit.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitProductConsumer(instance, retrofitJava.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitServicesPublic(instance, retrofitEcom2.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitConsumerPublic(instance, nodePublicRetrofitProvider.get());
    AppRemoteDataStore_MembersInjector.injectRetrofitProductPublic(instance, quaternaryRetrofit.get());
    AppRemoteDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStore.get());
    AppRemoteDataStore_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ContestLeaderboardFragment injectContestLeaderboardFragment(
      ContestLeaderboardFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestLeaderboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * NewWidgetFragment sits on the interactor base and sets FirebaseRemoteConfig twice. It is set
   * once by the customer base and again through its own injector, from the same provider.
   */
  @CanIgnoreReturnValue
  private NewWidgetFragment injectNewWidgetFragment(NewWidgetFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    NewWidgetFragment_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    // This second remote-config write lands after the base write. If the binding is unscoped, the
    // subclass field and the base field may hold different instances.
    NewWidgetFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * This method has the same shape as AllReviewsViewModel.
   */
  @CanIgnoreReturnValue
  private ReviewImagesCollectionListViewModel injectReviewImagesCollectionListViewModel(
      ReviewImagesCollectionListViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    ReviewImagesCollectionListViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ArticleCategoryListFragment injectArticleCategoryListFragment(
      ArticleCategoryListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ArticleCategoryListFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ContestRewardsFragment injectContestRewardsFragment(ContestRewardsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestRewardsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ContestRewardsFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    ContestRewardsFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Dialog fragments get only three base fields. There are no analytics, RxBus or subclass
   * members.
   */
  @CanIgnoreReturnValue
  private NotifyMeDialogFragment injectNotifyMeDialogFragment(NotifyMeDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * This method mirrors ContainerActivity, with the same nine activity-base members in the same
   * order.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterActivity injectReviewsFilterActivity(ReviewsFilterActivity instance) {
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
   * Entry point for building the component. The Providers above have no assignment in this class,
   * so they are expected to be filled in before any inject method runs. If one is still null, the
   * first get() on it throws a NullPointerException partway through injection, leaving the target
   * half-filled.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the shared fragment dependencies first and then the list-specific image loader. The
   * fragment is changed in place, and the returned reference is the same instance, so callers may
   * drop it.
   */
  @CanIgnoreReturnValue
  private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
    // The seven BaseFragmentCustomer calls recur in the same order in every fragment injector here
    // except the bottom sheet. If a field is added to the base fragment, each of these blocks
    // needs the new call as well, or that fragment is left with the field unset.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics comes from a factory method rather than a Provider field. Whatever that
    // method does is repeated for every fragment injected.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ArticleListFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Like the article list, but also hands over the Branch deep link receiver the thank-you screen
   * uses.
   */
  @CanIgnoreReturnValue
  private ContestThankYouFragment injectContestThankYouFragment(ContestThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestThankYouFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ContestThankYouFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * Offers gets the remote config through the base fragment step and again through its own
   * injector. Both calls pass firebaseRemoteConfig.get(), so the two fields may refer to different
   * objects if that Provider does not return a shared one.
   */
  @CanIgnoreReturnValue
  private OffersFragment injectOffersFragment(OffersFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OffersFragment_MembersInjector.injectMImageLoader(instance, imageLoaderGlide.get());
    OffersFragment_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    OffersFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * The view model here is built directly and injected as a field, not obtained through the
   * ViewModelFactory that is also injected. The two paths can produce separate view model objects.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterFragment injectReviewsFilterFragment(ReviewsFilterFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // createReviewsFilterViewModel is called once per fragment injection, so each fragment
    // receives its own filter view model instance.
    ReviewsFilterFragment_MembersInjector.injectViewModel(instance, createReviewsFilterViewModel());
    return instance;
  }

  /**
   * Auth thank-you screen also needs Gson, in addition to the image loader.
   */
  @CanIgnoreReturnValue
  private AuthThankYouFragment injectAuthThankYouFragment(AuthThankYouFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    AuthThankYouFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    AuthThankYouFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Same shape as the contestant listing injector: the base fragment fields plus the image loader.
   */
  @CanIgnoreReturnValue
  private ContestantDetailsFragment injectContestantDetailsFragment(
      ContestantDetailsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestantDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The order confirmation screen takes the widest set of extra dependencies among the fragments
   * here. Cart use case, cart adapter, contest adapter and Facebook analytics each come from a
   * factory method, so every injection builds or fetches them anew.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationFragment injectOrderConfirmationFragment(
      OrderConfirmationFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderConfirmationFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    OrderConfirmationFragment_MembersInjector.injectGson(instance, gson.get());
    OrderConfirmationFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    OrderConfirmationFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    // This cart use case is a separate call from the one used inside other injected objects.
    // Nothing here makes the confirmation screen and, say, the activity share one use case.
    OrderConfirmationFragment_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    OrderConfirmationFragment_MembersInjector.injectMAdapter(instance, getCartAdapter());
    OrderConfirmationFragment_MembersInjector.injectGamificationContestAdapter(instance, gamificationContestAdapter());
    return instance;
  }

  /**
   * View models built through members injection only get Gson from the base view model injector.
   * Any other dependency has to be passed through their constructor or a later injector call.
   */
  @CanIgnoreReturnValue
  private ReviewsFilterViewModel injectReviewsFilterViewModel(ReviewsFilterViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Builds a new use case on every call. It shares only what the two Providers return.
   */
  private AddProductToCartUseCase addProductToCartUseCase() {
    return new AddProductToCartUseCase(appRemoteDataStore.get(), sharedPreferencesManager.get());
  }

  /**
   * Activity injection follows the BaseActivityCustomer order, which differs from the fragment
   * order. There is no branch analytics step here, and the image loader, cart use case, V2 store
   * and Gson are set at the base level.
   */
  @CanIgnoreReturnValue
  private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    AuthenticationActivity_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    AuthenticationActivity_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
    // The activity gets CreditGlammPoints through its own injector, because the base activity
    // injector shown here has no such step.
    AuthenticationActivity_MembersInjector.injectCreditGlammPoint(instance, creditGlammPoints.get());
    return instance;
  }

  /**
   * Plain listing screen: the base fragment fields plus the image loader.
   */
  @CanIgnoreReturnValue
  private ContestantListingFragment injectContestantListingFragment(
      ContestantListingFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ContestantListingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * imageLoaderGlide.get() is passed twice, once as imageLoaderGlide and once as imageLoader.
   * These are two separate get() calls, so both fields hold the same object only if that Provider
   * returns a shared instance.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationGameFragment injectOrderConfirmationGameFragment(
      OrderConfirmationGameFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderConfirmationGameFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    OrderConfirmationGameFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    OrderConfirmationGameFragment_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    OrderConfirmationGameFragment_MembersInjector.injectGamificationContestAdapter(instance, gamificationContestAdapter());
    OrderConfirmationGameFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    // This is the only place the share repository Provider is read.
    OrderConfirmationGameFragment_MembersInjector.injectBaseShareRepository(instance, baseShareRepository.get());
    OrderConfirmationGameFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter and the repository are both built fresh for this fragment. appRepository()
   * creates a new AppRepository on every call.
   */
  @CanIgnoreReturnValue
  private SaveAddressFragment injectSaveAddressFragment2(SaveAddressFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    SaveAddressFragment_MembersInjector.injectAppRepository(instance, appRepository());
    SaveAddressFragment_MembersInjector.injectPresenter(instance, createSaveAddressPresenter());
    SaveAddressFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Counterpart of addProductToCartUseCase, built on the V2 remote store. It is likewise a new
   * instance per call.
   */
  private AddV2ProductToCartUsecase addV2ProductToCartUsecase() {
    return new AddV2ProductToCartUsecase(v2RemoteDataStore.get(), sharedPreferencesManager.get());
  }

  /**
   * Bottom sheets go through their own base injector, which has no RxBus, remote-config or
   * credit-points step. Remote config is therefore set only by the sheet-specific injector below.
   */
  @CanIgnoreReturnValue
  private AuthenticationBottomsheetFragment injectAuthenticationBottomsheetFragment(
      AuthenticationBottomsheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    // Bottom sheets get Facebook analytics at the base level, while fragments receive it only
    // through specific injectors.
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectPresenter(instance, getAuthenticationBottomsheetPresenter());
    AuthenticationBottomsheetFragment_MembersInjector.injectGson(instance, gson.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    AuthenticationBottomsheetFragment_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The profile screen adds just its presenter, which comes from a factory method for each
   * injection.
   */
  @CanIgnoreReturnValue
  private CreateProfileFragment injectCreateProfileFragment(CreateProfileFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    CreateProfileFragment_MembersInjector.injectCreateProfilePresenter(instance, getCreateProfilePresenter());
    return instance;
  }

  /**
   * Not a UI class. The repository receives only the V2 remote store and is changed in place.
   */
  @CanIgnoreReturnValue
  private OrderConfirmationRepository injectOrderConfirmationRepository(
      OrderConfirmationRepository instance) {
    OrderConfirmationRepository_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The scan screen needs nothing beyond the base fragment fields. Its own extra fields, if any,
   * are set outside this method.
   */
  @CanIgnoreReturnValue
  private ScanFragment injectScanFragment(ScanFragment instance) {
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
   * Each call creates a new presenter that holds its own cart use case from getCartUseCase().
   */
  private AddressListPresenter addressListPresenter() {
    return new AddressListPresenter(v2RemoteDataStore.get(), getCartUseCase(), sharedPreferencesManager.get());
  }

  /**
   * The barcode processor takes only the V2 store and the preferences manager. No base-class
   * injector applies to it.
   */
  @CanIgnoreReturnValue
  private BarcodeScanningProcessor injectBarcodeScanningProcessor2(
      BarcodeScanningProcessor instance) {
    BarcodeScanningProcessor_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BarcodeScanningProcessor_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  /**
   * The Gson step from the base view model injector runs before the V2 store assignment for this
   * view model.
   */
  @CanIgnoreReturnValue
  private CredIntentViewModel injectCredIntentViewModel(CredIntentViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    CredIntentViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Order summary adds the image loader and the V2 remote store on top of the base fragment
   * fields.
   */
  @CanIgnoreReturnValue
  private OrderSummaryFragment injectOrderSummaryFragment(OrderSummaryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    OrderSummaryFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    OrderSummaryFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The scan result screen gets the same two extras as order summary.
   */
  @CanIgnoreReturnValue
  private ScanResultFragment injectScanResultFragment(ScanResultFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ScanResultFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    ScanResultFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Combines the local and remote app stores into a new repository on each call. No instance is
   * kept in this class.
   */
  private AppRepository appRepository() {
    return new AppRepository(appLocalDataStore.get(), appRemoteDataStore.get());
  }

  /**
   * Injects only the base activity fields. An instance of a subclass passed here is left without
   * its own extra fields, such as the ones AuthenticationActivity receives in
   * injectAuthenticationActivity2.
   */
  @CanIgnoreReturnValue
  private BaseActivityCustomer injectBaseActivityCustomer2(BaseActivityCustomer instance) {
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
     * Fills a DashboardFragment in two layers: first the seven members declared by
     * BaseFragmentCustomer, then the one member DashboardFragment adds. Base members go first so
     * the subclass step runs on an instance whose shared members are already set.
     */
    @CanIgnoreReturnValue
    private DashboardFragment injectDashboardFragment2(DashboardFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        // BranchAnalytics is obtained through getBranchAnalytics() on every injection, so each
        // target gets whatever the module factory returns for that call rather than a value cached
        // in a field here.
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        // Only DashboardFragment and EditProfileFragment, among the fragments here, receive
        // V2RemoteDataStore at the subclass level; other fragments do not get it through these
        // methods.
        DashboardFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
        return instance;
    }

    /**
     * OrderTrackingFragment is treated as a BaseBottomSheetDialogFragment: it gets exactly the
     * five bottom-sheet base members and nothing of its own, the same set that
     * injectBaseBottomSheetDialogFragment2 and injectEditSavedCardBottomSheetFragment apply.
     */
    @CanIgnoreReturnValue
    private OrderTrackingFragment injectOrderTrackingFragment(OrderTrackingFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        // facebookAnalytics() is called fresh for each injection, like getBranchAnalytics(), so
        // there is no shared field holding it in this class.
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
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
        BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        // getCartUseCase() builds a new use case per call, so each activity gets its own instance
        // while the provider-backed members may be shared.
        BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
        BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
        BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
        ScratchCardActivity_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
        return instance;
    }

    /**
     * Builds a new presenter on every call; nothing here keeps it. The argument order must match
     * the presenter's constructor exactly, since several parameters are plain framework types that
     * the compiler would not catch if two of the same type were swapped.
     */
    private AuthenticationBottomsheetPresenter getAuthenticationBottomsheetPresenter() {
        return new AuthenticationBottomsheetPresenter(v2RemoteDataStore.get(), sharedPreferencesManager.get(), firebase.get(), applicationProvider.get(), gson.get(), httpLoggingInterceptor.get(), facebookAnalytics(), getBranchAnalytics(), firebaseRemoteConfig.get());
    }

    /**
     * Applies only the base bottom-sheet members; use it for a bottom sheet that declares no
     * injected members of its own, otherwise those members stay null.
     */
    @CanIgnoreReturnValue
    private BaseBottomSheetDialogFragment injectBaseBottomSheetDialogFragment2(BaseBottomSheetDialogFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * Dialog fragments get the smallest base set: SharedPreferencesManager, Firebase and
     * ViewModelFactory only, with no RxBus or analytics.
     */
    @CanIgnoreReturnValue
    private DialogDashboardFragment injectDialogDashboardFragment2(DialogDashboardFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * OrdersFragment has three layers. It gets the BaseFragmentCustomer members, then the
     * BaseInteractorFragment members, then its own add-to-cart use case. This follows the class
     * chain from the base class down to OrdersFragment.
     */
    @CanIgnoreReturnValue
    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        // These four members are declared by BaseInteractorFragment; they must be injected for any
        // fragment built on it, or it will hold nulls.
        BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
        BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
        BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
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
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        ScratchCardListingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        ScratchCardListingFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
        return instance;
    }

    /**
     * Calls the module factory with the current Application on every request. Whether the same
     * BranchAnalytics comes back each time depends on that factory method, not on this class.
     */
    private BranchAnalytics getBranchAnalytics() {
        return DataModule_ProvideBranchAnalyticsFactory.proxyProvideBranchAnalytics(dataModule, applicationProvider.get());
    }

    /**
     * A data store, not a screen, also takes member injection; only AppLocalDataStore is set, so
     * any other field declared on BaseDataStore is left as constructed.
     */
    @CanIgnoreReturnValue
    private BaseDataStore injectBaseDataStore(BaseDataStore instance) {
        BaseDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStore.get());
        return instance;
    }

    /**
     * DrawerActivity gets the same nine activity base members as ScratchCardActivity, then its
     * drawer presenter, which is built by drawerScreenPresenter() at injection time.
     */
    @CanIgnoreReturnValue
    private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
        BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
        BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
        BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
        DrawerActivity_MembersInjector.injectDrawerPresenter(instance, drawerScreenPresenter());
        return instance;
    }

    /**
     * OutOfStockFragment is handled as a dialog fragment. Beyond the three dialog base members it
     * gets an image loader and an app repository built per call by appRepository().
     */
    @CanIgnoreReturnValue
    private OutOfStockFragment injectOutOfStockFragment2(OutOfStockFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        OutOfStockFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
        OutOfStockFragment_MembersInjector.injectAppRepository(instance, appRepository());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadeFamilyFragment injectShadeFamilyFragment(ShadeFamilyFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        ShadeFamilyFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
        return instance;
    }

    /**
     * Adapters are built directly with constructor arguments rather than member-injected, so each
     * call returns a new adapter with its dependencies fixed at construction.
     */
    private CartAdapter getCartAdapter() {
        return new CartAdapter(imageLoaderGlide.get(), sharedPreferencesManager.get());
    }

    @CanIgnoreReturnValue
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * EditProfileFragment adds three members of its own after the base set; the community
     * repository is created by getCommunityXoRepository() on each injection.
     */
    @CanIgnoreReturnValue
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        EditProfileFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
        EditProfileFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        EditProfileFragment_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
        return instance;
    }

    /**
     * FirebaseRemoteConfig is set twice here, once through the base injector and once through
     * PTHistoryFragment's injector. Both calls take the value from the same provider.
     */
    @CanIgnoreReturnValue
    private PTHistoryFragment injectPTHistoryFragment(PTHistoryFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        PTHistoryFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadePickerFragment injectShadePickerFragment(ShadePickerFragment instance) {
        BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        ShadePickerFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        return instance;
    }

    /**
     * Needs only the image loader. Unlike CartAdapter, it gets no SharedPreferencesManager.
     */
    private CartUpsellAdapter getCartUpsellAdapter() {
        return new CartUpsellAdapter(imageLoaderGlide.get());
    }

    /**
     * Fills only the seven base members; a subclass that declares members of its own needs its
     * dedicated inject method instead.
     */
    @CanIgnoreReturnValue
    private BaseFragmentCustomer injectBaseFragmentCustomer(BaseFragmentCustomer instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private EditSavedCardBottomSheetFragment injectEditSavedCardBottomSheetFragment(EditSavedCardBottomSheetFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private PTImageSelectorFragment injectPTImageSelectorFragment(PTImageSelectorFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        PTImageSelectorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShadeSelectionFragment injectShadeSelectionFragment2(ShadeSelectionFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        ShadeSelectionFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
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
                sharedPreferencesManager.get(),
                addV2ProductToCartUsecase(),
                createPromoCodeRepo(),
                firebase.get(),
                getCartUseCase(),
                facebookAnalytics(),
                getBranchAnalytics(),
                firebaseRemoteConfig.get()));
    }

    /**
     * BaseViewModel takes only Gson by member injection; all other view-model dependencies come
     * through constructors.
     */
    @CanIgnoreReturnValue
    private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
        BaseViewModel_MembersInjector.injectGson(instance, gson.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ExchangeProductFragment injectExchangeProductFragment(ExchangeProductFragment instance) {
        BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
        BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
        BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        ExchangeProductFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
        return instance;
    }

    /**
     * PageRootFragment and ShareFragment declare no injected members of their own, so each
     * receives exactly the BaseFragmentCustomer set.
     */
    @CanIgnoreReturnValue
    private PageRootFragment injectPageRootFragment(PageRootFragment instance) {
        BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
        BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
        BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
        BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
        BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
        BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
        return instance;
    }

    @CanIgnoreReturnValue
    private ShareFragment injectShareFragment2(ShareFragment instance) {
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
     * Wraps the shared V2RemoteDataStore in a new repository on each call.
     */
    private ChangeCountryRepository getChangeCountryRepository() {
        return new ChangeCountryRepository(v2RemoteDataStore.get());
    }

  @CanIgnoreReturnValue
  private BestPriceFragment injectBestPriceFragment2(BestPriceFragment instance) {
    // Bottom-sheet injection uses the BaseBottomSheetDialogFragment injector. It never receives
    // rxBus or creditGlammPoints, unlike the fragment path. Adding a dependency to that base class
    // means updating every bottom-sheet method here.
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    // getBranchAnalytics() and facebookAnalytics() are method calls, not provider fields. They run
    // once per injection, at the point where they appear in this sequence.
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterBrandsFragment injectFilterBrandsFragment(FilterBrandsFragment instance) {
    // Base-class members are assigned before any subclass members, matching the other fragment
    // methods. All of them are set before the method returns, so nothing here reads a field that
    // is still unset.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // creditGlammPoints is shared by every customer fragment and by CommunityXoRepository. A
    // binding change affects all of them at once.
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ParentingLifestageFragment injectParentingLifestageFragment(
      ParentingLifestageFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShareShareFragment injectShareShareFragment(ShareShareFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ShareShareFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    // createLooksSharePresenter() runs on every injection. A re-created fragment gets whatever
    // that method returns at that moment, not the presenter from the earlier instance.
    ShareShareFragment_MembersInjector.injectLooksSharePresenter(instance, createLooksSharePresenter());
    return instance;
  }

  /**
   * Builds a new CheckoutPresenter on each call with `new`, so two calls never share a presenter
   * object. The providers it reads may still hand both the same dependency objects. The argument
   * order must match the constructor's parameter order exactly.
   */
  private CheckoutPresenter getCheckoutPresenter() {
    // This is the only consumer of fifthOkHttpClientProvider in this part of the component.
    return new CheckoutPresenter(sharedPreferencesManager.get(), gson.get(), fifthOkHttpClientProvider.get(), v2RemoteDataStore.get(), firebaseRemoteConfig.get());
  }

  @CanIgnoreReturnValue
  private BiteSizedContentDescriptionFragment injectBiteSizedContentDescriptionFragment(
      BiteSizedContentDescriptionFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BiteSizedContentDescriptionFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPageFragment injectFilterPageFragment2(FilterPageFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    FilterPageFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PartnershipCouponBottomSheetFragment injectPartnershipCouponBottomSheetFragment(
      PartnershipCouponBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * ShareToAppsBottomSheet takes five dependencies on top of the base bottom-sheet set. It is the
   * widest bottom-sheet injection here.
   */
  @CanIgnoreReturnValue
  private ShareToAppsBottomSheet injectShareToAppsBottomSheet(ShareToAppsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Subclass-specific members follow the five base members. The setters are not called in
    // alphabetical order of their names. Each name belongs to the matching member of the subclass
    // injector.
    ShareToAppsBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ShareToAppsBottomSheet_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    ShareToAppsBottomSheet_MembersInjector.injectRxBus(instance, rxBus.get());
    ShareToAppsBottomSheet_MembersInjector.injectRemoteDataStore(instance, v2RemoteDataStore.get());
    ShareToAppsBottomSheet_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * appRepository(), addProductToCartUseCase() and addV2ProductToCartUsecase() are evaluated left
   * to right at construction time, together with the two provider reads.
   */
  private ComboProductPresenter getComboProductPresenter() {
    return new ComboProductPresenter(appRepository(), addProductToCartUseCase(), sharedPreferencesManager.get(), v2RemoteDataStore.get(), addV2ProductToCartUsecase());
  }

  @CanIgnoreReturnValue
  private BiteSizedContentTagListFragment injectBiteSizedContentTagListFragment2(
      BiteSizedContentTagListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BiteSizedContentTagListFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FilterPriceFragment injectFilterPriceFragment(FilterPriceFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    FilterPriceFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PaymentMethodFragment injectPaymentMethodFragment2(PaymentMethodFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // appRepository() and getCartViewModel() are invoked during injection. Any work they do
    // happens before this fragment's own lifecycle code runs.
    PaymentMethodFragment_MembersInjector.injectAppRepository(instance, appRepository());
    PaymentMethodFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    PaymentMethodFragment_MembersInjector.injectGson(instance, gson.get());
    // getCartViewModel() is called directly, not through viewModelFactory, so this member is set
    // from that method's result at injection time.
    PaymentMethodFragment_MembersInjector.injectCartViewModel(instance, getCartViewModel());
    return instance;
  }

  /**
   * Activities go through BaseActivityCustomer_MembersInjector. That path takes imageLoaderGlide,
   * v2RemoteDataStore, gson and getCartUseCase() in the base set, and has no creditGlammPoints or
   * branch analytics.
   */
  @CanIgnoreReturnValue
  private SkinAnalyserActivity injectSkinAnalyserActivity(SkinAnalyserActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called once per activity injection.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * A new CommunityXoRepository comes back on every call. State kept inside it is not shared
   * between callers through this method.
   */
  private CommunityXoRepository getCommunityXoRepository() {
    return new CommunityXoRepository(sharedPreferencesManager.get(), v2RemoteDataStore.get(), creditGlammPoints.get());
  }

  @CanIgnoreReturnValue
  private BlogCategoryFragment injectBlogCategoryFragment(BlogCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // createV2BlogCategoryPresenter() runs before the remaining BlogCategoryFragment members are
    // assigned. It cannot rely on them being set.
    BlogCategoryFragment_MembersInjector.injectGlammStudioPresenter(instance, createV2BlogCategoryPresenter());
    BlogCategoryFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BlogCategoryFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    BlogCategoryFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FocusGroupFragment injectFocusGroupFragment(FocusGroupFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    FocusGroupFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    FocusGroupFragment_MembersInjector.injectGson(instance, gson.get());
    FocusGroupFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    FocusGroupFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * View models use BaseViewModel_MembersInjector, which receives only gson. None of the fragment
   * or activity base members are set on a PendingOrderViewModel.
   */
  @CanIgnoreReturnValue
  private PendingOrderViewModel injectPendingOrderViewModel(PendingOrderViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    // v2RemoteDataStore is the one view-model-specific dependency assigned here.
    PendingOrderViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinAnalyserFragment injectSkinAnalyserFragment(SkinAnalyserFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    SkinAnalyserFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * A new ContactsPresenter comes back on every call, built from the current preferences manager
   * and remote data store.
   */
  private ContactsPresenter getContactsPresenter() {
    return new ContactsPresenter(sharedPreferencesManager.get(), v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BlogSearchActivity injectBlogSearchActivity(BlogSearchActivity instance) {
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
   * freeGiftPresenter() runs during each injection of this sheet, between imageLoaderGlide and
   * gson, so a fresh sheet receives that method's current result.
   */
  @CanIgnoreReturnValue
  private FreeGiftBottomSheet injectFreeGiftBottomSheet2(FreeGiftBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    FreeGiftBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    FreeGiftBottomSheet_MembersInjector.injectPresenter(instance, freeGiftPresenter());
    FreeGiftBottomSheet_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoSlurpParentFragment injectPhotoSlurpParentFragment(PhotoSlurpParentFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    PhotoSlurpParentFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinAnalyserResultFragment injectSkinAnalyserResultFragment(
      SkinAnalyserResultFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    SkinAnalyserResultFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Takes both analytics objects, unlike the fragment base set, which gets only branch analytics.
   * Each call invokes facebookAnalytics() and getBranchAnalytics() again and returns a new
   * CreateProfilePresenter.
   */
  private CreateProfilePresenter getCreateProfilePresenter() {
    return new CreateProfilePresenter(sharedPreferencesManager.get(), facebookAnalytics(), getBranchAnalytics(), v2RemoteDataStore.get());
  }

  /**
   * Sets the view model's remote store, preference manager and remote config after the object
   * already exists. The method returns the same instance it was given, so callers may ignore the
   * result.
   */
  @CanIgnoreReturnValue
  private BlogSearchViewModel injectBlogSearchViewModel(BlogSearchViewModel instance) {
    BlogSearchViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BlogSearchViewModel_MembersInjector.injectMPrefs(instance, sharedPreferencesManager.get());
    BlogSearchViewModel_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * Bottom sheets get the shared BaseBottomSheetDialogFragment members first and then their own. A
   * new add-to-cart use case is built for each injection, because addV2ProductToCartUsecase() is a
   * factory method rather than a stored Provider.
   */
  @CanIgnoreReturnValue
  private FrequentlyBoughtProductBottomSheetFragment injectFrequentlyBoughtProductBottomSheetFragment(
      FrequentlyBoughtProductBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    // facebookAnalytics() calls the module factory again on every injection. Whether the result is
    // shared depends on that factory, not on this component.
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    FrequentlyBoughtProductBottomSheetFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    FrequentlyBoughtProductBottomSheetFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Every activity that extends BaseActivityCustomer receives the same nine base members in the
   * same order. A member added to that base class has to be added to each inject method for such
   * activities, or it stays null on those screens.
   */
  @CanIgnoreReturnValue
  private PhotoslurpActivity injectPhotoslurpActivity(PhotoslurpActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() builds a new GetCartUseCase on each call. Each activity therefore gets its
    // own instance, even though the use case's dependencies come from the shared providers.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * SkinCareActivity receives only Firebase. None of the BaseActivityCustomer members are set
   * here.
   */
  @CanIgnoreReturnValue
  private SkinCareActivity injectSkinCareActivity(SkinCareActivity instance) {
    SkinCareActivity_MembersInjector.injectFirebase(instance, firebase.get());
    return instance;
  }

  /**
   * Creates a new presenter on every call from the preference, remote-store and remote-config
   * providers. Nothing here caches the presenter.
   */
  private DrawerScreenPresenter drawerScreenPresenter() {
    return new DrawerScreenPresenter(sharedPreferencesManager.get(), v2RemoteDataStore.get(), firebaseRemoteConfig.get());
  }

  /**
   * The order is the BaseFragmentCustomer members first, then the subclass member. The two sets
   * write separate fields, so the order only matters if an injector method reads state.
   */
  @CanIgnoreReturnValue
  private BlogViewPagerFragment injectBlogViewPagerFragment(BlogViewPagerFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // creditGlammPoints comes from a Provider, so the instance may be shared or new depending on
    // that binding's scope.
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BlogViewPagerFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FullScreenActivity injectFullScreenActivity(FullScreenActivity instance) {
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
   * The data source gets only the remote store. Any other member it declares is left unset by this
   * component.
   */
  @CanIgnoreReturnValue
  private PhotoslurpDataSource injectPhotoslurpDataSource(PhotoslurpDataSource instance) {
    PhotoslurpDataSource_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Only the image loader is set. None of the BaseFragmentCustomer members are injected for this
   * fragment here.
   */
  @CanIgnoreReturnValue
  private SkinPreferenceFragment injectSkinPreferenceFragment(SkinPreferenceFragment instance) {
    SkinPreferenceFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Builds Facebook analytics through the module's static factory method. It passes the stored
   * module and the current Application, and it runs again for each object that needs analytics.
   */
  private FacebookAnalytics facebookAnalytics() {
    return DataModule_ProvideFacebookAnalyticsFactory.proxyProvideFacebookAnalytics(dataModule, applicationProvider.get());
  }

  /**
   * This fragment gets only the seven BaseFragmentCustomer members and no members of its own.
   */
  @CanIgnoreReturnValue
  private BlogWebViewParentFragment injectBlogWebViewParentFragment(
      BlogWebViewParentFragment instance) {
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
   * Besides the base fragment members, this fragment gets the image loader, the deep-link receiver
   * and the share repository. All three come from the shared Provider fields.
   */
  @CanIgnoreReturnValue
  private GamificationTrackingFragment injectGamificationTrackingFragment(
      GamificationTrackingFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    GamificationTrackingFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    // It is the same deep-link receiver Provider that SplashActivity uses for its branch object.
    // Whether both receive one object depends on that provider's scope.
    GamificationTrackingFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    GamificationTrackingFragment_MembersInjector.injectBaseShareRepository(instance, baseShareRepository.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoslurpDetailFragment injectPhotoslurpDetailFragment(
      PhotoslurpDetailFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    PhotoslurpDetailFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinPreferencesActivity injectSkinPreferencesActivity(SkinPreferencesActivity instance) {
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
   * Builds a new presenter on every call. It passes a fresh add-to-cart use case together with the
   * shared remote store and preference manager.
   */
  private FreeGiftPresenter freeGiftPresenter() {
    return new FreeGiftPresenter(v2RemoteDataStore.get(), addV2ProductToCartUsecase(), sharedPreferencesManager.get());
  }

  /**
   * The base members are injected first, and then the search fragment's own fields.
   */
  @CanIgnoreReturnValue
  private BlogsSearchFragment injectBlogsSearchFragment(BlogsSearchFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BlogsSearchFragment_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    BlogsSearchFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    // Remote config is also set through BlogsSearchFragment's own injector, in addition to the
    // base class field. Both values come from the same Provider.
    BlogsSearchFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The repository is filled by field injection after it has been built, with the remote store and
   * the preference manager.
   */
  @CanIgnoreReturnValue
  private GiftCardRepository injectGiftCardRepository(GiftCardRepository instance) {
    GiftCardRepository_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    GiftCardRepository_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoslurpListFragment injectPhotoslurpListFragment(PhotoslurpListFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    PhotoslurpListFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SkinPreferencesParentFragment injectSkinPreferencesParentFragment(
      SkinPreferencesParentFragment instance) {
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
   * Creates a new adapter on every call, from the image loader and the preference manager.
   */
  private GamificationContestAdapter gamificationContestAdapter() {
    return new GamificationContestAdapter(imageLoaderGlide.get(), sharedPreferencesManager.get());
  }

  @CanIgnoreReturnValue
  private BountyAboutFragment injectBountyAboutFragment(BountyAboutFragment instance) {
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
   * Along with the base fragment members, this fragment gets an adapter and a single-category view
   * model. Both come from create* factory methods, so each injection gets new objects from those
   * methods.
   */
  @CanIgnoreReturnValue
  private GlammCategoryFragment injectGlammCategoryFragment(GlammCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    GlammCategoryFragment_MembersInjector.injectGlammStudioAdapter(instance, createGlammStudioAdapter());
    GlammCategoryFragment_MembersInjector.injectGlammSingleCategoryViewModel(instance, createGlammSingleCategoryViewModel());
    return instance;
  }

  /**
   * The view model gets the remote store and a newly built add-to-cart use case.
   */
  @CanIgnoreReturnValue
  private PhotoslurpViewmodel injectPhotoslurpViewmodel(PhotoslurpViewmodel instance) {
    PhotoslurpViewmodel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    PhotoslurpViewmodel_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    return instance;
  }

  /**
   * The view model gets the preference manager and the remote store. It receives no base view
   * model members here.
   */
  @CanIgnoreReturnValue
  private SkinPreferencesViewModel injectSkinPreferencesViewModel(
      SkinPreferencesViewModel instance) {
    SkinPreferencesViewModel_MembersInjector.injectMPrefs(instance, sharedPreferencesManager.get());
    SkinPreferencesViewModel_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * Builds a new GetCartUseCase on each call from the preference, remote-store and remote-config
   * providers. The activity inject methods call it once per injection.
   */
  private GetCartUseCase getCartUseCase() {
    return new GetCartUseCase(sharedPreferencesManager.get(), v2RemoteDataStore.get(), firebaseRemoteConfig.get());
  }

  @CanIgnoreReturnValue
  private BountyActivity injectBountyActivity(BountyActivity instance) {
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
   * Only the Gson member inherited from BaseViewModel is set on this view model.
   */
  @CanIgnoreReturnValue
  private GlammSingleCategoryViewModel injectGlammSingleCategoryViewModel(
      GlammSingleCategoryViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * The bottom-sheet base members come first, then the review sheet's app repository, presenter
   * and image loader. The presenter and the repository are created by helper methods on each
   * injection.
   */
  @CanIgnoreReturnValue
  private PostProductReviewBottomSheet injectPostProductReviewBottomSheet(
      PostProductReviewBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    PostProductReviewBottomSheet_MembersInjector.injectAppRepository(instance, appRepository());
    PostProductReviewBottomSheet_MembersInjector.injectMPresenter(instance, createPostProductReviewPresenter());
    PostProductReviewBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The splash screen gets the full set of activity base members, then its own repository, branch
   * receiver, presenter and user database. The presenter comes from createSplashScreenPresenter()
   * and is built again on each injection.
   */
  @CanIgnoreReturnValue
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    SplashActivity_MembersInjector.injectAppRepository(instance, appRepository());
    SplashActivity_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    SplashActivity_MembersInjector.injectMPresenter(instance, createSplashScreenPresenter());
    SplashActivity_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    return instance;
  }

  /**
   * Builds the view model with the app remote store as its constructor argument, then runs member
   * injection on the result. Constructor arguments are supplied first and base-class fields
   * second.
   */
  private GlammSingleCategoryViewModel createGlammSingleCategoryViewModel() {
    return injectGlammSingleCategoryViewModel(GlammSingleCategoryViewModel_Factory.newInstance(appRemoteDataStore.get()));
  }

  /**
   * Fragment injectors first fill the BaseFragmentCustomer members, then the subclass's own
   * members. Base fields are therefore already set when a subclass injector writes its fields.
   */
  @CanIgnoreReturnValue
  private BountyBuzzStateFragment injectBountyBuzzStateFragment(
      BountyBuzzStateFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // getBranchAnalytics() is a method call rather than a provider field, so each injection asks
    // it again for a value.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BountyBuzzStateFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The activity variants use BaseActivityCustomer_MembersInjector instead of the fragment
   * injector. They receive a cart use case, the V2 remote store and Gson, and they receive no
   * Branch analytics or CreditGlammPoints.
   */
  @CanIgnoreReturnValue
  private GlammStudioWebViewActivity injectGlammStudioWebViewActivity(
      GlammStudioWebViewActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called anew for each injected activity, so whether two activities share
    // one use case depends on that method.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * Dialog fragments use BaseDialogFragment_MembersInjector, which sets only preferences, Firebase
   * and the view-model factory. No RxBus, analytics or remote config is injected here.
   */
  @CanIgnoreReturnValue
  private PreOrderDialogFragment injectPreOrderDialogFragment(
      PreOrderDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // This dialog gets its own PreOrderViewModel from createPreOrderViewModel(), not from the
    // shared ViewModelFactory injected just above. That view model's lifetime is tied to this
    // injection call.
    PreOrderDialogFragment_MembersInjector.injectPreOrderViewModel(instance, createPreOrderViewModel());
    return instance;
  }

  @CanIgnoreReturnValue
  private SupportFragment injectSupportFragment(SupportFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Injects FirebaseRemoteConfig a second time, this time through the subclass injector, after
    // the base injector already set one. Both assignments come from the same provider.
    SupportFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    SupportFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The adapter is built directly with its constructor, using the image loader and RxBus taken at
   * call time.
   */
  private GlammStudioAdapter createGlammStudioAdapter() {
    return new GlammStudioAdapter(imageLoaderGlide.get(), rxBus.get());
  }

  @CanIgnoreReturnValue
  private BountyContactSyncFragment injectBountyContactSyncFragment(
      BountyContactSyncFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HamburgerMenuFragment injectHamburgerMenuFragment(HamburgerMenuFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // The adapter is built per injection by createHamburgerMenuAdapter(), so each fragment
    // instance gets its own adapter.
    HamburgerMenuFragment_MembersInjector.injectMenuAdapter(instance, createHamburgerMenuAdapter());
    return instance;
  }

  /**
   * Fills the members declared on BaseViewModel. Any view model built outside the factory must
   * pass through a method like this, or its Gson field stays unset.
   */
  @CanIgnoreReturnValue
  private PreOrderViewModel injectPreOrderViewModel(PreOrderViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2GlammStudioCategoryFragment injectV2GlammStudioCategoryFragment(
      V2GlammStudioCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Uses the same presenter factory as V2GlammStudioViewAllActivity. Each call builds a new
    // presenter, so the fragment and activity do not share one through this path.
    V2GlammStudioCategoryFragment_MembersInjector.injectPresenter(instance, createV2GlammStudioViewAllPresenter());
    return instance;
  }

  private HamburgerMenuAdapter createHamburgerMenuAdapter() {
    return new HamburgerMenuAdapter(imageLoaderGlide.get());
  }

  @CanIgnoreReturnValue
  private BountyGPFragment injectBountyGPFragment(BountyGPFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    HomeFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    HomeFragment_MembersInjector.injectGson(instance, gson.get());
    // HomeFragment takes several fields beyond the base set, including the deep-link receiver and
    // a community repository from getCommunityXoRepository(). Each is fetched at injection time.
    HomeFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    HomeFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    HomeFragment_MembersInjector.injectCommunityXoRepository(instance, getCommunityXoRepository());
    return instance;
  }

  /**
   * The fields are filled in three layers: BaseFragmentCustomer, then BaseInteractorFragment, then
   * ProductCategoryFragment itself.
   */
  @CanIgnoreReturnValue
  private ProductCategoryFragment injectProductCategoryFragment(
      ProductCategoryFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    // facebookAnalytics() is invoked on every injection and is not read from a provider field.
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    // The image loader is set once on the BaseInteractorFragment layer and again on the
    // ProductCategoryFragment layer. Both values come from the imageLoaderGlide provider.
    BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    ProductCategoryFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // A new presenter is created for every fragment instance.
    ProductCategoryFragment_MembersInjector.injectProductCategoryChildPresenter(instance, createProductCategoryChildPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private V2GlammStudioViewAllActivity injectV2GlammStudioViewAllActivity(
      V2GlammStudioViewAllActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    // The presenter is injected after all base activity members, so the base fields are populated
    // by the time the presenter field is set.
    V2GlammStudioViewAllActivity_MembersInjector.injectPresenter(instance, createV2GlammStudioViewAllPresenter());
    return instance;
  }

  /**
   * Each call builds a new presenter backed by the current V2RemoteDataStore provider value.
   */
  private LookBookCategoryChildPresenter createLookBookCategoryChildPresenter() {
    return new LookBookCategoryChildPresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyGiftFragment injectBountyGiftFragment(BountyGiftFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BountyGiftFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * ImageCarouselActivity gets only its own image loader and Gson. None of the
   * BaseActivityCustomer members are set here.
   */
  @CanIgnoreReturnValue
  private ImageCarouselActivity injectImageCarouselActivity(
      ImageCarouselActivity instance) {
    ImageCarouselActivity_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ImageCarouselActivity_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductCategoryTabsFragment injectProductCategoryTabsFragment(
      ProductCategoryTabsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductCategoryTabsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    ProductCategoryTabsFragment_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * This fills fields on an existing V2RemoteDataStore instance. The appLocalDataStore,
   * sharedPreferencesManager and gson providers must not depend on V2RemoteDataStore, or wiring
   * would recurse.
   */
  @CanIgnoreReturnValue
  private V2RemoteDataStore injectV2RemoteDataStore(V2RemoteDataStore instance) {
    V2RemoteDataStore_MembersInjector.injectLocalDataStore(instance, appLocalDataStore.get());
    V2RemoteDataStore_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    V2RemoteDataStore_MembersInjector.injectGson(instance, gson.get());
    V2RemoteDataStore_MembersInjector.injectAppLocalDataStore(instance, appLocalDataStore.get());
    V2RemoteDataStore_MembersInjector.injectSharedPrefsManager(instance, sharedPreferencesManager.get());
    V2RemoteDataStore_MembersInjector.injectMPrefs(instance, sharedPreferencesManager.get());
    return instance;
  }

  /**
   * Each call builds a new presenter; the remote store comes from the provider at call time.
   */
  private LooksSharePresenter createLooksSharePresenter() {
    return new LooksSharePresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyHomeFragment injectBountyHomeFragment(BountyHomeFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private KnowledgeBaseFragment injectKnowledgeBaseFragment(KnowledgeBaseFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductDetailBottomSheetFragment injectProductDetailBottomSheetFragment(
      ProductDetailBottomSheetFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ProductDetailBottomSheetFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private VerifyOtpFragment injectVerifyOtpFragment(VerifyOtpFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    VerifyOtpFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The constructor argument order is preferences first and remote store second, and must match
   * LooksSliderPresenter's constructor.
   */
  private LooksSliderPresenter createLooksSliderPresenter() {
    return new LooksSliderPresenter(sharedPreferencesManager.get(), v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private BountyPlayFragment injectBountyPlayFragment(BountyPlayFragment instance) {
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
    VideoSlider_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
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
    WishlistProductsListingFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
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
    WishlistProductsRepository_MembersInjector.injectMPrefs(instance, sharedPreferencesManager.get());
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
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    WriteReviewBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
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
    CartFragment_MembersInjector.injectGsonForWidget(instance, gson.get());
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
    ProductListingOfSubCategoryFragment_MembersInjector.injectMAppRepository(instance, appRepository());
    ProductListingOfSubCategoryFragment_MembersInjector.injectMImageLoader(instance, imageLoaderGlide.get());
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
    CartUpsellBottomFragment_MembersInjector.injectMPrefs(instance, sharedPreferencesManager.get());
    CartUpsellBottomFragment_MembersInjector.injectFirebase(instance, firebase.get());
    CartUpsellBottomFragment_MembersInjector.injectBranch(instance, getBranchAnalytics());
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
        XoStudioFragment_MembersInjector.injectRemoteDataStore(fragment, v2RemoteDataStore.get());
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
        LookBookDetailsFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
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
        XoStudioHostFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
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
        CelebrityFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        CelebrityFragment_MembersInjector.injectGson(fragment, gson.get());
        CelebrityFragment_MembersInjector.injectBranchDeepLinkReceiver(fragment, branchDeepLinkReceiver.get());
        CelebrityFragment_MembersInjector.injectV2RemoteDataStore(fragment, v2RemoteDataStore.get());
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
        ProductSearchFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        ProductSearchFragment_MembersInjector.injectFirebaseRemoteConfig(fragment, firebaseRemoteConfig.get());
        ProductSearchFragment_MembersInjector.injectFacebookAnalytics(fragment, facebookAnalytics());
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
        ChangeCountryFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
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
        ProductVenueBottomFragment_MembersInjector.injectMPresenter(fragment, addressListPresenter());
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
        ChangeLanguageFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        ChangeLanguageFragment_MembersInjector.injectRemoteConfig(fragment, firebaseRemoteConfig.get());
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
        LookbookFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        LookbookFragment_MembersInjector.injectPresenter(fragment, createLookBookCategoryChildPresenter());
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
        ProductVenueFragment_MembersInjector.injectMPresenter(fragment, addressListPresenter());
        return fragment;
    }

    /**
     * Every argument is read at call time, and addV2ProductToCartUsecase() is invoked once for
     * each parameter position that takes it. Each position receives the result of its own call.
     */
    private RecentlyViewedProductPresenter createRecentlyViewedProductPresenter() {
        return new RecentlyViewedProductPresenter(addV2ProductToCartUsecase(), sharedPreferencesManager.get(), v2RemoteDataStore.get(), gson.get(), userDatabase.get(), firebaseRemoteConfig.get(), facebookAnalytics(), addV2ProductToCartUsecase());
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
        LooksSearchFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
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
        PromoCodeFragment_MembersInjector.injectCartUseCase(fragment, getCartUseCase());
        PromoCodeFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        PromoCodeFragment_MembersInjector.injectPromoCodePresenter(fragment, createPromoCodePresenter());
        return fragment;
    }

    /**
     * The factory receives shared preferences, the app repository and the remote data store. The
     * result is passed through injectReferralDashboardViewModel2 before being returned, so field
     * injection completes before any caller sees it.
     */
    private ReferralDashboardViewModel createReferralDashboardViewModel() {
        return injectReferralDashboardViewModel(ReferralDashboardViewModel_Factory.newInstance(sharedPreferencesManager.get(), appRepository(), v2RemoteDataStore.get()));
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
        ChangeSelectedLanguageFragment_MembersInjector.injectImageLoaderGlide(fragment, imageLoaderGlide.get());
        ChangeSelectedLanguageFragment_MembersInjector.injectUserDatabase(fragment, userDatabase.get());
        return fragment;
    }

  /**
   * The annotation lets callers drop the returned instance. It is the same object that was passed
   * in, now with its fields filled, so nothing new is created here.
   */
  @CanIgnoreReturnValue
  private LooksSlider injectLooksSlider(LooksSlider instance) {
    // The BaseFragmentCustomer fields are set before the LooksSlider ones. This keeps the
    // base-class dependencies in place before any subclass value is assigned. Keep that order if a
    // subclass setter starts to read a base field.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    LooksSlider_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // A new presenter is built for each injected slider, unlike the Provider-backed values above
    // it.
    LooksSlider_MembersInjector.injectPresenter(instance, createLooksSliderPresenter());
    return instance;
  }
  @CanIgnoreReturnValue
  private RecentlyViewedProductFragment injectRecentlyViewedProductFragment2(RecentlyViewedProductFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // appRepository() is called once here. A later call for the same fragment, such as inside
    // createRecentlyViewedProductPresenter(), may return a separate object. That depends on how
    // appRepository() is written.
    RecentlyViewedProductFragment_MembersInjector.injectRepository(instance, appRepository());
    RecentlyViewedProductFragment_MembersInjector.injectUserDatabase(instance, userDatabase.get());
    RecentlyViewedProductFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    RecentlyViewedProductFragment_MembersInjector.injectPresenter(instance, createRecentlyViewedProductPresenter());
    RecentlyViewedProductFragment_MembersInjector.injectGson(instance, gson.get());
    RecentlyViewedProductFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    return instance;
  }

  /**
   * The ViewModel is built with the generated no-argument factory and then goes through member
   * injection. Its fields are only set once injectReviewsFilterViewModel returns, so it must not
   * be used before that.
   */
  private ReviewsFilterViewModel createReviewsFilterViewModel() {
    return injectReviewsFilterViewModel(
        ReviewsFilterViewModel_Factory.newInstance());
  }

  @CanIgnoreReturnValue
  private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    // getCartUseCase() is called per injection, so each activity may hold its own cart use case.
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    // Only the checkout-specific fields follow the base block. The presenter comes from
    // getCheckoutPresenter() rather than a held Provider.
    CheckoutActivity_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    CheckoutActivity_MembersInjector.injectMPresenter(instance, getCheckoutPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MakeupCamActivity injectMakeupCamActivity2(MakeupCamActivity instance) {
    BaseActivityCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseActivityCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseActivityCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseActivityCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityCustomer_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    BaseActivityCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseActivityCustomer_MembersInjector.injectGetCartUseCase(instance, getCartUseCase());
    BaseActivityCustomer_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    BaseActivityCustomer_MembersInjector.injectGson(instance, gson.get());
    MakeupCamActivity_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RedeemGoodPointsBottomSheet injectRedeemGoodPointsBottomSheet2(RedeemGoodPointsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    RedeemGoodPointsBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // The remote data store is set on this sheet alone among the bottom sheets shown.
    RedeemGoodPointsBottomSheet_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * This is a plain constructor call with the repository, remote data store and preferences, in
   * that order. The argument order must match the SaveAddressPresenter constructor.
   */
  private SaveAddressPresenter createSaveAddressPresenter() {
    return new SaveAddressPresenter(appRepository(), v2RemoteDataStore.get(), sharedPreferencesManager.get());
  }

  @CanIgnoreReturnValue
  private ChooseLoginMethodFragmentOld injectChooseLoginMethodFragmentOld(ChooseLoginMethodFragmentOld instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectGson(instance, gson.get());
    // Only this login fragment receives the HTTP logging interceptor.
    ChooseLoginMethodFragmentOld_MembersInjector.injectLoggingInterceptor(instance, httpLoggingInterceptor.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    ChooseLoginMethodFragmentOld_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ManagePaymentMethodFragment injectManagePaymentMethodFragment2(ManagePaymentMethodFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ManagePaymentMethodFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private RedeemedRewardsBottomSheet injectRedeemedRewardsBottomSheet2(RedeemedRewardsBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    RedeemedRewardsBottomSheet_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The splash presenter takes seven dependencies in constructor order. The cart use case and the
   * change-country repository are built per call, not drawn from held Providers.
   */
  private SplashScreenPresenter createSplashScreenPresenter() {
    return new SplashScreenPresenter(appRepository(), sharedPreferencesManager.get(), gson.get(), v2RemoteDataStore.get(), getCartUseCase(), firebaseRemoteConfig.get(), getChangeCountryRepository());
  }

  @CanIgnoreReturnValue
  private ClaimConfirmationBottomSheetFragment injectClaimConfirmationBottomSheetFragment2(ClaimConfirmationBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesManager.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectFirebase(instance, firebase.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    ClaimConfirmationBottomSheetFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    ClaimConfirmationBottomSheetFragment_MembersInjector.injectRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MiddleEastSaveAddressFragment injectMiddleEastSaveAddressFragment2(MiddleEastSaveAddressFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    MiddleEastSaveAddressFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferEarnUpdateFragment injectReferEarnUpdateFragment2(ReferEarnUpdateFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferEarnUpdateFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter needs only the remote data store and Gson.
   */
  private V2BlogCategoryPresenter createV2BlogCategoryPresenter() {
    return new V2BlogCategoryPresenter(v2RemoteDataStore.get(), gson.get());
  }

  @CanIgnoreReturnValue
  private CollectionDetailsActivity injectCollectionDetailsActivity2(CollectionDetailsActivity instance) {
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

  @CanIgnoreReturnValue
  private MyAccountsFragment injectMyAccountsFragment2(MyAccountsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    MyAccountsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    MyAccountsFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    MyAccountsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    MyAccountsFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralDashboardFragment injectReferralDashboardFragment(ReferralDashboardFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardFragment_MembersInjector.injectRepository(instance, appRepository());
    // The view model is created here rather than through the ViewModelFactory above, so it is not
    // tied to the fragment's ViewModelStore.
    ReferralDashboardFragment_MembersInjector.injectMViewModel(instance, createReferralDashboardViewModel());
    ReferralDashboardFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * The presenter depends only on the remote data store.
   */
  private V2GlammStudioViewAllPresenter createV2GlammStudioViewAllPresenter() {
    return new V2GlammStudioViewAllPresenter(v2RemoteDataStore.get());
  }

  @CanIgnoreReturnValue
  private CollectionDetailsFragment injectCollectionDetailsFragment2(CollectionDetailsFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    BaseInteractorFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    BaseInteractorFragment_MembersInjector.injectFacebookAnalytics(instance, facebookAnalytics());
    BaseInteractorFragment_MembersInjector.injectGson(instance, gson.get());
    // The image loader is set through both the interactor injector and the fragment's own
    // injector. Both read the same Provider, and the second setter runs last.
    BaseInteractorFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    CollectionDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    // The add-to-cart use case is built new for each fragment.
    CollectionDetailsFragment_MembersInjector.injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecase());
    CollectionDetailsFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    CollectionDetailsFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyFirebaseMessagingService injectMyFirebaseMessagingService2(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReferralDashboardFreeMakeupFragment injectReferralDashboardFreeMakeupFragment2(ReferralDashboardFreeMakeupFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardFreeMakeupFragment_MembersInjector.injectReferralDashboardViewModel(instance, createReferralDashboardViewModel());
    return instance;
  }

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
    frequentlyBoughtProductBottomSheetRepositoryFactory = FrequentlyBoughtProductBottomSheetRepository_Factory.create(v2RemoteDataStore, addV2ProductToCartUsecaseFactory, sharedPreferencesManager, addV2ProductToCartUsecaseFactory);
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

  /**
   * Sets the members of an already-created ComboProductSlider and returns the same instance, so
   * callers may ignore the result or chain on it.
   */
  @CanIgnoreReturnValue
  private ComboProductSlider injectComboProductSlider2(ComboProductSlider instance) {

    // The seven BaseFragmentCustomer injections come before the subclass's own fields, so
    // superclass members are set first; keep this order and the same seven calls in every method
    // for fragments extending that base.
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics, the app repository and the combo product presenter come from component
    // methods rather than stored Providers, so each injection calls the method again and gets
    // whatever that method returns at that moment.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ComboProductSlider_MembersInjector.injectRepository(instance, appRepository());
    ComboProductSlider_MembersInjector.injectPresenter(instance, getComboProductPresenter());
    ComboProductSlider_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Fills IxdaRoFragment's base-class members, then its own image loader, Gson, deep link
   * receiver and remote data store; get() is called on every injection, so scoping is decided by
   * each Provider.
   */
  @CanIgnoreReturnValue
  private IxdaRoFragment injectIxdaRoFragment2(IxdaRoFragment instance) {

    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    IxdaRoFragment_MembersInjector.injectImageLoaderGlide(instance, imageLoaderGlide.get());
    IxdaRoFragment_MembersInjector.injectGson(instance, gson.get());
    IxdaRoFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    IxdaRoFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    return instance;
  }

  /**
   * The referral dashboard view model is built by createReferralDashboardViewModel() on each
   * injection rather than taken from viewModelFactory, so this fragment receives both.
   */
  @CanIgnoreReturnValue
  private ReferralDashboardRegisteredFragment injectReferralDashboardRegisteredFragment2(
      ReferralDashboardRegisteredFragment instance) {

    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(
        instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    ReferralDashboardRegisteredFragment_MembersInjector.injectMViewModel(
        instance, createReferralDashboardViewModel());
    return instance;
  }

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
    fifthOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientSocketFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, firebaseInterceptorProvider, applicationProvider));
    // One Socket is shared across the component. Every BountyViewModel built below receives this
    // same instance.
    socketProvider = DoubleCheck.provider(DataModule_ProvideSocketFactory.create(builder.dataModule, sharedPreferencesManager, fifthOkHttpClientProvider));
    // Must come after socketProvider and bountyUseCaseFactory are set, because create(...)
    // captures those fields as they are at this moment.
    bountyViewModelFactory = BountyViewModel_Factory.create(bountyUseCaseFactory, socketProvider, gson);
    babyOnboardingViewModelFactory = BabyOnboardingViewModel_Factory.create(babyOnboardingRepositoryFactory = BabyOnboardingRepository_Factory.create(sharedPreferencesManager, v2RemoteDataStore), sharedPreferencesManager, gson);
    pdpViewModelFactory = PDPViewModel_Factory.create(pdpRepositoryFactory = PDPRepository_Factory.create(v2RemoteDataStore), gson);
    // ContainerViewModel's @Inject constructor takes nothing.
    containerViewModelFactory = ContainerViewModel::new;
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
    imageLoaderGlide = DoubleCheck.provider(DataModule_ProvideImageLoaderGlideFactory.create(builder.dataModule, applicationProvider, sharedPreferencesManager));
    // Keeps the module instance so that other code can call its methods directly, outside the
    // provider graph.
    dataModule = builder.dataModule;
    appLocalDataStore = DoubleCheck.provider(DataModule_ProvideAppLocalDataStoreFactory.create(builder.dataModule, sharedPreferencesManager, gson));
    // Each backend gets its own authorization interceptor, and each one is paired with its own
    // OkHttpClient below. Swapping an interceptor between clients would send the wrong credentials
    // to a backend.
    authorizationInterceptorNode = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorNodeFactory.create(builder.dataModule, sharedPreferencesManager));
    // The client must be built after its interceptor, because create(...) captures
    // authorizationInterceptorNode as it is at this moment.
    okHttpClientNode = DoubleCheck.provider(DataModule_ProvideOkHttpClientNodeFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, authorizationInterceptorNode, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // primaryRetrofit reuses the single okHttpClientNode, so every service built from it shares
    // that client's cache, connection pool and interceptors.
    primaryRetrofit = DoubleCheck.provider(DataModule_ProvideRetrofitNodeFactory.create(builder.dataModule, gson, okHttpClientNode));
    authorizationInterceptorProductConsumer = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorProductConsumerFactory.create(builder.dataModule, sharedPreferencesManager));
    // Same interceptor chain as the node client, except for the product-consumer authorization
    // interceptor.
    okHttpClientProductConsumer = DoubleCheck.provider(DataModule_ProvideOkHttpClientProductConsumerFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, authorizationInterceptorProductConsumer, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // retrofitJava must come after okHttpClientProductConsumer is assigned.
    retrofitJava = DoubleCheck.provider(DataModule_ProvideRetrofitJavaFactory.create(builder.dataModule, gson, okHttpClientProductConsumer));
    authorizationInterceptorNodeProduct = DoubleCheck.provider(DataModule_ProvideAuthorizationInterceptorNodeProductFactory.create(builder.dataModule, sharedPreferencesManager));
    // One client is shared by two Retrofit instances (retrofitEcom2 and quaternaryRetrofit), so
    // both send the same authorization header.
    okHttpClientNodeProduct = DoubleCheck.provider(DataModule_ProvideOkHttpClientNodeProductFactory.create(builder.dataModule, cacheProvider, httpLoggingInterceptor, authorizationInterceptorNodeProduct, firebaseInterceptorProvider, gzipInterceptorProvider, applicationProvider));
    // retrofitEcom2 and quaternaryRetrofit come from different module methods but use the same
    // client. The two can differ only in what the module sets on each Retrofit.
    retrofitEcom2 = DoubleCheck.provider(DataModule_ProvideRetrofitEcom2Factory.create(builder.dataModule, gson, okHttpClientNodeProduct));
    quaternaryRetrofit = DoubleCheck.provider(DataModule_ProvideRetrofitNodeProductFactory.create(builder.dataModule, gson, okHttpClientNodeProduct));
    // The app remote data store is created from the module alone, with no dependency on the
    // clients built above.
    appRemoteDataStore = DoubleCheck.provider(DataModule_ProvideAppRemoteDataStoreFactory.create(builder.dataModule));
    // The deep-link receiver singleton captures rxBus, sharedPreferencesManager and firebase as
    // they are here, so those must already be assigned when this line runs.
    branchDeepLinkReceiver = DoubleCheck.provider(DataModule_ProvideBranchDeepLinkReceiverFactory.create(builder.dataModule, rxBus, sharedPreferencesManager, firebase));
  }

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
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    // Branch analytics comes from a component method rather than a stored provider, so it is
    // produced on each injection call.
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Runs after the base members, so the subclass setter can never be overwritten by a base-class
    // setter.
    CommunityWishlistFragment_MembersInjector.injectImageLoader(instance, imageLoaderGlide.get());
    return instance;
  }

  /**
   * Same base-fragment sequence as the wishlist fragment, then four web-view-specific members.
   */
  @CanIgnoreReturnValue
  private IxdaRoWebViewFragment injectIxdaRoWebViewFragment(IxdaRoWebViewFragment instance) {
    BaseFragmentCustomer_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager.get());
    BaseFragmentCustomer_MembersInjector.injectRxBus(instance, rxBus.get());
    BaseFragmentCustomer_MembersInjector.injectFirebase(instance, firebase.get());
    BaseFragmentCustomer_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseFragmentCustomer_MembersInjector.injectBranchAnalytics(instance, getBranchAnalytics());
    BaseFragmentCustomer_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    BaseFragmentCustomer_MembersInjector.injectCreditGlammPoints(instance, creditGlammPoints.get());
    // Gson is the same provider used for ViewModels, so JSON parsing in the web view matches the
    // rest of the app.
    IxdaRoWebViewFragment_MembersInjector.injectGson(instance, gson.get());
    IxdaRoWebViewFragment_MembersInjector.injectV2RemoteDataStore(instance, v2RemoteDataStore.get());
    IxdaRoWebViewFragment_MembersInjector.injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiver.get());
    // Remote config is set twice, once through the base-class setter and once through the web-view
    // setter. Both receive the same provider's value, so the two fields agree only while that
    // provider is scoped.
    IxdaRoWebViewFragment_MembersInjector.injectFirebaseRemoteConfig(instance, firebaseRemoteConfig.get());
    return instance;
  }

  /**
   * The ViewModel is injected here rather than built by its factory, so only the base ViewModel
   * member (Gson) is set; other dependencies must arrive by other means.
   */
  @CanIgnoreReturnValue
  private ReferralDashboardViewModel injectReferralDashboardViewModel(
      ReferralDashboardViewModel instance) {
    BaseViewModel_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  @Override
  public void inject(ReferralDashboardFreeMakeupFragment fragment) {
    injectReferralDashboardFreeMakeupFragment2(fragment);
  }

  @Override
  public void inject(DashboardFragment fragment) {
    injectDashboardFragment2(fragment);
  }

  @Override
  public void inject(ContestantDetailsFragment fragment) {
    injectContestantDetailsFragment(fragment);
  }

  @Override
  public void inject(ReferralDashboardRegisteredFragment fragment) {
    injectReferralDashboardRegisteredFragment2(fragment);
  }

  @Override
  public void inject(ContestantListingFragment fragment) {
    injectContestantListingFragment(fragment);
  }

  @Override
  public void inject(ContestThankYouFragment thankYouFragment) {
    injectContestThankYouFragment(thankYouFragment);
  }

  @Override
  public void inject(ShadeSelectionFragment shadeSelectionFragment) {
    injectShadeSelectionFragment2(shadeSelectionFragment);
  }

  @Override
  public void inject(ShadeFamilyFragment shadeFamilyFragment) {
    injectShadeFamilyFragment(shadeFamilyFragment);
  }

  @Override
  public void inject(ClaimConfirmationBottomSheetFragment claimConfirmationBottomSheetFragment) {
    injectClaimConfirmationBottomSheetFragment2(claimConfirmationBottomSheetFragment);
  }

  @Override
  public void inject(GamificationTrackingFragment gamificationTrackingFragment) {
    injectGamificationTrackingFragment(gamificationTrackingFragment);
  }

  @Override
  public void inject(WriteReviewViewModel writeReviewViewModel) {
    injectWriteReviewViewModel(writeReviewViewModel);
  }

  @Override
  public void inject(ReviewImagesCollectionListFragment reviewImagesCollectionListFragment) {
    injectReviewImagesCollectionListFragment(reviewImagesCollectionListFragment);
  }

  @Override
  public void inject(ReviewImagesCollectionListViewModel reviewImagesCollectionListViewModel) {
    injectReviewImagesCollectionListViewModel(reviewImagesCollectionListViewModel);
  }

  @Override
  public void inject(AllReviewsViewModel allReviewsViewModel) {
    injectAllReviewsViewModel(allReviewsViewModel);
  }

  @Override
  public void inject(ReviewsFilterFragment reviewsFilterFragment) {
    injectReviewsFilterFragment(reviewsFilterFragment);
  }

  @Override
  public void inject(RemoveProductBottomsheetFragment removeProductBottomsheetFragment) {
    injectRemoveProductBottomsheetFragment(removeProductBottomsheetFragment);
  }

  @Override
  public void inject(RedeemedRewardsBottomSheet redeemedRewardsBottomSheet) {
    injectRedeemedRewardsBottomSheet2(redeemedRewardsBottomSheet);
  }

  @Override
  public void inject(RedeemGoodPointsBottomSheet redeemGoodPointsBottomSheet) {
    injectRedeemGoodPointsBottomSheet2(redeemGoodPointsBottomSheet);
  }

  @Override
  public void inject(CartUpsellBottomFragment cartUpsellBottomFragment) {
    injectCartUpsellBottomFragment2(cartUpsellBottomFragment);
  }

  @Override
  public void inject(LooksSlider looksSlider) {
    injectLooksSlider(looksSlider);
  }

  @Override
  public void inject(VideoSlider videoSlider) {
    injectVideoSlider2(videoSlider);
  }

  @Override
  public void inject(ComboProductSlider comboProductSlider) {
    injectComboProductSlider2(comboProductSlider);
  }

  @Override
  public void inject(FreeGiftBottomSheet freeGiftBottomSheet) {
    injectFreeGiftBottomSheet2(freeGiftBottomSheet);
  }

  @Override
  public void inject(PartnershipCouponBottomSheetFragment partnershipCouponBottomSheetFragment) {
    injectPartnershipCouponBottomSheetFragment(partnershipCouponBottomSheetFragment);
  }

  @Override
  public void inject(BlogCategoryFragment blogCategoryFragment) {
    injectBlogCategoryFragment(blogCategoryFragment);
  }

  @Override
  public void inject(BlogViewPagerFragment blogViewPagerFragment) {
    injectBlogViewPagerFragment(blogViewPagerFragment);
  }

  @Override
  public void inject(BlogWebViewParentFragment blogWebViewParentFragment) {
    injectBlogWebViewParentFragment(blogWebViewParentFragment);
  }

  @Override
  public void inject(BaseActivityCustomer baseActivityCustomer) {
    injectBaseActivityCustomer2(baseActivityCustomer);
  }

  @Override
  public void inject(AppRemoteDataStore appRemoteDataStore) {
    injectAppRemoteDataStore(appRemoteDataStore);
  }

  @Override
  public void inject(BlogSearchActivity blogSearchActivity) {
    injectBlogSearchActivity(blogSearchActivity);
  }

  @Override
  public void inject(BlogSearchViewModel blogSearchViewModel) {
    injectBlogSearchViewModel(blogSearchViewModel);
  }

  @Override
  public void inject(ProductCategoryTabsFragment productCategoryTabsFragment) {
    injectProductCategoryTabsFragment(productCategoryTabsFragment);
  }

  @Override
  public void inject(FilterBrandsFragment filterBrandsFragment) {
    injectFilterBrandsFragment(filterBrandsFragment);
  }

  @Override
  public void inject(FilterPriceFragment filterPriceFragment) {
    injectFilterPriceFragment(filterPriceFragment);
  }

  @Override
  public void inject(OutOfStockFragment outOfStockFragment) {
    injectOutOfStockFragment2(outOfStockFragment);
  }

  @Override
  public void inject(BaseViewModel baseViewModel) {
    injectBaseViewModel(baseViewModel);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(AuthenticationActivity authenticationActivity) {
    injectAuthenticationActivity2(authenticationActivity);
  }

  @Override
  public void inject(ChooseLoginMethodFragmentOld chooseLoginMethodFragmentOld) {
    injectChooseLoginMethodFragmentOld(chooseLoginMethodFragmentOld);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment2(loginFragment);
  }

  @Override
  public void inject(VerifyOtpFragment verifyOtpFragment) {
    injectVerifyOtpFragment(verifyOtpFragment);
  }

  @Override
  public void inject(CreateProfileFragment createProfileFragment) {
    injectCreateProfileFragment(createProfileFragment);
  }

  @Override
  public void inject(AuthThankYouFragment authThankYouFragment) {
    injectAuthThankYouFragment(authThankYouFragment);
  }

  @Override
  public void inject(RegistrationThankYouFragment registrationThankYouFragment) {
    injectRegistrationThankYouFragment(registrationThankYouFragment);
  }

  @Override
  public void inject(AuthenticationBottomsheetFragment authenticationBottomsheetFragment) {
    injectAuthenticationBottomsheetFragment(authenticationBottomsheetFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(IxdaRoFragment ixdaRoFragment) {
    injectIxdaRoFragment2(ixdaRoFragment);
  }

  @Override
  public void inject(FocusGroupFragment focusGroupFragment) {
    injectFocusGroupFragment(focusGroupFragment);
  }

  @Override
  public void inject(LitFragment litFragment) {
    injectLitFragment(litFragment);
  }

  @Override
  public void inject(CelebrityFragment celebrityFragment) {
    injectCelebrityFragment(celebrityFragment);
  }

  @Override
  public void inject(ArticleCategoryListFragment articleCategoryListFragment) {
    injectArticleCategoryListFragment(articleCategoryListFragment);
  }

  @Override
  public void inject(ArticleListFragment articleListFragment) {
    injectArticleListFragment(articleListFragment);
  }

  @Override
  public void inject(DrawerActivity drawerActivity) {
    injectDrawerActivity(drawerActivity);
  }

  @Override
  public void inject(HamburgerMenuFragment hamburgerMenuFragment) {
    injectHamburgerMenuFragment(hamburgerMenuFragment);
  }

  @Override
  public void inject(PaymentMethodFragment paymentMethodFragment) {
    injectPaymentMethodFragment2(paymentMethodFragment);
  }

  @Override
  public void inject(ManagePaymentMethodFragment managePaymentMethodFragment) {
    injectManagePaymentMethodFragment2(managePaymentMethodFragment);
  }

  @Override
  public void inject(EditSavedCardBottomSheetFragment editSavedCardBottomSheetFragment) {
    injectEditSavedCardBottomSheetFragment(editSavedCardBottomSheetFragment);
  }

  @Override
  public void inject(ReferEarnUpdateFragment referEarnUpdateFragment) {
    injectReferEarnUpdateFragment2(referEarnUpdateFragment);
  }

  @Override
  public void inject(ReferralDashboardFragment referralDashboardFragment) {
    injectReferralDashboardFragment(referralDashboardFragment);
  }

  @Override
  public void inject(WishlistProductsListingFragment wishlistProductsListingFragment) {
    injectWishlistProductsListingFragment(wishlistProductsListingFragment);
  }

  @Override
  public void inject(WishlistProductsRepository wishlistProductsRepository) {
    injectWishlistProductsRepository2(wishlistProductsRepository);
  }

  @Override
  public void inject(ProductCategoryFragment productCategoryFragment) {
    injectProductCategoryFragment(productCategoryFragment);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  @Override
  public void inject(ProductDetailsParentFragment productDetailsParentFragment) {
    injectProductDetailsParentFragment2(productDetailsParentFragment);
  }

  @Override
  public void inject(ProductDetailsFragment productDetailsFragment) {
    injectProductDetailsFragment(productDetailsFragment);
  }

  @Override
  public void inject(CommunityWishlistFragment communityWishlistFragment) {
    injectCommunityWishlistFragment(communityWishlistFragment);
  }

  @Override
  public void inject(CollectionDetailsActivity collectionDetailsActivity) {
    injectCollectionDetailsActivity2(collectionDetailsActivity);
  }

  @Override
  public void inject(CollectionDetailsFragment collectionDetailsFragment) {
    injectCollectionDetailsFragment2(collectionDetailsFragment);
  }

  @Override
  public void inject(LookBookDetailsActivity lookBookDetailsActivity) {
    injectLookBookDetailsActivity(lookBookDetailsActivity);
  }

  @Override
  public void inject(LookBookDetailsParentFragment lookBookDetailsParentFragment) {
    injectLookBookDetailsParentFragment2(lookBookDetailsParentFragment);
  }

  @Override
  public void inject(LookBookDetailsFragment lookBookDetailsFragment) {
    injectLookBookDetailsFragment(lookBookDetailsFragment);
  }

  @Override
  public void inject(BundleProductShadeSelectionFragment bundleProductShadeSelectionFragment) {
    injectBundleProductShadeSelectionFragment(bundleProductShadeSelectionFragment);
  }

  @Override
  public void inject(OffersFragment offersFragment) {
    injectOffersFragment(offersFragment);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment2(cartFragment);
  }

  @Override
  public void inject(PromoCodeFragment promoCodeFragment) {
    injectPromoCodeFragment2(promoCodeFragment);
  }

  @Override
  public void inject(AllReviewsFragment allReviewsFragment) {
    injectAllReviewsFragment(allReviewsFragment);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public void inject(PostProductReviewBottomSheet postProductReviewBottomSheet) {
    injectPostProductReviewBottomSheet(postProductReviewBottomSheet);
  }

  @Override
  public void inject(ProductReviewsParentFragment productReviewsParentFragment) {
    injectProductReviewsParentFragment(productReviewsParentFragment);
  }

  @Override
  public void inject(ReviewsFilterActivity reviewsFilterActivity) {
    injectReviewsFilterActivity(reviewsFilterActivity);
  }

  @Override
  public void inject(ReviewImageDetailsActivity reviewImageDetailsActivity) {
    injectReviewImageDetailsActivity(reviewImageDetailsActivity);
  }

  @Override
  public void inject(WriteReviewBottomSheet writeReviewBottomSheet) {
    injectWriteReviewBottomSheet2(writeReviewBottomSheet);
  }

  @Override
  public void inject(ShadePickerFragment shadePickerFragment) {
    injectShadePickerFragment(shadePickerFragment);
  }

  @Override
  public void inject(BestPriceFragment bestPriceFragment) {
    injectBestPriceFragment2(bestPriceFragment);
  }

  @Override
  public void inject(NotifyMeDialogFragment notifyMeDialogFragment) {
    injectNotifyMeDialogFragment(notifyMeDialogFragment);
  }

  @Override
  public void inject(ProductListingOfSubCategoryFragment productListingOfSubCategoryFragment) {
    injectProductListingOfSubCategoryFragment2(productListingOfSubCategoryFragment);
  }

  @Override
  public void inject(NewMyNetworkFragment newMyNetworkFragment) {
    injectNewMyNetworkFragment(newMyNetworkFragment);
  }

  @Override
  public void inject(RecentlyViewedProductFragment recentlyViewedProductFragment) {
    injectRecentlyViewedProductFragment2(recentlyViewedProductFragment);
  }

  @Override
  public void inject(OrderTrackingFragment orderTrackingFragment) {
    injectOrderTrackingFragment(orderTrackingFragment);
  }

  @Override
  public void inject(OrdersFragment ordersFragment) {
    injectOrdersFragment(ordersFragment);
  }

  @Override
  public void inject(ExchangeProductFragment exchangeProductFragment) {
    injectExchangeProductFragment(exchangeProductFragment);
  }

  @Override
  public void inject(OrderSummaryFragment orderSummaryFragment) {
    injectOrderSummaryFragment(orderSummaryFragment);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(ChangeCountryFragment changeCountryFragment) {
    injectChangeCountryFragment(changeCountryFragment);
  }

  @Override
  public void inject(ChangeSelectedCountryFragment changeSelectedCountryFragment) {
    injectChangeSelectedCountryFragment(changeSelectedCountryFragment);
  }

  @Override
  public void inject(SaveAddressFragment saveAddressFragment) {
    injectSaveAddressFragment2(saveAddressFragment);
  }

  @Override
  public void inject(MiddleEastSaveAddressFragment middleEastSaveAddressFragment) {
    injectMiddleEastSaveAddressFragment2(middleEastSaveAddressFragment);
  }

  @Override
  public void inject(ProductVenueFragment productVenueFragment) {
    injectProductVenueFragment(productVenueFragment);
  }

  @Override
  public void inject(ProductVenueBottomFragment productVenueBottomFragment) {
    injectProductVenueBottomFragment(productVenueBottomFragment);
  }

  @Override
  public void inject(ChangeLanguageFragment changeLanguageFragment) {
    injectChangeLanguageFragment(changeLanguageFragment);
  }

  @Override
  public void inject(ChangeSelectedLanguageFragment changeSelectedLanguageFragment) {
    injectChangeSelectedLanguageFragment(changeSelectedLanguageFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    injectEditProfileFragment(editProfileFragment);
  }

  @Override
  public void inject(MyAccountsFragment myAccountsFragment) {
    injectMyAccountsFragment2(myAccountsFragment);
  }

  @Override
  public void inject(IxdaRoWebViewFragment ixdaRoWebViewFragment) {
    injectIxdaRoWebViewFragment(ixdaRoWebViewFragment);
  }

  @Override
  public void inject(ContactsFragment contactsFragment) {
    injectContactsFragment(contactsFragment);
  }

  @Override
  public void inject(GiftCardRepository giftCardRepository) {
    injectGiftCardRepository(giftCardRepository);
  }

  @Override
  public void inject(OrderConfirmationFragment orderConfirmationFragment) {
    injectOrderConfirmationFragment(orderConfirmationFragment);
  }

  @Override
  public void inject(OrderConfirmationGameFragment orderConfirmationGameFragment) {
    injectOrderConfirmationGameFragment(orderConfirmationGameFragment);
  }

  @Override
  public void inject(OrderConfirmationRepository orderConfirmationRepository) {
    injectOrderConfirmationRepository(orderConfirmationRepository);
  }

  @Override
  public void inject(FullScreenActivity fullScreenActivity) {
    injectFullScreenActivity(fullScreenActivity);
  }

  @Override
  public void inject(MakeupCamActivity makeupCamActivity) {
    injectMakeupCamActivity2(makeupCamActivity);
  }

  @Override
  public void inject(PageRootFragment pageRootFragment) {
    injectPageRootFragment(pageRootFragment);
  }

  @Override
  public void inject(FilterPageFragment filterPageFragment) {
    injectFilterPageFragment2(filterPageFragment);
  }

  @Override
  public void inject(SupportFragment supportFragment) {
    injectSupportFragment(supportFragment);
  }

  @Override
  public void inject(ImageCarouselActivity imageCarouselActivity) {
    injectImageCarouselActivity(imageCarouselActivity);
  }

  @Override
  public void inject(V2RemoteDataStore v2RemoteDataStore) {
    injectV2RemoteDataStore(v2RemoteDataStore);
  }

  @Override
  public void inject(FrequentlyBoughtProductBottomSheetFragment frequentlyBoughtProductBottomSheetFragment) {
    injectFrequentlyBoughtProductBottomSheetFragment(frequentlyBoughtProductBottomSheetFragment);
  }

  @Override
  public void inject(BaseDataStore baseDataStore) {
    injectBaseDataStore(baseDataStore);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  @Override
  public void inject(BaseFragmentCustomer baseFragmentCustomer) {
    injectBaseFragmentCustomer(baseFragmentCustomer);
  }

  @Override
  public void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
    injectBaseBottomSheetDialogFragment2(baseBottomSheetDialogFragment);
  }

  @Override
  public void inject(ShareShareFragment shareShareFragment) {
    injectShareShareFragment(shareShareFragment);
  }

  @Override
  public void inject(ShareFragment shareFragment) {
    injectShareFragment2(shareFragment);
  }

  @Override
  public void inject(ProductSearchFragment productSearchFragment) {
    injectProductSearchFragment(productSearchFragment);
  }

  @Override
  public void inject(LooksSearchFragment looksSearchFragment) {
    injectLooksSearchFragment(looksSearchFragment);
  }

  @Override
  public void inject(BlogsSearchFragment blogsSearchFragment) {
    injectBlogsSearchFragment(blogsSearchFragment);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService2(myFirebaseMessagingService);
  }

  @Override
  public void inject(ShareToAppsBottomSheet shareToAppsBottomSheet) {
    injectShareToAppsBottomSheet(shareToAppsBottomSheet);
  }

  @Override
  public void inject(BiteSizedContentTagListFragment biteSizedContentTagListFragment) {
    injectBiteSizedContentTagListFragment2(biteSizedContentTagListFragment);
  }

  @Override
  public void inject(BiteSizedContentDescriptionFragment biteSizedContentDescriptionFragment) {
    injectBiteSizedContentDescriptionFragment(biteSizedContentDescriptionFragment);
  }

  @Override
  public void inject(PhotoslurpViewmodel photoslurpViewmodel) {
    injectPhotoslurpViewmodel(photoslurpViewmodel);
  }

  @Override
  public void inject(PhotoslurpDataSource photoslurpDataSource) {
    injectPhotoslurpDataSource(photoslurpDataSource);
  }

  @Override
  public void inject(PhotoslurpListFragment photoslurpListFragment) {
    injectPhotoslurpListFragment(photoslurpListFragment);
  }

  @Override
  public void inject(PhotoslurpActivity photoslurpActivity) {
    injectPhotoslurpActivity(photoslurpActivity);
  }

  @Override
  public void inject(PhotoslurpDetailFragment photoslurpDetailFragment) {
    injectPhotoslurpDetailFragment(photoslurpDetailFragment);
  }

  @Override
  public void inject(PhotoSlurpParentFragment photoSlurpParentFragment) {
    injectPhotoSlurpParentFragment(photoSlurpParentFragment);
  }

  @Override
  public void inject(PendingOrderViewModel pendingOrderViewModel) {
    injectPendingOrderViewModel(pendingOrderViewModel);
  }

  @Override
  public void inject(ProductDetailBottomSheetFragment productDetailBottomSheetFragment) {
    injectProductDetailBottomSheetFragment(productDetailBottomSheetFragment);
  }

  @Override
  public void inject(ScratchCardListingFragment scratchCardListingFragment) {
    injectScratchCardListingFragment(scratchCardListingFragment);
  }

  @Override
  public void inject(ScratchCardActivity scratchCardActivity) {
    injectScratchCardActivity(scratchCardActivity);
  }

  @Override
  public void inject(BountyActivity bountyActivity) {
    injectBountyActivity(bountyActivity);
  }

  @Override
  public void inject(BountyHomeFragment bountyHomeFragment) {
    injectBountyHomeFragment(bountyHomeFragment);
  }

  @Override
  public void inject(BountyGiftFragment bountyGiftFragment) {
    injectBountyGiftFragment(bountyGiftFragment);
  }

  @Override
  public void inject(BountyBuzzStateFragment bountyBuzzStateFragment) {
    injectBountyBuzzStateFragment(bountyBuzzStateFragment);
  }

  @Override
  public void inject(BountyAboutFragment bountyAboutFragment) {
    injectBountyAboutFragment(bountyAboutFragment);
  }

  @Override
  public void inject(BountyContactSyncFragment bountyContactSyncFragment) {
    injectBountyContactSyncFragment(bountyContactSyncFragment);
  }

  @Override
  public void inject(BountyPlayFragment bountyPlayFragment) {
    injectBountyPlayFragment(bountyPlayFragment);
  }

  @Override
  public void inject(BountyRewardFragment bountyRewardFragment) {
    injectBountyRewardFragment(bountyRewardFragment);
  }

  @Override
  public void inject(BountyGPFragment bountyGPFragment) {
    injectBountyGPFragment(bountyGPFragment);
  }

  @Override
  public void inject(CheckoutActivity checkoutActivity) {
    injectCheckoutActivity2(checkoutActivity);
  }

  @Override
  public void inject(CredIntentViewModel credIntentViewModel) {
    injectCredIntentViewModel(credIntentViewModel);
  }

  @Override
  public void inject(ContestRewardsFragment contestRewardsFragment) {
    injectContestRewardsFragment(contestRewardsFragment);
  }

  @Override
  public void inject(BarcodeScanningProcessor barcodeScanningProcessor) {
    injectBarcodeScanningProcessor2(barcodeScanningProcessor);
  }

  @Override
  public void inject(ContestLandingPageFragment contestLandingPageFragment) {
    injectContestLandingPageFragment(contestLandingPageFragment);
  }

  @Override
  public void inject(ContestLeaderboardFragment contestLeaderboardFragment) {
    injectContestLeaderboardFragment(contestLeaderboardFragment);
  }

  @Override
  public void inject(PreOrderDialogFragment preOrderDialogFragment) {
    injectPreOrderDialogFragment(preOrderDialogFragment);
  }

  @Override
  public void inject(IxdaRoXoWallFragment ixdaRoXoWallFragment) {
    injectIxdaRoXoWallFragment(ixdaRoXoWallFragment);
  }

  @Override
  public void inject(CommunityXoHostFragment communityXoHostFragment) {
    injectCommunityXoHostFragment(communityXoHostFragment);
  }

  @Override
  public void inject(PTHistoryFragment pTHistoryFragment) {
    injectPTHistoryFragment(pTHistoryFragment);
  }

  @Override
  public void inject(PTImageSelectorFragment pTImageSelectorFragment) {
    injectPTImageSelectorFragment(pTImageSelectorFragment);
  }

  @Override
  public void inject(ScanFragment scanFragment) {
    injectScanFragment(scanFragment);
  }

  @Override
  public void inject(ScanResultFragment scanResultFragment) {
    injectScanResultFragment(scanResultFragment);
  }

  @Override
  public void inject(XoStudioFragment xoStudioFragment) {
    injectXoStudioFragment2(xoStudioFragment);
  }

  @Override
  public void inject(XoStudioHostFragment xoStudioHostFragment) {
    injectXoStudioHostFragment2(xoStudioHostFragment);
  }

  @Override
  public void inject(SkinPreferenceFragment skinPreferenceFragment) {
    injectSkinPreferenceFragment(skinPreferenceFragment);
  }

  @Override
  public void inject(SkinAnalyserFragment skinAnalyserFragment) {
    injectSkinAnalyserFragment(skinAnalyserFragment);
  }

  @Override
  public void inject(SkinAnalyserResultFragment skinAnalyserResultFragment) {
    injectSkinAnalyserResultFragment(skinAnalyserResultFragment);
  }

  @Override
  public void inject(CamSkinAnalyserFragment camSkinAnalyserFragment) {
    injectCamSkinAnalyserFragment2(camSkinAnalyserFragment);
  }

  @Override
  public void inject(SkinAnalyserActivity skinAnalyserActivity) {
    injectSkinAnalyserActivity(skinAnalyserActivity);
  }

  @Override
  public void inject(SkinCareActivity skinCareActivity) {
    injectSkinCareActivity(skinCareActivity);
  }

  @Override
  public void inject(SkinPreferencesActivity skinPreferencesActivity) {
    injectSkinPreferencesActivity(skinPreferencesActivity);
  }

  @Override
  public void inject(SkinPreferencesViewModel skinPreferencesViewModel) {
    injectSkinPreferencesViewModel(skinPreferencesViewModel);
  }

  @Override
  public void inject(SkinPreferencesParentFragment skinPreferencesParentFragment) {
    injectSkinPreferencesParentFragment(skinPreferencesParentFragment);
  }

  @Override
  public void inject(LookbookFragment lookbookFragment) {
    injectLookbookFragment(lookbookFragment);
  }

  @Override
  public void inject(LookbookContainerFragment lookbookContainerFragment) {
    injectLookbookContainerFragment(lookbookContainerFragment);
  }

  @Override
  public void inject(DialogDashboardFragment dialogDashboardFragment) {
    injectDialogDashboardFragment2(dialogDashboardFragment);
  }

  @Override
  public void inject(LevelFragment levelFragment) {
    injectLevelFragment2(levelFragment);
  }

  @Override
  public void inject(NewRewardLevelFragment newRewardLevelFragment) {
    injectNewRewardLevelFragment(newRewardLevelFragment);
  }

  @Override
  public void inject(NewRewardPointsFragment newRewardPointsFragment) {
    injectNewRewardPointsFragment(newRewardPointsFragment);
  }

  @Override
  public void inject(ParentingLifestageFragment parentingLifestageFragment) {
    injectParentingLifestageFragment(parentingLifestageFragment);
  }

  @Override
  public void inject(LifestagePregnantFragment lifestagePregnantFragment) {
    injectLifestagePregnantFragment(lifestagePregnantFragment);
  }

  @Override
  public void inject(LifestageParentFragment lifestageParentFragment) {
    injectLifestageParentFragment2(lifestageParentFragment);
  }

  @Override
  public void inject(V2GlammStudioViewAllActivity v2GlammStudioViewAllActivity) {
    injectV2GlammStudioViewAllActivity(v2GlammStudioViewAllActivity);
  }

  @Override
  public void inject(GlammCategoryFragment glammCategoryFragment) {
    injectGlammCategoryFragment(glammCategoryFragment);
  }

  @Override
  public void inject(ContainerActivity containerActivity) {
    injectContainerActivity(containerActivity);
  }

  @Override
  public void inject(V2GlammStudioCategoryFragment v2GlammStudioCategoryFragment) {
    injectV2GlammStudioCategoryFragment(v2GlammStudioCategoryFragment);
  }

  @Override
  public void inject(GlammStudioWebViewActivity glammStudioWebViewActivity) {
    injectGlammStudioWebViewActivity(glammStudioWebViewActivity);
  }

  @Override
  public void inject(KnowledgeBaseFragment knowledgeBaseFragment) {
    injectKnowledgeBaseFragment(knowledgeBaseFragment);
  }

  @Override
  public void inject(NewWidgetFragment newWidgetFragment) {
    injectNewWidgetFragment(newWidgetFragment);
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
