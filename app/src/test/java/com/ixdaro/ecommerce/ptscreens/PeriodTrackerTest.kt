/*
 * Runs PTActivity against the stub member backend and reads the dashboard's next-period text from
 * its bound textView2. The first test uses the rule's member, whose answers are already saved. The
 * second signs in a member with no answers, clicks through the three questionnaire pages, then
 * checks both what the server saved and that the dashboard shows what nextPeriodDateFor gives for
 * those saved answers. Expected dates are formatted with the app's DateUtil as "d MMM" so they
 * compare as text.
 */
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
import android.view.View
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend.signIn
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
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
        // Both "-" and an empty text mean no prediction yet, so the wait lasts until a real date
        // shows.
        AccountTestBackend.idleUntil("the prediction") { next().let { it != null && it != "-" && it.isNotEmpty() } }
        // The expected date comes from the app's own helper, using a fixed start and a 28-day
        // cycle, so this checks the inputs the dashboard used rather than the prediction rule.
        assertEquals(DateUtil.formatLocalDate(nextPeriodDateFor(LocalDate.parse("2026-12-01"), 28), "d MMM"), next())
    }

    @Test
    fun aFirstUsersAnswersAreSavedAndTheDashboardPredicts() {
        val member = signIn(backend.server, "9123456780") // Ravi has answered nothing yet: the tracker asks its questions
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(PTActivity::class.java, PTActivity.newIntent(app)).setup().get()
        fun questions() = activity.supportFragmentManager.fragments.filterIsInstance<QuestionnaireContainerFragment>().firstOrNull()?.view
        val firstOfMonth = DateUtil.today().withDayOfMonth(1)
        // A day cell showing "1" whose parent is enabled, which is the first day of the shown
        // month; the click goes to that parent, whose enabled state the search checks.
        fun firstDay() = questions()?.descendants()?.firstOrNull { it.id == R.id.tv_day_value && (it as TextView).text == "1" && (it.parent as View).isEnabled }
        AccountTestBackend.idleUntil("the date question") { firstDay() != null }
        (firstDay()!!.parent as View).performClick()
        repeat(3) { page -> // the date, then the period's and the cycle's lengths as offered
            AccountTestBackend.idleUntil("Continue on question ${page + 1}") {
                // Waits for the pager to reach this loop's page and for Continue to be enabled, so
                // no click lands on the previous page.
                questions()?.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)?.currentItem == page && questions()?.findViewById<View>(R.id.btn_continue)?.isEnabled == true
            }
            questions()!!.findViewById<View>(R.id.btn_continue).performClick()
        }

        // Fragments without a view are skipped, so a dashboard instance that is not yet laid out
        // is not read.
        fun next() = activity.supportFragmentManager.fragments.filterIsInstance<PeriodTrackerDashboardFragment>().firstOrNull { it.view != null }
            ?.let { AccountTestBackend.bound<TextView>(it, "textView2").text.toString() }
        AccountTestBackend.idleUntil("the prediction") { next().let { it != null && it != "-" && it.isNotEmpty() } }
        val saved = JsonParser.parseString(AccountTestBackend.get(backend.server, "customer-profile-ms/questionnaireAnswer?tag=periodtracker&identifier=${member.getId()}"))
            .asJsonObject["data"].asJsonObject["data"].asJsonObject["result"].asJsonObject
        // LocalDate.toString gives ISO yyyy-MM-dd, the form in which the saved start answer is
        // compared.
        assertEquals(firstOfMonth.toString(), saved["q-start"].asJsonArray[0].asString)
        // The cycle length is read back from what was saved, since the test accepts whatever
        // length the page offered.
        assertEquals(DateUtil.formatLocalDate(nextPeriodDateFor(firstOfMonth, saved["q-cycle"].asJsonArray[0].asInt), "d MMM"), next())
    }
}
