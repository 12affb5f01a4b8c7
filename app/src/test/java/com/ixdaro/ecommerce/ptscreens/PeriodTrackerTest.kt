package com.ixdaro.ecommerce.ptscreens

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardFragment
import com.ixdaro.ecommerce.ptscreens.util.nextPeriodDateFor
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The period tracker as the app opens it (PTActivity): the dashboard predicts the next period from the member's saved answers. */
@RunWith(RobolectricTestRunner::class)
class PeriodTrackerTest {

    @get:Rule
    val backend = MemberBackend("9876543210")

    @Test
    fun theDashboardShowsTheNextPeriodFromTheSavedAnswers() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(PTActivity::class.java, PTActivity.newIntent(app)).setup().get()
        fun next() = activity.supportFragmentManager.fragments.filterIsInstance<PeriodTrackerDashboardFragment>().firstOrNull()
            ?.let { AccountTestBackend.bound<TextView>(it, "textView2").text.toString() }
        AccountTestBackend.idleUntil("the prediction") { next().let { it != null && it != "-" && it.isNotEmpty() } }
        assertEquals(DateUtil.formatLocalDate(nextPeriodDateFor(LocalDate.parse("2026-12-01"), 28), "d MMM"), next())
    }
}
