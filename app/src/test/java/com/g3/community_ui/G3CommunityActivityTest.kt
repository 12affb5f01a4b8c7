package com.g3.community_ui

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_core.navigation.CreatePostDestination
import com.g3.community_ui.screen.postdetail.G3PostDetailFragment
import com.ixdaro.stubs.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The community's host screen, started as the app starts it, against the stand-in backend
 * (stubs BackendServer, which serves the community API on a free local port).
 */
@RunWith(RobolectricTestRunner::class)
// An extra instrumented package (one these tests don't reach) gives this class a sandbox of its
// own: the community core is a process-wide singleton, initialised here against this class's
// backend only.
@Config(application = Application::class, instrumentedPackages = ["com.g3.community_ui.util.share"])
class G3CommunityActivityTest {

    companion object {
        private val backend = BackendServer()
        private const val WRITTEN_POST = "Which primer suits oily skin?"
    }

    @Before
    fun startCommunity() {
        if (G3CommunityCore.instance.config != null) return
        backend.start(0)
        G3CommunityUI.getInstance().initialize(
            ApplicationProvider.getApplicationContext(),
            appCommunityConfig(backend.baseUrl()),
            null
        )
    }

    @After
    fun closeScreens() = closeAll()

    @Test
    fun feedListsThePostsOfTheCommunity() {
        val activity = open(AllFeedDestination())
        val feed = activity.findViewById<RecyclerView>(R.id.rv_feed)

        waitUntil { (feed.adapter?.itemCount ?: 0) >= 2 }

        // The first page, in the backend's order (scrolling may append further pages after it),
        // after the post another test of this class may have written.
        assertEquals(
            listOf("Looking for a nude that lasts all day.", "Vitamin C serum: when do you use it?"),
            feed.rowTexts(R.id.tv_post_text).filter { it != WRITTEN_POST }.take(2)
        )
    }

    @Test
    fun tappedPostOpensWithItsTextAndComments() {
        val activity = open(AllFeedDestination())
        val feed = activity.findViewById<RecyclerView>(R.id.rv_feed)
        waitUntil { (feed.adapter?.itemCount ?: 0) >= 2 }
        // The backend's first post, after the post another test of this class may have written.
        val row = feed.rowTexts(R.id.tv_post_text).indexOf("Looking for a nude that lasts all day.")

        feed.getChildAt(row).performClick()

        waitUntil { activity.supportFragmentManager.fragments.any { it is G3PostDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.first { it is G3PostDetailFragment }.requireView()
        val comments = detail.findViewById<RecyclerView>(R.id.rv_comment)
        waitUntil { (comments.adapter?.itemCount ?: 0) >= 1 }

        assertEquals(
            "Looking for a nude that lasts all day.",
            detail.findViewById<TextView>(R.id.tv_post_text).text.toString()
        )
        assertEquals(listOf("Try the Nude matte lipstick."), comments.rowTexts(R.id.tv_comment_text))
        assertEquals(View.VISIBLE, comments.visibility)
    }

    @Test
    fun writtenPostIsSentAndHeadsTheFeed() {
        val activity = open(CreatePostDestination(false))
        waitUntil { activity.findViewById<EditText>(R.id.et_post_text) != null }
        activity.findViewById<EditText>(R.id.et_post_text).setText(WRITTEN_POST)
        // A post needs a topic: the first one the backend offers is picked.
        val topics = activity.findViewById<RecyclerView>(R.id.rv_topic)
        waitUntil { (topics.adapter?.itemCount ?: 0) >= 1 }
        topics.layOut()
        topics.getChildAt(0).performClick()

        activity.findViewById<View>(R.id.tv_create_post).performClick()
        // A sent post closes the screen.
        waitUntil { activity.isFinishing }

        val feed = open(AllFeedDestination()).findViewById<RecyclerView>(R.id.rv_feed)
        waitUntil { (feed.adapter?.itemCount ?: 0) >= 1 }
        assertEquals(WRITTEN_POST, feed.rowTexts(R.id.tv_post_text).first())
    }
}
