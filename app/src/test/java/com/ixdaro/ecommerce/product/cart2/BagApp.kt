package com.ixdaro.ecommerce.product.cart2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The bag part's tests: the stubs backend up with the app pointed at it, member m-1 signed in as
 * the OTP login leaves it, and the bag opened the way the app opens it (DrawerActivity,
 * start_position 33, optionally with product ids to add).
 */
class BagApp : StubBackend() {
    val app: App get() = ApplicationProvider.getApplicationContext()
    fun signIn(id: String = "m-1") = SharedPreferencesManager(app, Gson()).run {
        setUser(Gson().fromJson("""{"id":"$id","firstName":"Asha","lastName":"Rao","phoneNumber":"9876543210"}""", UserResponse::class.java))
        setConsumerId(id)
        countryId = "1"
        setAccessTokenNode("token-$id")
        setLoggedIn(true)
    }

    fun openBag(vararg productIds: String): DrawerActivity {
        val intent = Intent(app, DrawerActivity::class.java).putExtra("start_position", 33)
        if (productIds.isNotEmpty()) intent.putExtra("product_ids", arrayOf(*productIds))
        return open(intent)
    }

    /** The member's orders, as the account entry opens them (start_position 3). */
    fun openOrders(): DrawerActivity = open(Intent(app, DrawerActivity::class.java).putExtra("start_position", 3))

    fun open(intent: Intent): DrawerActivity = Robolectric.buildActivity(DrawerActivity::class.java, intent).setup().get()

    /** Calls the backend directly (a test's own setup): method, path, JSON body; answers the body. */
    fun call(method: String, path: String, body: String): String {
        val c = java.net.URL(server.baseUrl().trimEnd('/') + "/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (method != "GET") {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** Member m-1 buys [productId]: into the bag, then the order placed; answers the order number. */
    fun placeOrder(productId: String): String {
        call("POST", "cart-manager-ms/add", """{"identifier":"m-1","products":[{"productId":"$productId","quantity":1}]}""")
        val placed = call("PUT", "order-ms/order", """{"identifier":"m-1","paymentData":[{"type":"COD"}]}""")
        return Gson().fromJson(placed, com.google.gson.JsonObject::class.java).getAsJsonObject("data").get("orderNumber").asString
    }

    /** Runs the main looper until [done] holds (answers arrive on I/O threads), or fails after a while. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets answers already on their way arrive and show. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /** The bag list's rows as laid out on a tall screen. */
    private fun listRows(activity: android.app.Activity): List<View> = activity.findViewById<RecyclerView>(R.id.rvProducts)?.let { laidOut(it) } ?: emptyList()

    /** A list's rows as laid out on a tall screen. */
    fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun listRow(activity: DrawerActivity, which: (View) -> Boolean): View? = listRows(activity).firstOrNull(which)

    /** The window under [view] laid out again as it is shown (laidOut lays lists out on a tall screen). */
    fun relaid(view: View): View {
        fun force(v: View) {
            v.forceLayout()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { force(v.getChildAt(it)) }
        }
        force(view.rootView)
        view.rootView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return view.rootView
    }

    /** Scrolls [list] to its row that [which] picks, as a member does, and answers the window as shown. */
    fun scrolledTo(list: RecyclerView, which: (View) -> Boolean): View {
        laidOut(list).firstOrNull(which)?.let { list.scrollToPosition(list.getChildAdapterPosition(it)) }
        relaid(list)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(which)
            ?.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        return relaid(list)
    }

    /** The bag's product rows as shown, by product name. */
    fun rows(activity: android.app.Activity): Map<String, View> = listRows(activity)
        .mapNotNull { row -> row.findViewById<TextView>(R.id.tvProductName)?.let { it.text.toString() to row } }
        .toMap()

    fun text(view: View?, id: Int): String? = view?.findViewById<TextView>(id)?.text?.toString()

    /** Every text under [v]. */
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first list under [v]. */
    fun findList(v: View?): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    /** The shown view under [v] whose text is [text]. */
    fun find(v: View?, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
