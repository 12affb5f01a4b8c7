package com.ixdaro.ecommerce.common.drawer

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.fentavio.storyly.StorylyListener
import com.g3.community_core.util.eventbus.G3ShareEvent
import com.g3.community_core.util.eventbus.NavigationEvent
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewParentFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main host screen. It routes share requests according to the current fragment and handles the
 * results of activities started with request codes 200, 201, 1000 and 111.
 */
class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener, DrawerScreenContract.View, HeaderItem.OnClickListener,
    BottomBarProvider, CodeCopyBottomSheet.OnRedeemClickListener,
    RootItemSelectedListener, FirebaseG3Callback, SearchTagsListener, StorylyListener {

    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    /**
     * This decides how the update-flow result is handled under request 111. Only an IMMEDIATE
     * update closes the app when declined.
     */
    private var updateType = AppUpdateType.FLEXIBLE

    /**
     * The fragment's type picks the share payload. A null fragment fails every type check and
     * falls through to shareReferralLink.
     */
    fun shareFragment(fragment: Fragment?) {
        when {
            fragment is CollectionDetailsFragment -> {
                // Collections are shared only when a non-empty deepLinkReferQuery is stored and
                // the first data entry has both urlShortner and cms. Otherwise nothing is shared
                // and there is no referral fallback.
                fragment.collectionMaster?.let {collectionMaster->
                    if(sharedPreferencesManager.getString("deepLinkReferQuery","").isNotEmpty())
                        collectionMaster.data?.data?.firstOrNull()?.urlShortner?.let { urlShortner->
                            collectionMaster.data?.data?.firstOrNull()?.cms?.let { cms ->

                                val deeplinkUrl =
                                    IxdaRoUtility.buildDeepLinkWithReferral(
                                        collectionMaster.data?.data?.firstOrNull()?.urlShortner?.shortUrl
                                            ?: "",
                                        sharedPreferencesManager,
                                        sharedPreferencesManager.getString("deepLinkReferQuery","")
                                    )
                                baseShareViewModel.share(
                                    ShareType.COLLECTION,
                                    ShareBottomSheetConfig(
                                        brandName = collectionMaster.data?.data?.firstOrNull()?.cms?.firstOrNull()?.content?.name,
                                        shareLink = deeplinkUrl,
                                        shareCode = collectionMaster.data?.data?.firstOrNull()?.urlShortner?.slug ?: "",
                                        from = "Collection"
                                    )
                                )
                            }
                        }
                }

            }
            fragment is IxdaRoWebViewFragment -> {
                // Pages are shared only for a logged-in customer. The page's shareUrl serves as
                // both the title and the link.
                sharedPreferencesManager.customer?.let {
                    baseShareViewModel.share(
                        ShareType.PAGE_TYPE,
                        ShareBottomSheetConfig(
                            brandName = (fragment as IxdaRoWebViewFragment).shareUrl.orEmpty(),
                            shareLink = fragment.shareUrl.orEmpty(),
                            shareCode = fragment.name2.orEmpty(),
                            from = "Blog"
                        )
                    )
                }
            }
            fragment is CelebrityFragment -> {
                var shareLink: String? = null
                 // Nothing is shared without a customer. The link is chosen in this order: stored
                 // mmLink, then the user response's link, then the fixed celebrity page.
                 sharedPreferencesManager.customer?.let { customer ->
                if(sharedPreferencesManager.getString("mmLink", "").isNotEmpty()){
                    shareLink = sharedPreferencesManager.getString("mmLink", "")
                }
                else if(sharedPreferencesManager.userResponse != null &&
                        !sharedPreferencesManager.userResponse?.shareUrl.isNullOrBlank() ) {
                    shareLink = sharedPreferencesManager.userResponse?.shareLink
                } else {
                    shareLink = "https://www.shop.example/celebrity"
                }
                    baseShareViewModel.share(
                        ShareType.INVITE_CODE,
                        ShareBottomSheetConfig(
                            brandName = "Invite Code",
                            shareLink = shareLink ?: "",
                            from = "MM Brand Page"
                        )
                    )
                }

            }
            fragment is ReferEarnUpdateHostFragment -> {
                // Only the referral dashboard tab shares, and only once it holds a prepared
                // shareObject. Other tabs do nothing.
                val currentFragment = fragment.currentFragment2
                if (currentFragment is ReferralDashboardFragment) {
                    if (currentFragment.shareObject != null) {
                        var sharelink = sharedPreferencesManager.userResponse?.shareLink
                        if (sharedPreferencesManager.userResponse != null && sharedPreferencesManager.userResponse?.shareLink != null) {
                            sharelink = IxdaRoUtility.buildShareMessage(
                                sharedPreferencesManager.getString(
                                    "affiliateWhatsappShareMsg",""
                                ),
                                "",
                                sharedPreferencesManager.userResponse?.shareLink,
                                sharedPreferencesManager
                            )
                        }
                        // The prepared shareObject is sent only when the user response carries a
                        // share link.
                        if(sharelink != null)
                            currentFragment.shareObject?.let { shareObject ->
                                baseShareViewModel.share(ShareType.REFER_TYPE, shareObject)
                            }
                    }
                }
            }
            (fragment is ProductDetailsFragment) -> {
                // Products are shared only when a non-empty referral query is stored. The product
                // list is serialized for the share analytics.
                fragment.productModel?.let { product ->
                    if(sharedPreferencesManager.getString("deepLinkReferQuery","").isNotEmpty()){
                        val product2 = CheckoutCartProductsModel.getProductsString(product)
                        val shareData = ShareData(
                            category = product.category?.name ?: "",
                            products = product2,
                            analytics = ANALYTICS.SHOPFLOW,
                            "",
                            "",
                            "",
                            ""
                        )
                        val shareType = ShareType.PRODUCT
                        baseShareViewModel.share(
                            shareType,
                            ShareObject(
                                shareType = shareType,
                                shareData = shareData,
                                shareBottomSheetConfig = ShareBottomSheetConfig(
                                    shareImageUrl = IxdaRoUtility.getFirstMediaUrl(null),
                                    brandName = product.name ?: "Product",
                                    shareCode = product.slug,
                                    from = "Product Details"
                                )
                            )
                        )
                    }

                }
            }
            (fragment is LookBookDetailsFragment) -> {
                //deep link kya aayega,
                //ek share karne ki opation dene ke liye imageUrl chahiye,deeplink chahiye
                //imageUrl, deeplink, ye aapko kaise milega ye sab aapko lookData me milega
                val lookResponse = fragment.lookbookData?.lookDataResponses?.firstOrNull()
                val deepLink = lookResponse?.urlShortner?.shortUrl ?: ""
                val imageUrl =
                    lookResponse?.assets?.findImageUrl(ImageSize.Img200x200) ?: ""
                val referralParams =
                    sharedPreferencesManager.getString("deepLinkReferQuery", "")
                val shareData = ShareData(
                    category = fragment.currentLookSlug,
                    products = fragment.productsJson,
                    analytics = ANALYTICS.LOOKDETAIL
                )
                // Looks without a short URL are not shared. The raw short URL becomes shareCode,
                // while shareLink carries the referral parameters.
                if(deepLink.isNotBlank()) {
                    val finalDeepLink = IxdaRoUtility.buildDeepLinkWithReferral(
                        deepLink,
                        sharedPreferencesManager,
                        referralParams
                    )
                    val shareType = ShareType.LOOKBOOK
                    baseShareViewModel.share(
                        shareType,
                        ShareObject(
                            shareType = shareType,
                            shareData = shareData,
                            shareBottomSheetConfig = ShareBottomSheetConfig(
                                brandName = fragment.lookbookData?.lookDataResponses?.firstOrNull()?.cmsText,
                                shareLink = finalDeepLink,
                                shareCode = deepLink,
                                shareImageUrl = imageUrl,
                                from = "Lookbook"
                            )
                        )
                    )
                }
            }
            (fragment is BlogWebViewParentFragment) -> {
                // Blog pages build their own share content.
                fragment.shareBlog()
            }
            else -> shareReferralLink()
        }
    }

    override fun onLogout() {
        logout()
    }

    override fun onShareClicked() {
        shareFragment(currentFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.c("onActivityResult inside DrawerActivity : $requestCode")
        // Calling super first lets the base class and fragments receive the result before the
        // codes below are checked.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if(data != null){
                        when {
                            // Opening skin preferences takes precedence over switching tabs. The
                            // return also skips the chat-support check below.
                            data.extras != null && data.extras!!.containsKey("SHOULD_OPEN_SKIN_PREF") -> {
                                val componentIntent = Intent(this, SkinPreferencesActivity::class.java)
                                componentIntent.putExtra("SHOULD_SHOW_SKIP", true)
                                startActivity(componentIntent)
                                return
                            }
                            data.extras != null && data.extras!!.containsKey(Constants.TAB) && data.extras!!.getInt(
                                Constants.TAB
                            ) != null -> {
                                // Setting selectedItemId switches the bottom tab the same way a
                                // tap would.
                                drawerBinding?.bottomNavigation?.selectedItemId = data.extras!!.getInt(Constants.TAB)
                                return
                            }
                        }
                    }
                    // Chat support opens only when the flag is true and both recipeId and flow are
                    // non-empty.
                    if(data != null && data.extras != null && data.extras?.containsKey("forChatSupport") ?: false && data.extras?.getBoolean("forChatSupport") ?: false) {
                        val recipeId = data.extras?.getString("recipeId") ?: ""
                        val flow = data.extras?.getString("flow") ?: ""
                        if(recipeId.isNotEmpty() && flow.isNotEmpty()){
                            VerloopUtil.openChatSupport(this, recipeId, flow)
                        }
                    }
                }
                // Cancelling the request-200 screen sends the user back to home.
                Activity.RESULT_CANCELED -> {
                    replaceFragment(HomeFragment.newInstance())
                }
            }
        }
        if (requestCode == 201 && resultCode == Activity.RESULT_OK &&  data != null )
        {
            val credentials = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        }

        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.c("Location", "Location permission given")
                // Request 1000 records the permission outcome. Result codes other than OK and
                // CANCELED leave the stored value unchanged.
                sharedPreferencesManager.setLocationPermissionGranted(true)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                sharedPreferencesManager.setLocationPermissionGranted(false)
            }
        }
        // Request 111 carries the result of the in-app update prompt.
        if (requestCode == 111) {
            when (resultCode) {

                //If user allowed update
                Activity.RESULT_OK -> {
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        Logger.c("xxx inside update type supported = Immediate")
                    } else {
                        Logger.c("xxx inside update type supported = flexible")
                        // A flexible update downloads while the app stays usable, so the user only
                        // gets a notice.
                        showMessage(getTranslatedString("downloadingUpdate", R.string.downloading_update))
                    }
                }

                //If user denied update
                Activity.RESULT_CANCELED -> {
                    Logger.c("xxx inside result cancelled")
                    // This flag is set whenever the user declines the update, whatever the update
                    // type.
                    App.twoSteps = true
                    if (updateType == AppUpdateType.IMMEDIATE) {
                        // Declining an IMMEDIATE update closes every activity in this task, so the
                        // old version cannot be used.
                        finishAffinity()
                    }
                }

                //If some error is there
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Logger.c("xxx inside ActivityResult, update failed")
                    showMessage(
                        getTranslatedString("updateFailed", R.string.update_failed)
                    )
                }
            }
        }
    }

    /**
     * Delivery runs on the main thread because the handler performs a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityNavigationEvent(event: NavigationEvent) {
        // If the destination cannot be created or shown, the failure is logged and the current
        // screen stays.
        try {
            replaceFragmentAnimated(NavigationFragment.createFragment(event.navigationDestination))
        } catch (e: Exception) {
           Logger.c("Something went Wrong")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommunityShareEvent(event: G3ShareEvent) {
        // Events with a blank share URL are ignored.
        if (!event.shareUrl.isNullOrBlank()) {
            val deepLink =
                IxdaRoUtility.buildDeepLinkWithReferral(
                    event.shareUrl ?: "",
                    sharedPreferencesManager,
                    sharedPreferencesManager.getString("deepLinkReferQuery","")
                )

            val imageURL = event.imageUrl
            val deepLinkUrlText = event.id

            // The event id is used as the link text. A missing postType is sent as an empty
            // string.
            shareCommunityContent(imageURL, deepLink, deepLinkUrlText, "Community Post", event.topic, event.postType?.value ?:"")

        }
    }

}
