package com.ixdaro.ecommerce.common.authentication

import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.stubs.backend.BackendServer

/** The stubs backend up for one test (StubBackend), with [mobile] signed in first when given. */
class MemberBackend(private val mobile: String? = null) : StubBackend() {
    override fun before() {
        super.before()
        mobile?.let { AccountTestBackend.signIn(server, it) }
    }
}

/** The account part's tests: signing in against the stubs backend, its calls and waits for its answers. */
object AccountTestBackend {
    /**
     * A member signed in as the OTP screen leaves them (VerifyScreenPresenter.verifyOtp): the backend's
     * code asked for and sent back over HTTP, then the member, id and token stored in the app's prefs.
     */
    fun signIn(server: BackendServer, mobile: String): com.ixdaro.ecommerce.v2.socials.models.UserResponse {
        post(server, "v6/otp/generate", """{"mobile":"$mobile","countryCode":"91"}""")
        val answer = post(server, "v6/members/login", """{"mobile":"$mobile","otp":"${server.lastOtp(mobile)}","type":"mobile"}""")
        val gson = com.google.gson.Gson()
        val response = gson.fromJson(answer, com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse::class.java)
        // a member without a share link gets it fetched, as the OTP screen does
        val user = if (response.userResponse?.getShareLink().isNullOrEmpty()) {
            gson.fromJson(com.google.gson.JsonParser.parseString(get(server, "members-ms/membersGenShareUrl/${response.userResponse?.getId()}")).asJsonObject["data"],
                com.ixdaro.ecommerce.v2.socials.models.UserResponse::class.java)
        } else response.userResponse
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<com.ixdaro.ecommerce.common.app.App>()
        val prefs = com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager(app, gson)
        prefs.consumerId = response.userResponse?.getId().orEmpty()
        prefs.accessTokenNode = response.token
        prefs.user = user
        prefs.setLoggedIn(true)
        // the member's wishlist ids, as the login fetches them (AuthenticationPresenter.fetchWishlist)
        val wishlist = com.google.gson.JsonParser.parseString(get(server, "search-ms/wishlist/${user?.getId()}/products")).asJsonObject["data"].asJsonObject
        com.ixdaro.ecommerce.common.app.App.setWishlistProductIds(wishlist["productIds"].asJsonArray.map { it.asString })
        com.ixdaro.ecommerce.common.app.App.setWishlistId(wishlist["id"].asString)
        return user!!
    }

    fun post(server: BackendServer, path: String, json: String): String {
        val c = java.net.URL(server.baseUrl().trimEnd('/') + "/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    fun get(server: BackendServer, path: String): String {
        val c = java.net.URL(server.baseUrl().trimEnd('/') + "/" + path).openConnection() as java.net.HttpURLConnection
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** A view of a screen's binding, by the binding's field name. */
    fun <T> bound(owner: Any, field: String): T = bound(owner, "binding", field)

    fun <T> bound(owner: Any, bindingField: String, field: String): T {
        val binding = owner.javaClass.getDeclaredField(bindingField).apply { isAccessible = true }.get(owner)!!
        @Suppress("UNCHECKED_CAST")
        return binding.javaClass.getField(field).get(binding) as T
    }

    /** Runs the main looper until [done] holds (answers arrive on I/O threads) or fails after a while. */
    fun idleUntil(what: String, done: () -> Boolean) = com.ixdaro.ecommerce.common.splash.idleUntil(what, done = done)
}
