package com.ixdaro.ecommerce.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterData
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import org.robolectric.Shadows.shadowOf

/** The app started as a member starts it: the launcher's splash, then the drawer it opens. */
fun startAtHome(): DrawerActivity {
    onboardedInIndia()
    val (_, next) = splashUntilNextScreen()
    return launch<DrawerActivity>(next).get()
}

/** Opens the screen the app's router starts for a destination, from the drawer. */
fun <T : Activity> DrawerActivity.route(destination: String, action: String, data: RouterData?): T =
    launch<T>(Router2.getIntent(this, destination, action, data)!!).get()

/** The activity an activity started last, launched as the system would. */
fun <T : Activity> Activity.followStart(): T {
    var next: Intent? = null
    idleUntil("the next screen") { next = shadowOf(this).nextStartedActivity; next != null }
    return launch<T>(next!!).get()
}

/** The router's product page for a slug, once it shows the product's title. */
fun DrawerActivity.openProduct(slug: String): ProductDetailsActivity {
    val page = route<ProductDetailsActivity>("product-detail", "show", RouterSlug(slug = slug))
    idleUntil("the product") { page.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
    return page
}

/** The first fragment of a type anywhere under an activity, or null. */
inline fun <reified T : Fragment> FragmentActivity.findFragment(): T? = findFragment(supportFragmentManager.fragments, T::class.java)

fun <T : Fragment> findFragment(fragments: List<Fragment>, type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else findFragment(it.childFragmentManager.fragments, type) }

/** A view and every view under it. */
fun View.descendants(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

val RecyclerView.count: Int get() = adapter?.itemCount ?: 0

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
