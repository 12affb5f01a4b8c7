package com.ixdaro.ecommerce.common.drawer

import android.content.Context
import android.content.Intent
import com.fentavio.storyly.StorylyListener
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.product.bitesizedcontent.BiteSizeContentFragmentType
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet

/**
 * Single activity that the companion factories below all target; the extras put on each intent are
 * what tell it which screen to open and with what data.
 */
class DrawerActivity : BaseActivityCustomerEvent(),
        ToolbarProvider,
        DrawerAdapter.OnItemSelectedListener,
        DrawerScreenContract.View, HeaderItem.OnClickListener, BottomBarProvider,
        CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener,
        FirebaseG3Callback, SearchTagsListener, StorylyListener {

    override fun setPresenter(mPresenter: DrawerScreenContract.Presenter) {
    }

    override fun showError(error: String) {
    }

    companion object {

        fun createIdIntent(context: Context, id: String?): Intent =
                Intent().apply {
                    putExtra("start_position", 41)
                    putExtra("id", id)
                    // NEW_TASK lets these intents be started from a non-Activity Context.
                    // CLEAR_TOP reuses an existing instance of this activity and drops whatever
                    // sits above it in the task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        fun createIdPositionIntent(context: Context, id: String?): Intent = Intent().apply {
            putExtra("id", id)
            putExtra("start_position", 42)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createOrderIntent(context: Context, orderId: String?): Intent = Intent().apply {
            putExtra("start_position", 3)
            putExtra("order_id", orderId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createSlugTitleIntent(context: Context, slug: String?, title: String?): Intent = Intent().apply {
            putExtra("start_position", 46)
            putExtra("slug", slug)
            putExtra("title", title)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createProductListIntent(context: Context, title: String, apiQueryParam: String, description: String, gridCount: Int): Intent =
                Intent().apply {
                    putExtra("start_position", 34)
                    putExtra("title", title)
                    putExtra("description", description)
                    putExtra("api_query", apiQueryParam)
                    putExtra("grid_count", gridCount)
                    // setFlags and the "flags =" form used elsewhere both replace the whole flag
                    // set rather than adding to it. Any flag set before this line would be lost.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    setClass(context, DrawerActivity::class.java)
                }

        @JvmStatic
        fun createProductCategoryIntent(context: Context, categoryId: String, filterTag: String?,
                                        priceRange: String?, sortModel: String?): Intent = Intent().apply {
            // This factory, the referral dashboard one and the Branch web-only one put no
            // "start_position". They set the deep-link flag instead, plus either a "type" string
            // or a URL.
            putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            // The "type" value is compared as an exact string, including its case and spaces.
            putExtra("type", "product_category")
            putExtra("category_id", categoryId)
            putExtra("filter_tag", filterTag)
            putExtra("priceRange", priceRange)
            putExtra("sortModel", sortModel)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        @JvmOverloads
        fun createPdpIntent(context: Context, slug: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true,
                            isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null, pdpAction: Constants.PDP_ACTIONS = Constants.PDP_ACTIONS.SHOW): Intent = Intent().apply {
            putExtra("start_position", 35)
            putExtra("slug", slug)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            // The enum is stored as a Serializable, so the reading side has to fetch and cast it
            // as a serializable extra.
            putExtra("pdp_action", pdpAction)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        @JvmOverloads
        fun createReferralDashboardIntent(context: Context, clearTask: Boolean = false, overrideBackPressed: Boolean = false): Intent {
            return Intent().apply {
                putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
                putExtra("type", "Referral Dashboard")
                putExtra("override_back_pressed", overrideBackPressed)
                // When clearTask is false, only NEW_TASK is set, so the activities above an
                // existing instance stay on the back stack.
                if (clearTask) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                setClass(context, DrawerActivity::class.java)
            }
        }

        fun createBlogIntent(context: Context, blogUrl: String, title: String, shareUrl: String, urlTag: String, canGoBack: Boolean): Intent = Intent().apply {
            putExtra("start_position", 44)
            putExtra("url", blogUrl)
            putExtra("title", title)
            putExtra("share_url", shareUrl)
            putExtra("tag", urlTag)
            putExtra("can_go_back", canGoBack)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        @JvmOverloads
        fun createVendorIntent(context: Context, startPosition: Int, vendorCode: String? = null): Intent = Intent().apply {
            putExtra("start_position", startPosition)
            putExtra("vendorCode", vendorCode)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createStartPositionIntent(context: Context, startPosition: Int, clearTask: Boolean, overrideBackPressed: Boolean): Intent = Intent().apply {
            putExtra("start_position", startPosition)
            putExtra("override_back_pressed", overrideBackPressed)
            if (clearTask) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createUrlIntent(context: Context, url: String): Intent = Intent().apply {
            putExtra("start_position", 73)
            putExtra("url", url)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createCommunityIntent(context: Context, communityNavigationDestination: String?): Intent = Intent().apply {
            putExtra("start_position", 67)
            // Extra keys are matched by exact string where they are read. This spelling has to
            // stay the same on both sides.
            putExtra("communityNavigationDestiantion", communityNavigationDestination)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        @JvmOverloads
        fun createReferralIntent(context: Context, id: String, referralCode: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true, isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null): Intent = Intent().apply {
            putExtra("start_position", 37)
            putExtra("id", id)
            putExtra("referral_code", referralCode)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        @JvmOverloads
        fun createPdpReferralIntent(context: Context, slug: String, referralCode: String, entryLocation: String, routerUrl: String? = null, displaySiteWide: Boolean = true, isSurveyFreeProduct: Boolean = false, sourceUrl: String? = null, pdpAction: Constants.PDP_ACTIONS = Constants.PDP_ACTIONS.SHOW): Intent = Intent().apply {
            putExtra("start_position", 36)
            putExtra("slug", slug)
            putExtra("referral_code", referralCode)
            // The same entryLocation value goes under both "refer" and "entry_location", so code
            // reading either key gets the same value.
            putExtra("refer", entryLocation)
            putExtra("entry_location", entryLocation)
            putExtra("router_url", routerUrl)
            putExtra("display_site_wide", displaySiteWide)
            putExtra("is_survey_free_product", isSurveyFreeProduct)
            putExtra("pdp_action", pdpAction)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createTokenUrlIntent(context: Context, token: String?, url: String?): Intent = Intent().apply {
            putExtra("start_position", 68)
            putExtra("token", token)
            putExtra("url", url)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        /**
         * No "start_position" is set here. The client id is the only extra, and it may be null.
         */
        fun createVerloopIntent(context: Context, verloopClientId: String?): Intent = Intent().apply {
            putExtra("verloopClientId", verloopClientId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createBranchWebOnlyIntent(context: Context, url: String?): Intent = Intent().apply {
            putExtra("branch_web_only_url", url)
            putExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(context, DrawerActivity::class.java)
        }

        fun createBiteSizeIntent(context: Context, biteSizeContentFragmentType: BiteSizeContentFragmentType,
                                 tag: String?,
                                 id: String?): Intent = Intent().apply {
            putExtra("start_position", 45)
            putExtra("tag", tag)
            putExtra("id", id)
            putExtra("bite_size_fragment_type", biteSizeContentFragmentType)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createBlogDetailIntent(context: Context, blogUrl: String, title: String, slug: String, blogCategoryName: String, shareUrl: String): Intent = Intent().apply {
            putExtra("start_position", 50)
            putExtra("title", title)
            putExtra("url", blogUrl)
            putExtra("share_url", shareUrl)
            putExtra("slug", slug)
            putExtra("blog_category_name", blogCategoryName)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        @JvmStatic
        fun createProductIdsIntent(context: Context, productIds: Array<String>): Intent = Intent().apply {
            putExtra("start_position", 33)
            // Kotlin's Array<String> is stored as a String[] extra, so it is read back as a string
            // array.
            putExtra("product_ids", productIds)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createSlugVendorIntent(context: Context, slug: String?, vendorCode: String?): Intent = Intent().apply {
            putExtra("start_position", 39)
            putExtra("slug", slug)
            putExtra("vendorCode", vendorCode)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createDefaultIntent(context: Context): Intent {
            return Intent().apply {
                putExtra("start_position", 71)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, DrawerActivity::class.java)
            }
        }

        @JvmStatic
        fun createDashboardChildIntent(context: Context, child: DashboardContract.DashboardChild?): Intent =
                Intent().apply {
                    putExtra("start_position", 2)
                    putExtra("dashboard_child", child)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        fun createTabIntent(context: Context, slug: String?, destinationTab: String?, showProfileIcon: Boolean?, design: String?, tab: String?): Intent =
                Intent().apply {
                    putExtra("start_position", 49)
                    putExtra("slug", slug)
                    putExtra("destination_tab", destinationTab)
                    // Boolean? goes in as a boxed Boolean. A null stays null, and reading it with
                    // getBooleanExtra then gives that call's default value.
                    putExtra("show_profile_icon", showProfileIcon)
                    putExtra("design", design)
                    putExtra("tab", tab)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    setClass(context, DrawerActivity::class.java)
                }

        fun createInviteIntent(context: Context, shouldInvite: Boolean = false, shouldShowDashboard: Boolean = false): Intent = Intent().apply {
            putExtra("start_position", 47)
            putExtra("should_invite", shouldInvite)
            putExtra("should_show_dashboard", shouldShowDashboard)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createCategoryIntent(context: Context, categoryId: String, title: String?) = Intent().apply {
            putExtra("start_position", 38)
            putExtra("id", categoryId)
            putExtra("title", title)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createWidgetIntent(context: Context, slug: String?, title: String?, widgetSpacing: Int) = Intent().apply {
            putExtra("start_position", 48)
            putExtra("slug", slug)
            putExtra("title", title)
            putExtra("widget_spacing", widgetSpacing)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }

        fun createIdStartIntent(context: Context, id: String?) = Intent().apply {
            putExtra("start_position", 54)
            putExtra("id", id)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }


        /**
         * Both slug and id default to null. Calling this with only a Context still sends start
         * position 40, with null under both keys.
         */
        fun createSlugIdIntent(context: Context, slug: String? = null, id: String? = null) = Intent().apply {
            putExtra("start_position", 40)
            putExtra("id", id)
            putExtra("slug", slug)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, DrawerActivity::class.java)
        }
    }

    /**
     * Each constant carries a lowercase string exposed through getDesign(). For example, DESIGN2
     * gives "design2".
     */
    enum class SideNavDesign(private val design: String) {
        DESIGN1("design1"),
        DESIGN2("design2");

        fun getDesign() = design
    }
}
