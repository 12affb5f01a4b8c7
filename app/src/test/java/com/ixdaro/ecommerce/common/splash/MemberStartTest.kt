package com.ixdaro.ecommerce.common.splash

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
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
        assertTrue(screen.window.decorView.texts().any { it.contains("Asha") })
    }

    @Test
    fun accountListsTheDeveloperOptionsThatOpen() {
        FirebaseRemoteConfig.getInstance().setValue("showDevelopersScreen", "true")
        startOnHome()
        val account = launch<DrawerActivity>(DrawerActivity.createVendorIntent(RuntimeEnvironment.getApplication(), 5)).get()
        fun hub() = account.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()
        idleUntil("the account") { hub()?.view != null }
        val menu = AccountTestBackend.bound<RecyclerView>(hub()!!, "menuList")
        // the list is laid out with room for every row (the account layout leaves it none below the member's details)
        fun rows(): List<View> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            menu.layout(0, 0, 1080, 4000)
            return (0 until menu.childCount).map { menu.getChildAt(it) }
        }
        idleUntil("the developer options row") { rows().any { it.texts().contains("Developer Options") } }

        rows().first { it.texts().contains("Developer Options") }.performClick()
        idleUntil("the developer options") { account.supportFragmentManager.fragments.any { it is DeveloperOptionsFragment } }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
