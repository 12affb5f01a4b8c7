/*
 * Drives the bounty game screens against a backend rule built for one member: home must show the
 * counts the backend reports, contact sync must keep only contacts who are not members, and a tap
 * on a grid cell must spend one buzz. Each test reaches BountyActivity, waits with
 * AccountTestBackend.idleUntil for the about fragment's view, clicks its playButton, then polls
 * for the next fragment or view-model value before asserting. Phonebook is registered under the
 * contacts authority, so the sync reads its two rows.
 */
package com.ixdaro.ecommerce.common.bounty

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.startOnHome
import org.json.JSONObject
import org.junit.Assert.assertEquals
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The bounty game as the app opens it (BountyActivity): after the about screen's Play, home loads the member's balance, rewards and gifts and shows its tiles. */
@RunWith(RobolectricTestRunner::class)
class BountyGameTest {

    /**
     * A JUnit rule, so it wraps every test in this class; the mobile number passed is the one the
     * rule's backend is built around.
     */
    @get:Rule
    val backend = MemberBackend("9876543210")
    private val server get() = backend.server

    @Test
    fun homeShowsTheMembersBountyCounts() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(BountyActivity::class.java, BountyActivity.createIntent(app)).setup().get()
        // Returns the first fragment of the type whose view exists, so fragments that are added
        // but have no view yet are skipped; the cast is needed because T is not bounded to
        // Fragment.
        fun <T> shown(type: Class<T>) = activity.supportFragmentManager.fragments.filterIsInstance(type)
            .firstOrNull { (it as androidx.fragment.app.Fragment).view != null }
        AccountTestBackend.idleUntil("the about screen") { shown(BountyAboutFragment::class.java) != null }
        AccountTestBackend.bound<View>(shown(BountyAboutFragment::class.java)!!, "playButton").performClick()

        // The expected counts are fetched from the backend's detail endpoint for m-1 and unwrapped
        // from its data object, so the test does not hard-code them.
        val detail = JsonParser.parseString(AccountTestBackend.get(server, "quiz-ms/bounty/m-1/detail")).asJsonObject["data"].asJsonObject
        fun home() = shown(BountyHomeFragment::class.java)
        // the counts go to ticker views that animate; the screen's state and the tiles' visibility are read
        AccountTestBackend.idleUntil("the bounty counts") { (home()?.getViewModel() as? BountyViewModel)?.bountyDetail?.value != null }
        val shownDetail = (home()!!.getViewModel() as BountyViewModel).bountyDetail.value!!
        assertEquals(detail["currentBalance"].asInt, shownDetail.currentBalance)
        assertEquals(detail["rewardCount"].asInt, shownDetail.rewardCount)
        assertEquals(detail["giftsCount"].asInt, shownDetail.giftsCount)
        // Looks up the binding named rewardsLayout2 on the home fragment through the helper, typed
        // as the rewards layout binding.
        val tile = AccountTestBackend.bound<com.ixdaro.ecommerce.databinding.LayoutBountyRewardsBinding>(home()!!, "rewardsLayout2")
        assertEquals(View.VISIBLE, tile.rewardCount.visibility)
    }

    @Test
    fun theGameStartsWithTheContactsWhoAreNoMembers() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted before the activity starts, so the sync step finds READ_CONTACTS already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        // Registers Phonebook under ContactsContract.AUTHORITY, so the app's contact queries in
        // this test are answered by its two rows.
        Robolectric.setupContentProvider(Phonebook::class.java, ContactsContract.AUTHORITY)
        val activity = Robolectric.buildActivity(BountyActivity::class.java, BountyActivity.createIntent(app)).setup().get()
        fun home() = activity.supportFragmentManager.fragments.filterIsInstance<BountyHomeFragment>().firstOrNull { it.view != null }
        // Searches the home fragment's child fragment manager, where the sync and play fragments
        // are shown, for the first fragment of the type with a view; it returns null while home
        // itself is missing.
        fun <T> child(type: Class<T>) = home()?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull { (it as androidx.fragment.app.Fragment).view != null }
        AccountTestBackend.idleUntil("the about screen") { activity.supportFragmentManager.fragments.any { it is BountyAboutFragment && it.view != null } }
        AccountTestBackend.bound<View>(activity.supportFragmentManager.fragments.first { it is BountyAboutFragment }, "playButton").performClick()
        AccountTestBackend.idleUntil("Sync contacts") { child(BountyContactSyncFragment::class.java) != null }
        AccountTestBackend.bound<View>(child(BountyContactSyncFragment::class.java)!!, "syncButton").performClick()

        AccountTestBackend.idleUntil("the game's contacts") { child(BountyPlayFragment::class.java) != null }
        // Members with no contact attached are dropped before the names are compared, so only
        // phonebook matches count.
        val shown = (home()!!.getViewModel() as BountyViewModel).nonRegisteredResponse.value!!.members!!.filter { it.contact != null }.map { it.name }
        assertEquals(listOf("Kiran Bedi"), shown) // Ravi's number is a member's
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun thePlayGridShowsTheSyncedContactAndATapBuzzesIt() {
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(Phonebook::class.java, ContactsContract.AUTHORITY)
        val home = startOnHome()
        // Drains every activity home has started so far, so the next nextStartedActivity read
        // after routing is the one the route started.
        while (shadowOf(home).nextStartedActivity != null) continue
        Router2.routeFromJson(home, JSONObject("""{"destination": "bounty"}"""))
        val activity = launch<BountyActivity>(shadowOf(home).nextStartedActivity).get()
        // Returns the view of the first shownTexts entry whose text equals the given text, or null
        // while that text is not shown.
        fun shown(text: String) = shownTexts(activity.window.decorView).firstOrNull { it.first.text.toString() == text }?.first
        AccountTestBackend.idleUntil("the about screen") { activity.supportFragmentManager.fragments.any { it is BountyAboutFragment && it.view != null } }
        AccountTestBackend.bound<View>(activity.supportFragmentManager.fragments.first { it is BountyAboutFragment }, "playButton").performClick()
        // the grid takes taps only when it opens after the member's bounty counts (their buzzes left) have arrived
        AccountTestBackend.idleUntil("Sync contacts and the bounty counts") {
            shown("Sync contacts") != null && activity.supportFragmentManager.fragments.any { it is BountyHomeFragment && (it.getViewModel() as BountyViewModel).bountyDetail.value != null }
        }
        shown("Sync contacts")!!.performClick()

        // the first game opens the how-to-play guide over the grid; the member skips it
        AccountTestBackend.idleUntil("the guide") { shown("Skip") != null }
        shown("Skip")!!.performClick()
        AccountTestBackend.idleUntil("the guide to close") { shown("Skip") == null }
        assertDrawnApart(activity.window.decorView, "Points", "Rewards", "Gifts", "Kiran Bedi", "How to play", "buzzes left", "Shuffle contacts")
        // Queries the backend afresh on every call, so the wait below sees the count the server
        // holds after the tap.
        fun buzzesLeft() = JsonParser.parseString(AccountTestBackend.get(server, "quiz-ms/bounty/m-1/detail")).asJsonObject["data"].asJsonObject["buzzAttemptCount"].asInt
        val before = buzzesLeft()
        var cell: View = shown("Kiran Bedi")!!
        // Climbs from the name's text view to the view whose parent is the RecyclerView, which is
        // the cell itself, and clicks that.
        while (cell.parent !is androidx.recyclerview.widget.RecyclerView) cell = cell.parent as View
        cell.performClick()
        // Passes only when the server's count drops by exactly one; no change, or a drop of two,
        // keeps the wait going.
        AccountTestBackend.idleUntil("the buzz") { buzzesLeft() == before - 1 }
    }
}

/** The phone's address book: a friend who is no member, and Ravi, who is. */
class Phonebook : ContentProvider() {
    private val people = listOf("Kiran Bedi" to "+91 90000 11111", "Ravi Menon" to "+91 91234 56780")
    override fun onCreate() = true
    /**
     * Answers any query with a MatrixCursor over the caller's projection; MatrixCursor rejects
     * rows whose length differs from the column count, so callers must ask for two columns on
     * phone URIs and five on other URIs.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply {
            // A prefix match, so URIs under Phone.CONTENT_URI that have further path segments also
            // get phone rows.
            val phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())
            people.forEachIndexed { i, (name, number) -> addRow(if (phones) arrayOf<Any?>(i + 1L, number) else arrayOf<Any?>(i + 1L, 1, 1, name, null)) }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
