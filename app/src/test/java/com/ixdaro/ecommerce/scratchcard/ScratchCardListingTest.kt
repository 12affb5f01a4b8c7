/*
 * Opens the scratch-card list through the drawer for the rule's signed-in member and compares the
 * adapter's cards with the stub server's. The adapter is found by searching the listing fragment's
 * view tree for its first RecyclerView. The test polls until cards arrive, then checks them
 * against the served ids and against one extra row.
 */
package com.ixdaro.ecommerce.scratchcard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.scratchcard.adapter.ScratchCardAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The member's scratch cards as the drawer opens them (start position 9): the list holds the backend's cards. */
@RunWith(RobolectricTestRunner::class)
class ScratchCardListingTest {

    @get:Rule
    val backend = MemberBackend("9876543210")
    private val server get() = backend.server

    /**
     * Depth-first: the view itself is checked first, then each child in order, and the first
     * RecyclerView found wins.
     */
    private fun recycler(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theListHoldsTheMembersCards() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 9)).setup().get()
        fun adapter() = recycler(activity.supportFragmentManager.fragments.filterIsInstance<ScratchCardListingFragment>()
            .firstOrNull()?.view)?.adapter as? ScratchCardAdapter
        AccountTestBackend.idleUntil("the scratch cards") { adapter()?.getScratchCards()?.isNotEmpty() == true }

        // Ids come straight from the stub server, two data levels deep, in served order.
        val served = com.google.gson.JsonParser.parseString(AccountTestBackend.get(server, "members-ms/scratchCards/m-1?filter=%7B%22limit%22:10,%22skip%22:0%7D"))
            .asJsonObject["data"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["id"].asString }
        assertEquals(served, adapter()!!.getScratchCards()!!.map { it.id })
        // One row more than there are cards: the header row the adapter puts first.
        assertEquals(served.size + 1, adapter()!!.itemCount)
    }
}
