/*
 * Drives a Paytm payment through CheckoutActivity against a local backend and checks that tracking
 * records a payment failure and nothing else payment-related. Before each test the backend starts,
 * its base URL goes into the API host system property, Firebase is initialized once per process,
 * and earlier tracked calls are cleared. After each test the property is cleared and the server
 * stopped. The test signs a member in and puts a product in the cart. It then opens checkout,
 * selects Paytm and passes payUsingWallet an order parsed from inline JSON. Finally it drains the
 * main looper so the payment outcome is tracked before the events are read.
 */
package com.ixdaro.ecommerce.product.checkout

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.V2OrderResponse
import com.ixdaro.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Paying an order by Paytm at checkout: the payment service can't be had, answers "not paid", and
 * the checkout reports a failed payment (never a success).
 */
@RunWith(RobolectricTestRunner::class)
class PaytmNotPaidTest {

    private val server = BackendServer()

    @Before
    fun startBackend() {
        // The base URL is read from the running server after start, so the API host property
        // points at whatever address it bound.
        server.start(0)
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<App>()
        // Initializing a default FirebaseApp that already exists throws, so this runs only when
        // none has been set up yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("local").build())
        }
        // Without this, payment events tracked by an earlier test would appear in the list checked
        // at the end.
        MobileCore.trackedCalls().clear()
    }

    @After
    fun stopBackend() {
        // Cleared so later tests don't send requests to a server that is about to stop.
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        server.stop()
    }

    @Test
    fun paytmAnswersNotPaidAndCheckoutReportsTheFailure() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Consumer id m-1 and the logged-in flag must be set before the usecase runs, because it
        // reads the same preferences manager.
        app.sharedPreferencesManager.apply { consumerId = "m-1"; setLoggedIn(true) }
        AddV2ProductToCartUsecase(app.v2RemoteDataStore, app.sharedPreferencesManager).addProductToCart("p-101", false).blockingGet()

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, CheckoutActivity.createGuestCheckoutIntent(app)).setup().get()
        checkout.onPaytmSelected()
        val order = Gson().fromJson(
            """{"status":"Success","data":{"paymentDetails":{"paymentMode":[{"gatewayService":"PAYTM","gatewayResponse":
              {"logs":{"paytmObj":{"ORDER_ID":"ord-1","MID":"mid","TXN_AMOUNT":"399.00","CALLBACK_URL":"https://pay.example/cb"},"txnToken":"t-1"}}}]}}}""",
            V2OrderResponse::class.java
        )
        checkout.payUsingWallet(order)
        // Runs the tasks posted to the main thread by payUsingWallet, so any tracking they do has
        // happened before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Only names containing "payment" are kept. Comparing against a one-item list means
        // exactly one failure and no success or repeat.
        val events = MobileCore.trackedCalls().map { it.name }.filter { it.contains("payment") }
        assertEquals(listOf("and|order checkout|payment failure"), events)
    }
}
