/*
 * Drives the contest screen from the drawer against a member backend and checks votes through the
 * backend's own contestant list. voteNow opens the drawer at start position 71, waits for the
 * leaderboard and taps its action button; each test then follows what the app shows next. The
 * first test picks a contestant and compares vote totals before and after. The second has the
 * member vote beforehand, so the app goes straight to the thank-you page. The third checks that
 * each contestant's name is drawn.
 */
package com.ixdaro.ecommerce.contest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.common.splash.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The contest as the drawer opens it (start position 71): "vote now" lists the contestants, the
 * member picks one and submits, and the backend counts the vote before the thank-you screen.
 */
@RunWith(RobolectricTestRunner::class)
class ContestVoteTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own backend for this member
     * number; server always reads through the rule.
     */
    @get:Rule
    val backend = MemberBackend("9876543210")
    private val server get() = backend.server

    /**
     * Maps contestant id to vote count from the first page of at most 20 contestants; counts
     * arrive as strings and are parsed, so a non-numeric count throws.
     */
    private fun votes(): Map<String, Int> =
        JsonParser.parseString(AccountTestBackend.get(server, "search-ms/contestant/list?skip=0&limit=20"))
            .asJsonObject["data"].asJsonObject["data"].asJsonArray
            .associate { it.asJsonObject["id"].asString to it.asJsonObject["voteCount"].asString.toInt() }

    /** The contest as the drawer opens it, with "vote now" tapped. */
    private fun voteNow(): DrawerActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Start position 71 is what makes the drawer open on the contest landing page.
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 71)).setup().get()
        AccountTestBackend.idleUntil("the contest page's leaders") {
            // Elvis binds tighter than >, so a missing fragment or adapter counts as 0 items and
            // the wait goes on.
            activity.shown(ContestLandingPageFragment::class.java)?.let { AccountTestBackend.bound<RecyclerView>(it, "rvContestLeaderboard").adapter?.itemCount } ?: 0 > 0
        }
        // btnAction is the "vote now" button; it is tapped only once the leaderboard is filled.
        AccountTestBackend.bound<View>(activity.shown(ContestLandingPageFragment::class.java)!!, "btnAction").performClick()
        return activity
    }

    /**
     * Fragments kept on the back stack have no view, so only the one currently on screen is
     * returned, or null.
     */
    private fun <T> DrawerActivity.shown(type: Class<T>) = supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { (it as androidx.fragment.app.Fragment).view != null }

    @Test
    fun aMembersVoteIsCounted() {
        val activity = voteNow()
        fun <T> shown(type: Class<T>) = activity.shown(type)

        AccountTestBackend.idleUntil("the contestants") {
            // At least two contestants are needed because the vote goes to the one at position 1.
            shown(ContestantListingFragment::class.java)?.let { AccountTestBackend.bound<RecyclerView>(it, "rvContestants").adapter?.itemCount } ?: 0 >= 2
        }
        val listing = shown(ContestantListingFragment::class.java)!!
        val list = AccountTestBackend.bound<RecyclerView>(listing, "rvContestants")
        // Without a measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null; 4000 px of height leaves room for
        // every row.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val before = votes()
        // The screen lists exactly as many contestants as the backend's first page holds.
        assertEquals(before.size, list.adapter!!.itemCount)
        val holder = list.findViewHolderForAdapterPosition(1)!!
        // Tapping the contestant's picture selects them; actionButton then submits the vote.
        AccountTestBackend.bound<View>(holder, "binding", "ivContestant").performClick()
        AccountTestBackend.bound<View>(listing, "actionButton").performClick()

        AccountTestBackend.idleUntil("the thank-you screen") { shown(ContestThankYouFragment::class.java) != null }
        val after = votes()
        // One vote adds exactly one: with before {a=3, b=5}, after must total 9, and exactly one
        // id (b=6) may sit one above its old count.
        assertEquals(before.values.sum() + 1, after.values.sum())
        assertEquals(1, after.count { (id, n) -> n == (before[id] ?: 0) + 1 })
    }

    @Test
    fun aMemberWhoVotedLandsOnTheThankYouPageOfTheirContestant() {
        // the member voted for Priya Das earlier, in their own session
        (java.net.URL(server.baseUrl() + "/voter-ms/vote").openConnection() as java.net.HttpURLConnection).run {
            // The vote is posted with the member's stored token, so the backend counts it as
            // theirs, just as a vote cast in the app would be.
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/json"); setRequestProperty("x-access-token", prefs.accessTokenNode)
            outputStream.use { it.write("""{"contestantId":"ct-2"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        val activity = voteNow()

        AccountTestBackend.idleUntil("the thank-you screen") { activity.shown(ContestThankYouFragment::class.java) != null }
        assertEquals("Priya Das", AccountTestBackend.bound<TextView>(activity.shown(ContestThankYouFragment::class.java)!!, "tvContestantName").text.toString())
        // Having voted, the member never sees the contestant listing.
        assertNull(activity.shown(ContestantListingFragment::class.java))
    }

    /** "Vote now" shows each contestant's name under their picture. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVoteScreenNamesItsContestants() {
        val activity = voteNow()
        val names = JsonParser.parseString(AccountTestBackend.get(server, "search-ms/contestant/list?skip=0&limit=20")).asJsonObject["data"].asJsonObject["data"]
            .asJsonArray.map { it.asJsonObject.let { c -> c["firstName"].asString + " " + c["lastName"].asString } }
        // Names are first and last name joined by a space, read from the backend; the wait ends
        // only when every one appears on screen.
        AccountTestBackend.idleUntil("the contestants' names") { shownTexts(activity.window.decorView).map { it.first.text.toString() }.containsAll(names) }
    }
}
