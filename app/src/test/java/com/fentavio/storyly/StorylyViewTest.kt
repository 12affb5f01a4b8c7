/*
 * Drives a StorylyView inside a Robolectric activity against a local HttpServer that serves two
 * story groups. It checks the titles the bar shows and the listener events fired as the viewer is
 * tapped through. Each test starts a fresh server on a free port and points LoadManager.storiesUrl
 * at it. startBar then attaches the view, sets the listener and the init token, and waits until a
 * load or a failure is reported. Events are kept as "event group story" strings in one list.
 * tapAreas finds the page on show in the latest dialog so taps can go to its previous area (child
 * 0) and next area (child 1).
 */
package com.fentavio.storyly

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.data.managers.LoadManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/**
 * StorylyView in an activity, against a stories service started here on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorylyViewTest {

    /**
     * Group g1 holds s1 and s2, and group g2 holds s3. The tests step through these three stories
     * in this order, so changing them changes every expected event.
     */
    private val groupsJson = """[
        {"id":"g1","title":"Lipsticks","stories":[{"id":"s1","title":"Red"},{"id":"s2","title":"Nude"}]},
        {"id":"g2","title":"Eyes","stories":[{"id":"s3","title":"Liner"}]}
    ]"""

    private lateinit var server: HttpServer
    /**
     * The status the handler replies with. Any value other than 200 sends the text down with that
     * status, as serviceDownReportsLoadFailed does with 500.
     */
    private var status = 200
    private val events = mutableListOf<String>()
    /**
     * Set only for loads whose source is API. A report from another source leaves it null, so
     * startBar keeps waiting.
     */
    private var loaded: List<StoryGroup>? = null
    private var failure: String? = null

    private val listener = object : StorylyListener {
        override fun storylyLoaded(storylyView: StorylyView, storyGroupList: MutableList<StoryGroup>, dataSource: StorylyDataSource) {
            if (dataSource == StorylyDataSource.API) loaded = storyGroupList
        }
        override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
            failure = errorMessage
        }
        override fun storylyEvent(storylyView: StorylyView, event: StorylyEvent, storyGroup: StoryGroup?, story: Story?, storyComponent: StoryComponent?) {
            // A null group or story prints as null, which is how the group-opened events are
            // matched.
            events.add("$event ${storyGroup?.id} ${story?.id}")
        }
        override fun storylyStoryDismissed(storylyView: StorylyView) {
            events.add("dismissed")
        }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/story-groups") { exchange ->
            val body = (if (status == 200) groupsJson else "down").toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set here, before startBar runs, so each test's view loads from this test's server.
        LoadManager.storiesUrl = "http://127.0.0.1:${server.address.port}/story-groups"
    }

    @After
    fun stopServer() = server.stop(0)

    private fun startBar(): StorylyView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = StorylyView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(1080, 400))
        view.setStorylyListener(listener)
        view.setStorylyInit(StorylyInit("token-1"))
        // Returns after either callback or when the wait budget runs out. A load that never
        // arrives fails at the test's own asserts, not here.
        waitFor { loaded != null || failure != null }
        return view
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
        // Idles the main looper between checks so posted work, such as listener callbacks, can
        // run. The extra idle after the loop runs anything that the last callback posted.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun barTitles(view: StorylyView): List<String> {
        val list = view.getChildAt(0) as RecyclerView
        // Measures and lays out the list by hand at the 1080x400 size so it creates its item
        // views. Each item's first child is a LinearLayout whose second child is the title.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return (0 until list.childCount).map { (((list.getChildAt(it) as ViewGroup).getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString() }
    }

    /** The presenter page on show: its tap areas are the children of its third child. */
    private fun tapAreas(): LinearLayout {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Depth-first search for the first view that is shown and whose class is named
        // StorylyPresenter. isShown skips pages that are attached but hidden, so after a move the
        // search finds the page now on show.
        fun find(v: View): View? = if (v.javaClass.simpleName == "StorylyPresenter" && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return (find(root) as ViewGroup).getChildAt(2) as LinearLayout
    }

    @Test
    fun groupsFromTheServiceAppearInTheBar() {
        val view = startBar()
        assertEquals(listOf("g1", "g2"), loaded!!.map { it.id })
        assertEquals(listOf("Lipsticks", "Eyes"), barTitles(view))
    }

    @Test
    fun tapOpensViewerOnThatGroupAndMovesThroughItsStories() {
        val view = startBar()
        val list = view.getChildAt(0) as RecyclerView
        barTitles(view)
        // Clicks the first bar item, which opens g1. barTitles must run first so the item views
        // exist, and the idle lets the dialog show and its events arrive.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(events.contains("StoryGroupUserOpened g1 null"))
        assertTrue(events.contains("StoryGroupOpened g1 null"))
        assertTrue(events.contains("StoryViewed g1 s1"))

        // Child 1 moves forward to s2 and child 0 moves back to s1. last() checks that the back
        // move was the latest event.
        tapAreas().getChildAt(1).performClick()
        assertTrue(events.contains("StoryViewed g1 s2"))
        tapAreas().getChildAt(0).performClick()
        assertEquals("StoryViewed g1 s1", events.last())

        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dismissed", events.last())
    }

    @Test
    fun nextAndPreviousMoveBetweenGroupsAndNextPastTheLastGroupCloses() {
        val view = startBar()
        val list = view.getChildAt(0) as RecyclerView
        barTitles(view)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The first forward tap goes to s2. The second passes g1's last story, which completes g1
        // and, after the 500 ms idle, opens g2 at s3.
        tapAreas().getChildAt(1).performClick()
        tapAreas().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(events.contains("StoryGroupCompleted g1 s2"))
        assertEquals("StoryViewed g2 s3", events.last())

        // Moving back from g2's first story returns to g1's last story, s2, not to s1.
        tapAreas().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("StoryViewed g1 s2", events.last())

        tapAreas().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("StoryViewed g2 s3", events.last())
        // Moving forward on the last story of the last group completes g2, dismisses the viewer
        // and leaves the view reporting isDismissed.
        tapAreas().getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.contains("StoryGroupCompleted g2 s3"))
        assertEquals("dismissed", events.last())
        assertTrue(view.isDismissed())
    }

    @Test
    fun serviceDownReportsLoadFailed() {
        // Set before startBar so the very first request gets a 500. The failure message must
        // contain the code, and no API load is reported.
        status = 500
        startBar()
        assertTrue(failure!!.contains("500"))
        assertEquals(null, loaded)
    }
}
