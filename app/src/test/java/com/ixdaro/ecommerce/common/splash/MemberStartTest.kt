package com.ixdaro.ecommerce.common.splash

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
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
    val backend = MemberBackend("9876543210")

    @Test
    fun orderHelpOpensTheSupportChatForTheMember() {
        startOnHome()
        val orders = launch<DrawerActivity>(DrawerActivity.createVendorIntent(RuntimeEnvironment.getApplication(), 4)).get()
        idleUntil("the orders") { orders.currentFragment is OrdersFragment }

        // the need-help button of an order takes the chat route the configuration names
        (orders.currentFragment as OrdersFragment).openOrderRoute("ORD-1")
        val chat = shadowOf(orders).nextStartedActivity
        assertEquals(VerloopActivity::class.java.name, chat.component?.className)
        val screen = launch<VerloopActivity>(chat).get()
        assertTrue(screen.window.decorView.descendants().any { it is TextView && "Asha" in it.text })
    }

    @Test
    fun accountListsTheDeveloperOptionsThatOpen() {
        FirebaseRemoteConfig.getInstance().setValue("showDevelopersScreen", "true")
        startOnHome()
        val account = launch<DrawerActivity>(DrawerActivity.createVendorIntent(RuntimeEnvironment.getApplication(), 5)).get()
        fun hub() = account.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()
        idleUntil("the account") { hub()?.view != null }
        val menu = AccountTestBackend.bound<RecyclerView>(hub()!!, "menuList")
        fun row() = (0 until menu.childCount).map { menu.getChildAt(it) }
            .firstOrNull { row -> row.descendants().any { it is TextView && it.text.toString() == "Developer Options" } }
        idleUntil("the developer options row") { row() != null }

        row()!!.performClick()
        idleUntil("the developer options") { account.supportFragmentManager.fragments.any { it is DeveloperOptionsFragment } }
    }
}
