/*
 * Three Robolectric tests of the account hub, run at a fixed phone-sized configuration with native
 * graphics so views get real sizes and drawn positions. The MemberBackend rule supplies the member
 * and the server. Two tests open DrawerActivity at start position 5 and find MyAccountsFragment
 * through small local functions that search again on every call. The third reaches the hub from
 * the home screen through the bottom bar. Each waits with idleUntil for backend data before
 * asserting. Saves are checked both in local preferences and by reading the member record back
 * from the server.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.startOnHome
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The account hub as the drawer opens it (start position 5) for a signed-in member: it shows the
 * member, and the edit-profile screen it opens saves a new name on the backend; its menu opens the orders.
 * The member's texts and the menu's entries are drawn whole and apart, on a phone-sized window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountHubTest {

    @get:Rule
    val backend = MemberBackend("9876543210")
    /**
     * A getter, so each use reads the rule's server at that moment instead of a value captured
     * when the test object was built.
     */
    private val server get() = backend.server

    @Test
    fun theHubShowsTheMemberAndAProfileEditSaves() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 5)).setup().get()
        // Returns null until the fragment exists and has a view. The safe calls in the wait
        // condition then yield false rather than throwing.
        fun hub() = activity.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()?.view
        AccountTestBackend.idleUntil("the account hub") {
            hub()?.findViewById<TextView>(R.id.tvProfileName)?.text?.contains("Asha") == true
        }
        assertTrue(hub()!!.findViewById<TextView>(R.id.tvPhoneNumber).text.contains("9876543210"))
        assertDrawnApart(hub()!!, "Asha", "9876543210")

        // Only safe after the wait above: the profile data must have loaded before the button is
        // pressed.
        hub()!!.findViewById<android.view.View>(R.id.btnEditProfile).performClick()
        fun edit() = activity.supportFragmentManager.fragments.filterIsInstance<EditProfileFragment>().firstOrNull()?.view
        AccountTestBackend.idleUntil("the edit-profile screen") { edit() != null }
        edit()!!.findViewById<EditText>(R.id.etUserName).setText("Asha Kumari")
        edit()!!.findViewById<android.view.View>(R.id.btnSaveDetail).performClick()

        // The saved name "Asha Kumari" is expected to split into first name Asha and last name
        // Kumari. The wait ends once the stored user has that last name.
        AccountTestBackend.idleUntil("the saved profile") { activity.sharedPreferencesManager.getUser()?.lastName == "Kumari" }
        // Reading the member back from the server shows the save reached the backend, not only
        // local preferences.
        assertTrue(AccountTestBackend.get(server, "members-ms/members/m-1").contains("\"lastName\":\"Kumari\""))
        assertEquals("Asha", activity.sharedPreferencesManager.getUser()?.firstName)
    }

    @Test
    fun theHubShowsTheMembersPointsAndLevel() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Onboarding and the splash flow run before the drawer is built, so it starts from the
        // state they leave.
        onboardedInIndia()
        splashUntilNextScreen()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 5)).setup().get()
        // Each info block shares the child id tvGlammInfoTitle. Looking it up inside the block
        // with the given id tells points, circle and insider apart.
        fun title(id: Int) = activity.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()
            ?.view?.findViewById<android.view.View>(id)?.findViewById<TextView>(R.id.tvGlammInfoTitle)?.text?.toString()
        AccountTestBackend.idleUntil("the member's points") { title(R.id.glammPoints) == "250" }
        // Not waited on: these are expected to be filled in together with the points awaited
        // above.
        assertEquals("2", title(R.id.glammCircle))
        assertEquals("Gold", title(R.id.glammInsider))
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.groupGoodPoints).visibility) // the floaters stay shown

        // the menu below the header: the member scrolls to its orders entry and taps it
        val menu = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMyAccount)
        // Matched against the label resolved from the key "myOrders" and R.string.my_orders, the
        // same call the test expects the menu to use.
        val orders = activity.sharedPreferencesManager.getStringResolved("myOrders", R.string.my_orders)
        // Only children the RecyclerView has attached are searched, so a row not yet laid out
        // gives null, hence the wait below.
        fun entry() = (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleView)?.text?.toString() == orders }
        AccountTestBackend.idleUntil("the menu's orders entry") { entry() != null }
        assertDrawnApart(menu, orders, app.getString(R.string.my_skin_preferences))
        // Scrolls the entry into view immediately. The next line then proves part of it is visible
        // before it is tapped.
        entry()!!.run { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        assertTrue(entry()!!.getGlobalVisibleRect(android.graphics.Rect()))
        entry()!!.performClick()
        // The orders screen is opened as a ContainerActivity named by fragment class, so the
        // recorded intent's extra identifies it.
        assertEquals(OrdersFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_NAME))
    }

    /** The member taps the bottom bar's Account tab, then the account page's Dashboard row: the dashboard opens, drawn. */
    @Test
    fun theDashboardRowOpensTheDashboard() {
        val home = startOnHome()
        home.drawerBinding!!.bottomNavigation.findViewById<android.view.View>(R.id.fifthMenu).performClick()
        fun row() = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMyAccount)?.let { menu -> (0 until menu.childCount).map { menu.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.titleView)?.text?.toString() == home.sharedPreferencesManager.getStringResolved("dashboard", R.string.dashboard) }
        idleUntil("the account page's Dashboard row") { row() != null }
        // Drains activities the home screen already started. Otherwise the nextStartedActivity
        // read below could return one of those instead of the dashboard's.
        while (shadowOf(home).nextStartedActivity != null) continue
        row()!!.performClick()
        val dashboard = launch<androidx.fragment.app.FragmentActivity>(shadowOf(home).nextStartedActivity).get()
        // "Drawn" means the dashboard fragment's view has a visible area and some shown text
        // contains "gold" in any letter case.
        idleUntil("the dashboard drawn") {
            dashboard.findFragment<DashboardFragment>()?.view?.getGlobalVisibleRect(android.graphics.Rect()) == true &&
                shownTexts(dashboard.window.decorView).any { "gold" in it.first.text.toString().lowercase() }
        }
    }
}
