package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.content.Intent
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.WrapViewPager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.product.cart2.BagApp
import com.ixdaro.ecommerce.product.findFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards dashboard as the app opens it (DrawerActivity, start_position 2) for a signed-in member. */
@RunWith(RobolectricTestRunner::class)
class RewardLevelTest {

    @get:Rule
    val app = BagApp()

    @Test
    fun theLevelCardsShowWithTheMembersOwnLevelFirst() {
        app.signIn()
        val activity = app.open(Intent(app.app, DrawerActivity::class.java).putExtra("start_position", 2))
        fun pager() = activity.findFragment<NewRewardLevelFragment>()?.view?.findViewById<WrapViewPager>(R.id.viewPager)
        app.idleUntil("a card for each reward level") { pager()?.adapter?.count == 3 }
        // m-1 is at level 2 (gold): that card is the one shown.
        assertEquals(1, pager()!!.currentItem)
        app.idleUntil("the gold card") { app.texts(pager()).any { "gold" in it } }
    }
}
