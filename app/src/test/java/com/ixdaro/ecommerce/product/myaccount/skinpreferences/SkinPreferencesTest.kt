/*
 * Opens skin preferences from the account hub for a member and answers the backend's questions.
 * The drawer starts at position 5; the test waits for the menu row, taps it, and builds
 * SkinPreferencesActivity from the intent the drawer recorded. page() picks the fragment whose
 * position equals the pager's current item, because a ViewPager also keeps neighbouring pages
 * alive. choose() taps an answer and then the bottom button, which moves to the next question.
 * After two answers the test waits for the success layout and reads the saved answers back from
 * the server.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.MemberBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Skin preferences as a signed-in member opens them from the account hub: the backend's questions
 * show one page each, and the answers chosen are saved on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class SkinPreferencesTest {

    @get:Rule
    val backend = MemberBackend("9876543210")

    @Test
    fun theQuestionsShowAndTheChosenAnswersAreSaved() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val drawer = Robolectric.buildActivity(DrawerActivity::class.java, DrawerActivity.createVendorIntent(app, 5)).setup().get()
        fun hub() = drawer.supportFragmentManager.fragments.filterIsInstance<MyAccountsFragment>().firstOrNull()
        val title = app.getString(R.string.my_skin_preferences)
        fun row() = hub()?.view?.findViewById<RecyclerView>(R.id.rvMyAccount)?.let { menu ->
            (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleView)?.text?.toString() == title }
        }
        AccountTestBackend.idleUntil("the account menu's skin preferences") { row() != null }
        row()!!.performClick()
        // Robolectric records started activities without launching them, so the screen is built
        // from that intent.
        val screen = Robolectric.buildActivity(SkinPreferencesActivity::class.java, shadowOf(drawer).nextStartedActivity).setup().get()

        val pager = screen.findViewById<ViewPager>(R.id.skinPrefViewpager)
        fun page() = screen.supportFragmentManager.fragments.filterIsInstance<SkinPreferenceFragment>()
            .firstOrNull { it.position == pager.currentItem }?.view
        AccountTestBackend.idleUntil("the first question") {
            page()?.findViewById<TextView>(R.id.header)?.text == "What is your skin type?"
        }
        fun choose(label: String) {
            // Only attached rows are searched. first() throws if the label isn't laid out, failing
            // the test at this step.
            val list = page()!!.findViewById<RecyclerView>(R.id.selectionList)
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvLabel).text == label }.performClick()
            screen.findViewById<View>(R.id.layoutBottomButton).performClick()
        }
        choose("Oily")
        AccountTestBackend.idleUntil("the second question") {
            page()?.findViewById<TextView>(R.id.header)?.text == "What are your skin concerns?"
        }
        choose("Acne")

        // Requiring a height above zero means the success layout has been laid out, not only
        // marked visible.
        AccountTestBackend.idleUntil("the saved preferences") {
            screen.findViewById<View>(R.id.layoutPrefSetSuccess).let { it.visibility == View.VISIBLE && it.height > 0 }
        }
        val saved = AccountTestBackend.get(backend.server, "customer-profile-ms/questionnaireAnswer?identifier=m-1&tag=myprofile")
        // The response body is the failure message, so a mismatch shows what the server stored.
        assertTrue(saved, saved.contains("\"sp-type\":[\"Oily\"]") && saved.contains("\"sp-concerns\":[\"Acne\"]"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mainSkinPrefLayout).visibility)
    }
}
