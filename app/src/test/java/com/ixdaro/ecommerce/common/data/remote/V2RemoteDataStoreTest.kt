/*
 * Runs the app's Dagger-built V2RemoteDataStore against a local BackendServer: @Before starts the
 * server on a free port and points NetworkUtil's host property at it, and @After clears the
 * property and stops the server. The login helper walks the OTP flow, taking the code from
 * server.lastOtp, and writes the session into shared preferences, which AddV2ProductToCartUsecase
 * receives for the bag. Errors are captured with runCatching and read through NetworkUtil's status
 * and message helpers.
 */
package com.ixdaro.ecommerce.common.data.remote

import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest
import com.ixdaro.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own V2RemoteDataStore, as App's Dagger graph builds it, against the stubs backend:
 * OTP login, search, product page, bag and order, and the error paths of a wrong OTP and an
 * unknown product.
 */
@RunWith(RobolectricTestRunner::class)
class V2RemoteDataStoreTest {

    private val server = BackendServer()
    private lateinit var app: App

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        server.start(0)
        System.setProperty(NetworkUtil.API_HOST_PROPERTY, server.baseUrl())
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun stopBackend() {
        System.clearProperty(NetworkUtil.API_HOST_PROPERTY)
        server.stop()
    }

    private fun login(mobile: String): String {
        val store = app.v2RemoteDataStore
        // Because of this assertion, only numbers the backend already knows as members can be
        // logged in.
        assertTrue(store.generateOtp(mobile, "+91").blockingGet().mUserExists)
        val verified = store.verifyOtp(VerifyOtpRequest(mCountryCode = "+91", mMobile = mobile, mOtp = server.lastOtp(mobile))).blockingGet()
        assertTrue(verified.status)
        // What the login screens keep of a verified member.
        app.sharedPreferencesManager.apply {
            // Written so that later steps reading the session from preferences see this member.
            consumerId = verified.user!!.getId()
            accessTokenNode = verified.token
            setLoggedIn(true)
        }
        return verified.user!!.getId()!!
    }

    @Test
    fun rightOtpSignsInAndWrongOneIsRefused() {
        val store = app.v2RemoteDataStore
        store.generateOtp("9123456780", "+91").blockingGet()
        // Always differs from the real code: a real 0000 gives 1111, and any other real code gives
        // 0000.
        val wrongOtp = if (server.lastOtp("9123456780") == "0000") "1111" else "0000"
        val wrong = runCatching {
            store.verifyOtp(VerifyOtpRequest(mCountryCode = "+91", mMobile = "9123456780", mOtp = wrongOtp)).blockingGet()
        }.exceptionOrNull()
        // blockingGet rethrows the error, runCatching keeps it, and NetworkUtil reads its HTTP
        // status and message.
        assertEquals(400, NetworkUtil.getHttpStatusCode(wrong))
        assertEquals("Invalid OTP", NetworkUtil.getErrorMessage(wrong))

        // The correct code still works after a refused one; this number belongs to member m-2.
        assertEquals("m-2", login("9123456780"))
    }

    @Test
    fun searchOpenAddToBagPlaceOrderAndSeeItListed() {
        val store = app.v2RemoteDataStore
        val member = login("9876543210")

        val found = store.getSearchProducts("lipstick", 0, "", null, null, null, "").blockingGet()
        assertTrue(found.data!!.isNotEmpty() && found.data!!.all { it.sku!!.startsWith("LIP-") })
        val product = store.getProductBySlug("matte-lipstick-ruby", true, null).blockingGet().firstProduct!!
        assertEquals("LIP-MAT-RED", product.sku)

        val cart = AddV2ProductToCartUsecase(store, app.sharedPreferencesManager)
            .addProductToCart(product.id!!, false).blockingGet().cartData!!.cart!!
        assertEquals(member, cart.identifier)
        assertEquals(listOf("LIP-MAT-RED"), cart.products!!.map { it.sku })

        store.createOrder(CreateOrderRequest(identifier = member)).blockingGet()
        val orders = store.fetchOrderListing(member, 10, 0, 1).blockingGet().data!!
        assertEquals(listOf("IX1001"), orders.map { it!!.orderNumber })
        // After the order, the bag for this member is read again and must be empty.
        val bag = store.getCartMaster(hashMapOf("identifier" to member), false, member).blockingGet().cartData!!.cart!!
        assertEquals(0, bag.products!!.size)
    }

    @Test
    fun unknownProductReachesTheErrorPath() {
        // An unknown slug must surface as a thrown error with status 404, not as an empty result.
        val error = runCatching { app.v2RemoteDataStore.getProductBySlug("no-such-product", true, null).blockingGet() }.exceptionOrNull()
        assertEquals(404, NetworkUtil.getHttpStatusCode(error))
        assertEquals("Product not found", NetworkUtil.getErrorMessage(error))
    }
}
