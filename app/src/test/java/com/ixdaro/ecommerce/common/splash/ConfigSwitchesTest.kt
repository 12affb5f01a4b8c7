/*
 * Checks four paths that open from switches, each on an app already started from its launcher: a
 * guest's chat-support route leads to sign-in, a signed-in member's drawer shows the rewards
 * section, the login sheet a guest reaches from the skin analyser has social login on, and a paid
 * order's checkout ends on the game confirmation. Every test starts the app through startAtHome or
 * startOnHome before it reaches the gated screen, so the start has stored the configuration by
 * then. The tests reach the backend and the app only through the rule below.
 */
package com.ixdaro.ecommerce.common.splash

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.bottomsheet.AuthenticationBottomsheetFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.product.booking.OrderConfirmationGameFragment
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.route
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.product.view
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserFragment
import com.ixdaro.stubs.nativeengine.NativeEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The switches the start stores from the backend's "app" configuration (stand-in data in config.json),
 * each opening the path it gates once the app has started from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigSwitchesTest {

    /**
     * Each test uses this rule's server, app and helpers (signIn, call, idleUntil, find, laidOut).
     */
    @get:Rule
    val bag = BagApp()

    @Test
    fun aGuestAskingForChatSupportIsSentToSignInForTheChat() {
        val drawer = startAtHome()
        // Nothing signed in before startAtHome, so the router sees a guest and the test expects it
        // to start sign-in rather than the chat.
        Router2.routeFromJson(drawer, JSONObject("""{"destination":"chat-support","recipeId":"r-1","flow":"orders"}"""))
        // The sign-in is started for a result, so it is read from nextStartedActivityForResult;
        // the extra marks it as opened for the chat.
        val login = shadowOf(drawer).nextStartedActivityForResult.intent
        assertEquals(AuthenticationActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("forChatSupport", false))
    }

    @Test
    fun aMembersDrawerShowsTheRewardsSection() {
        // The sign-in is set on the server before the start, so the drawer is built for a member.
        AccountTestBackend.signIn(bag.server, "9876543210")
        val drawer = startOnHome()
        val section = drawer.view<View>(R.id.rewardsSectionHeader)
        // The section fills in after the backend answers, so the wait holds only once the level
        // text is set and the root is visible together.
        idleUntil("the member's level in the rewards section") {
            section.findViewById<TextView>(R.id.rewardLevelValue).text.isNotEmpty() && section.findViewById<View>(R.id.rootLayout).visibility == View.VISIBLE
        }
    }

    @Test
    fun theLoginSheetAGuestGetsOffersSocialLogin() {
        // Loaded before the route opens the skin analyser.
        NativeEngine.load()
        val analyser = startAtHome().route<SkinAnalyserActivity>("skin-analyser", "show", null)
        idleUntil("the landing page") { analyser.findFragment<SkinAnalyserFragment>()?.view != null }
        analyser.view<View>(R.id.btnStartAnalyser).performClick()
        // Robolectric only records the started sign-in intent, so it is launched by hand to get
        // the sheet.
        val login = launch<AuthenticationActivity>(shadowOf(analyser).nextStartedActivityForResult.intent).get()
        idleUntil("the login sheet") { login.findFragment<AuthenticationBottomsheetFragment>() != null }
        assertTrue(login.findFragment<AuthenticationBottomsheetFragment>()!!.requireArguments().getBoolean("SOCIAL_LOGIN_ENABLED"))
    }

    @Test
    fun aPaidOrderShowsTheGameConfirmation() {
        startAtHome()
        bag.signIn("m-1")
        // Puts one p-201 in member m-1's cart, then marks ord-1001 paid on the server, so the
        // checkout works on an order that counts as paid.
        bag.call("POST", "cart-manager-ms/add", """{"identifier":"m-1","products":[{"productId":"p-201","quantity":1}]}""")
        bag.server.state().markPaid("ord-1001")
        // Installed before the checkout activity is built, so the package is present when the
        // payment methods load.
        shadowOf(bag.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.dreamplug.androidapp" })
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createGuestCheckoutIntent(bag.app)).setup().get()
        var cred: View? = null
        // The list recycles its rows, so each position is scrolled to and the laid-out rows
        // searched for the labelled one; the wait retries until the payment fragment's list exists
        // and that row is found.
        bag.idleUntil("CRED offered") {
            val list = bag.findList(checkout.findFragment<PaymentMethodFragment>()?.view) ?: return@idleUntil false
            cred = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                bag.laidOut(list).firstOrNull { bag.find(it, "CRED") != null }
            }
            cred != null
        }
        // Paying from that row's button is what the test expects to end on the game confirmation
        // inside the checkout.
        cred!!.findViewById<View>(R.id.payButton).performClick()
        bag.idleUntil("the game confirmation") { checkout.findFragment<OrderConfirmationGameFragment>() != null }
    }
}
