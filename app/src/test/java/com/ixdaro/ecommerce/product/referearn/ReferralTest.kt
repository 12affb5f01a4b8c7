/*
 * Drives the refer-and-earn screens through DrawerActivity on the stub member backend: the
 * referral code and its share, the referral dashboard's counts, friends and coupons, the contact
 * picker, and the gamification tracker's contests, error and knowledge base. Each test signs in
 * first, reads the expected values straight from the stub server through AccountTestBackend, then
 * builds the activity from one of the drawer's intent factories. It polls with idleUntil until the
 * shown views match those values.
 */
package com.ixdaro.ecommerce.product.referearn

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Refer and earn as the drawer opens it (start position 21): the member's code is shown, and tapping it shares the link. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @get:Rule
    val backend = MemberBackend()
    /**
     * A getter, so each use reads the rule's server at that moment rather than when the test class
     * is built.
     */
    private val server get() = backend.server

    @Test
    fun theReferralCodeIsShownAndItsLinkShared() {
        val member = AccountTestBackend.signIn(server, "9876543210")
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 21)).setup().get()
        // Searches the activity's fragments and their direct children, and returns null until a
        // ReferEarnUpdateFragment with a view is found.
        fun screen() = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ReferEarnUpdateFragment>().firstOrNull()?.view
        // Waits until the code text is non-empty, so the comparison below sees the loaded code and
        // not a blank view.
        AccountTestBackend.idleUntil("the referral screen") { screen()?.findViewById<TextView>(R.id.tv_referral_code)?.text?.isNotEmpty() == true }
        assertEquals(member.referenceCode, screen()!!.findViewById<TextView>(R.id.tv_referral_code).text.toString())

        screen()!!.findViewById<android.view.View>(R.id.fl_your_referral_code).performClick()

        val started = shadowOf(activity).nextStartedActivity
        // A share sent through a chooser carries the real intent under EXTRA_INTENT; without a
        // chooser, the started intent is itself the share.
        val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(member.referenceCode))
    }

    @Test
    fun theDashboardShowsTheMembersReferrals() {
        val member = AccountTestBackend.signIn(server, "9876543210")
        // The expected counts and friend come from the stub's referrals endpoint for this member;
        // only the first registered friend is checked below.
        val referrals = com.google.gson.JsonParser.parseString(AccountTestBackend.get(server, "members-ms/members/${member.getId()}/referrals")).asJsonObject["data"].asJsonObject
        val registered = referrals["onlyRegisteredConsumers"].asJsonArray[0].asJsonObject
        val friend = registered["firstName"].asString
        // Turns the friend's ISO-8601 createdAt instant into day, short English month and
        // four-digit year, the text looked for on screen; SimpleDateFormat here uses the JVM's
        // default time zone.
        val on = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(java.util.Date.from(java.time.Instant.parse(registered["createdAt"].asString)))
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createReferralDashboardIntent(app)).setup().get()
        fun dashboard() = activity.findFragment<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment>()?.view
        // Waiting on the only-registered count ensures the referrals have arrived before the total
        // is asserted.
        AccountTestBackend.idleUntil("the referral dashboard") { dashboard()?.findViewById<TextView>(R.id.tvOnlyRegisterdCount)?.text?.toString() == referrals["onlyRegistered"].asString }
        assertEquals(referrals["totalRegistered"].asString, dashboard()!!.findViewById<TextView>(R.id.tvTotalRegisterdCount).text.toString())
        AccountTestBackend.idleUntil("the registered friend") { activity.window.decorView.descendants().any { it is TextView && friend in it.text } }
        // Unlike the friend's name, the date must also be on screen (isShown), not merely
        // somewhere in the view tree.
        AccountTestBackend.idleUntil("the friend's registration date") { activity.window.decorView.descendants().any { it is TextView && it.isShown && on in it.text } }
    }

    @Test
    fun theDashboardListsTheUnusedReferralCoupons() {
        val member = AccountTestBackend.signIn(server, "9876543210")
        // Neha, whom Asha referred, orders: her order earns Asha a coupon
        AccountTestBackend.post(server, "cart-manager-ms/add", """{"identifier":"m-3","products":[{"productId":"p-201","quantity":1}]}""")
        (java.net.URL(server.baseUrl() + "/order-ms/order").openConnection() as java.net.HttpURLConnection).run {
            // doOutput must be true before outputStream is requested; the body names the same
            // identifier as the cart call, with a COD payment.
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"identifier":"m-3","paymentData":[{"type":"COD"}]}""".toByteArray()) }
            // Reading responseCode completes the request, and a non-200 stops the test before the
            // coupons are fetched.
            assertEquals(200, responseCode)
        }
        // The coupon list sits two data levels deep in the response.
        val coupons = JsonParser.parseString(AccountTestBackend.get(server, "members-ms/members/${member.getId()}/unused-referral-coupons")).asJsonObject["data"].asJsonObject["data"].asJsonArray
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createReferralDashboardIntent(app)).setup().get()
        fun tabs() = activity.findFragment<com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment>()?.view?.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // Clicking tab 1 needs at least two tabs, so the wait lasts until there is more than one.
        AccountTestBackend.idleUntil("the dashboard's tabs") { (tabs()?.tabCount ?: 0) > 1 }
        tabs()!!.getTabAt(1)!!.view.performClick() // Free Makeup
        fun listed() = activity.findFragment<com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment>()?.view
            ?.descendants()?.filterIsInstance<TextView>()?.map { it.text.toString() }.orEmpty()
        // The size check stops all() from passing on an empty coupon list; each served couponCode
        // must appear in some TextView of the tab.
        AccountTestBackend.idleUntil("the friends' coupons") { coupons.size() > 0 && coupons.all { it.asJsonObject["couponCode"].asString in listed() } }
    }

    @Test
    fun inviteContactsOpensTheContactList() {
        AccountTestBackend.signIn(server, "9876543210")
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted up front, so the invite button goes straight to opening contacts instead of
        // reporting a refusal.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 21)).setup().get()
        fun screen() = activity.findFragment<ReferEarnUpdateFragment>()
        AccountTestBackend.idleUntil("the referral screen") { screen()?.view != null }
        AccountTestBackend.bound<android.view.View>(screen()!!, "btnInviteMultipleFriends").performClick()
        AccountTestBackend.idleUntil("the contacts screen to start") { shadowOf(activity).peekNextStartedActivity() != null }

        // Robolectric records started activities without launching them, so the recorded intent is
        // built into a ContactsActivity by hand; nextStartedActivity also removes it from the
        // queue, unlike the peek above.
        val contacts = Robolectric.buildActivity(com.ixdaro.ecommerce.common.contacts.ContactsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AccountTestBackend.idleUntil("the contact list") {
            contacts.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is com.ixdaro.ecommerce.common.contacts.ContactsFragment
        }
    }

    @Test
    fun theTrackerShowsTheAmbassadorsContests() {
        AccountTestBackend.signIn(server, "9876543210")
        // Contest titles in server order; the tracker's list must match them exactly, order
        // included.
        val contests = JsonParser.parseString(AccountTestBackend.get(server, "order-ms/contests")).asJsonObject["data"].asJsonArray.map { it.asJsonObject["title"].asString }
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createInviteIntent(app)).setup().get()
        // The contest list sits behind a view stub, so it is reached through the stub proxy's
        // binding, which stays null until the stub is inflated.
        fun listed() = activity.findFragment<com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment>()
            ?.let { AccountTestBackend.bound<androidx.databinding.ViewStubProxy>(it, "rewardsViewStub").binding }
            ?.let { (it as com.ixdaro.ecommerce.databinding.ViewGenericRecyclerviewBinding).recyclerView.adapter as? androidx.recyclerview.widget.ListAdapter<*, *> }
            ?.currentList?.map { (it as com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData).title }
        AccountTestBackend.idleUntil("the tracker's contests") { listed() == contests }
        val tracker = activity.findFragment<com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment>()!!
        // Each view's name doubles as the assertion message, so a failure says which one is shown.
        listOf("notEligibleLayout", "btnGoToHome").forEach { assertFalse(it, AccountTestBackend.bound<View>(tracker, it).isShown) } // an ambassador is eligible
    }

    @Test
    fun aFailedContestsLoadShowsTheErrorAndTheAppStays() {
        AccountTestBackend.signIn(server, "9876543210")
        // The server stops after sign-in, so only requests made once the tracker opens fail.
        server.stop() // the store can't be reached
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createInviteIntent(app)).setup().get()
        // The error shows only as a toast, so the latest toast's text is compared.
        AccountTestBackend.idleUntil("the tracker's error") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Network Error" }
        // The fragment still being resumed shows that the error did not close the screen.
        assertTrue(activity.findFragment<com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment>()!!.isResumed)
    }

    @Test
    fun theTrackersKnowledgeBaseListsItsQuestions() {
        AccountTestBackend.signIn(server, "9876543210")
        // The gamification category's id is needed to ask for its questions.
        val category = JsonParser.parseString(AccountTestBackend.get(server, "knowledgebase-ms/category/gamification")).asJsonObject["data"].asJsonObject["responseData"].asJsonObject["_id"].asString
        // The filter is a raw JSON string; ${'$'} puts a literal dollar sign into it, and
        // URLEncoder makes it fit the query string.
        val questions = JsonParser.parseString(AccountTestBackend.get(server, "knowledgebase-ms/questions/getQuestions/$category?filter=" + java.net.URLEncoder.encode("""{"where":{"statusId":{"${'$'}in":[1]}}}""", "UTF-8")))
            .asJsonObject["data"].asJsonObject["responseData"].asJsonArray.map { it.asJsonObject["question"].asString }
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createInviteIntent(app)).setup().get()
        fun listed() = activity.findFragment<com.ixdaro.ecommerce.knowledgebase.KnowledgeBaseFragment>()?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.adapter?.itemCount
        // Only the row count is compared with the number of questions, not their text.
        AccountTestBackend.idleUntil("the knowledge base's questions") { listed() == questions.size }
    }
}
