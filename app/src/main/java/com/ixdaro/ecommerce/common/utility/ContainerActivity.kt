package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.address.SaveAddressFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import org.parceler.Parcels

/**
 * Hosts one screen outside the drawer: the fragment named by the intent's class name, given the
 * intent's extras as its arguments. The companion builds the intents for the screens the router
 * and the other screens open this way; the toolbar shows the back arrow and the screen's title.
 */
class ContainerActivity : BaseActivityCustomer(), SaveAddressFragment.AddressUpdateListener {

    /** Where the screen was opened from, for the screens' analytics. */
    var from: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragmentContainer })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        from = intent.getStringExtra(EXTRA_FROM)
        // The screen is the first back stack entry (its screens count on it); back from it closes this host.
        if (savedInstanceState == null) {
            createFragment()?.let { replaceFragment(it) }
        }
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) finish() else updateToolbarForTopFragment() }
    }

    private fun createFragment(): Fragment? {
        val className = intent.getStringExtra(EXTRA_FRAGMENT_NAME) ?: return null
        val arguments = Bundle(intent.extras ?: Bundle())
        // A dashboard opened from a web page or the login screen names its tab as "dashboard_child".
        arguments.getSerializable(EXTRA_DASHBOARD_CHILD)?.let { arguments.putSerializable(KEY_CURRENT_CHILD, it) }
        return supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply {
            this.arguments = arguments
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** An address saved from a screen hosted here: back to the screen that opened the form. */
    override fun onAddressUpdated(hasUpdatedProfileAddress: Boolean) {
        supportFragmentManager.popBackStack()
    }

    fun showToolbar() {
        supportActionBar?.show()
    }

    fun hideToolbar() {
        supportActionBar?.hide()
    }

    /** This host has no bottom navigation, so there is nothing to show or hide. */
    fun showBottomNavigation() {}

    fun hideBottomNavigation() {}

    fun setToolbarSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }

    /** Shows the toolbar with the title the fragment was opened with, if any. */
    fun updateToolbarForFragment(fragment: Fragment?) {
        showToolbar()
        fragment?.arguments?.getString(EXTRA_TITLE)?.let { updateToolbarTitle(it) }
    }

    fun updateToolbarForTopFragment() {
        updateToolbarForFragment(currentFragment)
    }

    /** Starts the dashboard on a given tab when [execute] is called. */
    class PendingScreen(private val context: Context, private val intent: Intent) {
        fun execute() = context.startActivity(intent)
    }

    companion object {
        const val EXTRA_FRAGMENT_NAME = "fragment_name"
        const val EXTRA_FROM = "from"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SLUG = "slug"
        const val EXTRA_DASHBOARD_CHILD = "dashboard_child"
        private const val KEY_CURRENT_CHILD = "current_child"

        private const val DASHBOARD_FRAGMENT = "com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment"
        private const val XO_WALL_FRAGMENT = "com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment"
        private const val XO_STUDIO_FRAGMENT = "com.ixdaro.ecommerce.xostudio.XoStudioHostFragment"
        private const val PRODUCT_CATEGORY_FRAGMENT = "com.ixdaro.ecommerce.product.category.ProductCategoryFragment"
        private const val ORDER_SUMMARY_FRAGMENT = "com.ixdaro.ecommerce.product.orders.OrderSummaryFragment"
        private const val GAMIFICATION_FRAGMENT = "com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment"
        private const val SEARCH_FRAGMENT = "com.ixdaro.ecommerce.product.search.ProductSearchFragment"

        @JvmStatic
        fun newIntent(context: Context?, className: String? = null): Intent =
            Intent(context, ContainerActivity::class.java).putExtra(EXTRA_FRAGMENT_NAME, className)

        @JvmStatic
        fun createIntent(context: Context?, className: String?): Intent = newIntent(context, className)

        @JvmStatic
        fun newFragmentIntent(context: Context?, className: String?): Intent = newIntent(context, className)

        @JvmStatic
        fun newFragment(context: Context?, className: String?): Intent = newIntent(context, className)

        @JvmStatic
        fun newEmptyIntent(context: Context?): Intent = newIntent(context)

        @JvmStatic
        fun newFragmentSlugIntent(context: Context?, className: String?, slug: String? = null): Intent =
            newIntent(context, className).putExtra(EXTRA_SLUG, slug)

        @JvmStatic
        fun createContestantIntent(context: Context?, className: String?, slug: String?): Intent =
            newFragmentSlugIntent(context, className, slug)

        @JvmStatic
        fun newSlugIntent(context: Context?, className: String?, slug: String?, title: String?): Intent =
            newFragmentSlugIntent(context, className, slug).putExtra(EXTRA_TITLE, title)

        /** The celebrity page reads its slug as "celebrity_slug". */
        @JvmStatic
        fun newWidgetIntent(context: Context?, className: String?, slug: String?, title: String?, identifier: String?): Intent =
            newSlugIntent(context, className, slug, title)
                .putExtra("celebrity_slug", slug)
                .putExtra("identifier", identifier)

        /** The focus-group page reads its slug as "focus_group_slug". */
        @JvmStatic
        fun newNavigationIntent(context: Context?, className: String?, slug: String?): Intent =
            newFragmentSlugIntent(context, className, slug).putExtra("focus_group_slug", slug)

        @JvmStatic
        fun newSocialUserIntent(context: Context?, className: String?, socialUserId: String?): Intent =
            newIntent(context, className).putExtra("social_user_id", socialUserId)

        @JvmStatic
        fun createProfileIntent(context: Context?, className: String?, identifier: String?): Intent =
            newIntent(context, className).putExtra("identifier", identifier)

        @JvmStatic
        fun newDashboardIntent(context: Context?, child: DashboardContract.DashboardChild?): Intent =
            newIntent(context, DASHBOARD_FRAGMENT).putExtra(KEY_CURRENT_CHILD, child)

        @JvmStatic
        fun openDashboardChild(context: Context, child: DashboardContract.DashboardChild?): PendingScreen =
            PendingScreen(context, newDashboardIntent(context, child))

        @JvmStatic
        fun newXoWallIntent(context: Context?, slug: String?): Intent =
            newFragmentSlugIntent(context, XO_WALL_FRAGMENT, slug)

        /** The community hub, its tabs from the navigation [navigationSlug], as the router's xo-community opens it. */
        @JvmStatic
        fun newCommunityXoIntent(
            context: Context?, slug: String?, navigationSlug: String?, feedName: String?, identifier: String?, postType: String?,
            socialUserId: String?, tab: String?, destinationTab: String?, design: String?
        ): Intent = newIntent(context, CommunityXoHostFragment::class.java.name).putExtras(
            CommunityXoHostFragment.create(navigationSlug, destinationTab, socialUserId, identifier, feedName, postType, slug, design, tab).requireArguments()
        )

        @JvmStatic
        fun newXoStudioIntent(context: Context?, slug: String?, title: String?, destinationTab: String?, design: String?): Intent =
            newIntent(context, XO_STUDIO_FRAGMENT)
                .putExtra("XO_STUDIO_SLUG", slug)
                .putExtra(EXTRA_TITLE, title)
                .putExtra("destinationTab", destinationTab)
                .putExtra("design", design)

        @JvmStatic
        fun newProductCategoryIntent(context: Context?, slug: String? = null, shadeId: String? = null): Intent =
            newFragmentSlugIntent(context, PRODUCT_CATEGORY_FRAGMENT, slug).putExtra("shadeId", shadeId)

        @JvmStatic
        fun newShopIntent(context: Context?): Intent = newIntent(context, PRODUCT_CATEGORY_FRAGMENT)

        @JvmStatic
        fun createSearchIntent(context: Context?): Intent = newIntent(context, SEARCH_FRAGMENT)

        @JvmStatic
        fun newGamificationIntent(context: Context?, forDashboard: Boolean = false): Intent =
            newIntent(context, GAMIFICATION_FRAGMENT).putExtra("forDashboard", forDashboard)

        /** The order summary reads the order as "order" (wrapped by Parceler) and [from] as the source. */
        @JvmStatic
        fun newOrderSummaryIntent(context: Context?, order: Any?, from: String?): Intent =
            newIntent(context, ORDER_SUMMARY_FRAGMENT)
                .putExtra("order", Parcels.wrap(order))
                .putExtra(EXTRA_FROM, from)

        @JvmStatic
        fun newOrderSummaryByIdIntent(context: Context?, orderId: String?): Intent =
            newIntent(context, ORDER_SUMMARY_FRAGMENT).putExtra("v2orderId", orderId)
    }
}
