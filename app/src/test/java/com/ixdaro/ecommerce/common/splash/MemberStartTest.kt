/*
 * Runs two flows for a member signed in on the server: the need-help button of a placed order
 * opens the Verloop chat with the order number among its fields, and the account menu, with the
 * developer switch set in remote config, lists a row that opens the developer options. Both set
 * their data before startOnHome, then open a second drawer through createVendorIntent and search
 * its fragments.
 */
package com.ixdaro.ecommerce.common.splash

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import io.verloop.sdk.Verloop
import io.verloop.sdk.ui.VerloopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in member, from the app's start: the order help opens the support chat for them, the account lists the developer options. */
@RunWith(RobolectricTestRunner::class)
class MemberStartTest {

    @get:Rule
    val backend = BagApp()

    @Test
    fun orderHelpOpensTheSupportChatForTheMember() {
        // Sign-in and the order come before the start, so the start and the orders screen see
        // them.
        AccountTestBackend.signIn(backend.server, "9876543210")
        // The returned number is what the chat's orderNumber field must carry at the end.
        val number = backend.placeOrder("p-401")
        startOnHome()
        val orders = launch<DrawerActivity>(DrawerActivity.createVendorIntent(RuntimeEnvironment.getApplication(), 4)).get()
        // A function, so each poll searches the current fragment afresh as it fills in.
        fun help() = backend.find(orders.currentFragment?.view, backend.app.getString(R.string.need_help))
        idleUntil("the order's need help") { help() != null }

        // the need-help button of the order takes the chat route the configuration names
        help()!!.performClick()
        // Robolectric records the chat intent without starting it, hence the launch on the next
        // line.
        val chat = shadowOf(orders).nextStartedActivity
        assertEquals(VerloopActivity::class.java.name, chat.component?.className)
        val screen = launch<VerloopActivity>(chat).get()
        assertTrue(screen.window.decorView.descendants().any { it is TextView && "Asha" in it.text })
        // single fails unless exactly one orderNumber field is set.
        assertEquals(number, Verloop.currentConfig().fields.single { it.key == "orderNumber" }.value)
    }

    @Test
    fun accountListsTheDeveloperOptionsThatOpen() {
        AccountTestBackend.signIn(backend.server, "9876543210")
        // Set before the start so the account menu built afterwards can include the row.
        FirebaseRemoteConfig.getInstance().setValue("showDevelopersScreen", "true")
        startOnHome()
        val account = launch<DrawerActivity>(DrawerActivity.createVendorIntent(RuntimeEnvironment.getApplication(), 5)).get()
        fun hub() = account.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()
        idleUntil("the account") { hub()?.view != null }
        val menu = AccountTestBackend.bound<RecyclerView>(hub()!!, "menuList")
        // Rows are read from the menu's current children on each poll, since they are laid out
        // only after the account's data arrives.
        fun row() = (0 until menu.childCount).map { menu.getChildAt(it) }
            .firstOrNull { row -> row.descendants().any { it is TextView && it.text.toString() == "Developer Options" } }
        idleUntil("the developer options row") { row() != null }

        row()!!.performClick()
        idleUntil("the developer options") { account.supportFragmentManager.fragments.any { it is DeveloperOptionsFragment } }
    }
}
