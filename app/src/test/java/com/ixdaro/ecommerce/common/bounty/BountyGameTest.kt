package com.ixdaro.ecommerce.common.bounty

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bounty game as the app opens it (BountyActivity): after the about screen's Play, home loads the member's balance, rewards and gifts and shows its tiles. */
@RunWith(RobolectricTestRunner::class)
class BountyGameTest {

    @get:Rule
    val backend = MemberBackend("9876543210")
    private val server get() = backend.server

    @Test
    fun homeShowsTheMembersBountyCounts() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(BountyActivity::class.java, BountyActivity.createIntent(app)).setup().get()
        fun <T> shown(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type)
            .firstOrNull { (it as androidx.fragment.app.Fragment).view != null }
        AccountTestBackend.idleUntil("the about screen") { shown(BountyAboutFragment::class.java) != null }
        AccountTestBackend.bound<View>(shown(BountyAboutFragment::class.java)!!, "playButton").performClick()

        val detail = JsonParser.parseString(AccountTestBackend.get(server, "quiz-ms/bounty/m-1/detail")).asJsonObject["data"].asJsonObject
        fun home() = shown(BountyHomeFragment::class.java)
        // the counts go to ticker views that animate; the screen's state and the tiles' visibility are read
        AccountTestBackend.idleUntil("the bounty counts") { (home()?.getViewModel() as? BountyViewModel)?.bountyDetail?.value != null }
        val shownDetail = (home()!!.getViewModel() as BountyViewModel).bountyDetail.value!!
        assertEquals(detail["currentBalance"].asInt, shownDetail.currentBalance)
        assertEquals(detail["rewardCount"].asInt, shownDetail.rewardCount)
        assertEquals(detail["giftsCount"].asInt, shownDetail.giftsCount)
        val tile = AccountTestBackend.bound<com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding>(home()!!, "rewardsLayout2")
        assertEquals(View.VISIBLE, tile.rewardCount.visibility)
    }
}
