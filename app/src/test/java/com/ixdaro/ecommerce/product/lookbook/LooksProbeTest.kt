package com.ixdaro.ecommerce.product.lookbook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LooksProbeTest {
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun probe() {
        backend.app.sharedPreferencesManager.apply { selectedCountry = "+91"; selectedLanguage = "en" }
        val act = org.robolectric.Robolectric.buildActivity(LookBookDetailsActivity::class.java, LookBookDetailsActivity.createIntent(backend.app, "/looks/ruby-night.html")).setup().get()
        val end = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        val rv = act.findViewById<RecyclerView>(R.id.shopThisLookRecyclerView)
        println("PROBE count=" + rv?.adapter?.itemCount + " children=" + rv?.childCount + " h=" + rv?.height + " top=" + rv?.top)
        var p: View? = rv; while (p != null) { println("PARENT " + p.javaClass.simpleName + " h=" + p.height + " vis=" + p.visibility); p = p.parent as? View }
        val lin = rv.parent as android.view.ViewGroup
        (0 until lin.childCount).map { lin.getChildAt(it) }.forEach { println("SIB " + it + " h=" + it.height) }
        println("TEXTS " + backend.texts(act.window.decorView))
    }
}
