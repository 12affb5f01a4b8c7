package com.g3.community_ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.eventbus.LoginEventBus
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_core.navigation.CreatePollDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdaro.stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What a community member does, against the stand-in backend and its poll socket. The SDK asks
 * its host for a member through its LoginEvent; the host here answers as the app does: it signs
 * the member in with the backend's OTP and hands the SDK the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (see G3CommunityActivityTest): this class's backend keeps what its tests write.
@Config(application = Application::class, instrumentedPackages = ["com.g3.community_ui.util.branch"])
class G3CommunityMemberTest {

    companion object {
        private val backend = BackendServer()
        private const val MEMBER_MOBILE = "9123456780"
    }

    @Before
    fun startCommunity() {
        if (G3CommunityCore.instance.config == null) {
            backend.start(0)
            // the community's socket on the same host as its API, as the app's configuration has it
            val host = backend.baseUrl()
            G3CommunityUI.getInstance().initialize(
                ApplicationProvider.getApplicationContext(),
                appCommunityConfig(host),
                null
            )
            LoginEventBus.events.onEach { signIn() }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        }
        // Each test starts signed out: its first member action asks the host to sign in.
        G3CommunityCore.instance.logout()
    }

    @After
    fun closeScreens() = closeAll()

    /** The host's answer to LoginEvent: OTP sign-in with the backend, then the user to the SDK. */
    private fun signIn() {
        var user: UserResponse? = null
        thread {
            call("v6/otp/generate", JsonObject().apply { addProperty("mobile", MEMBER_MOBILE) })
            val login = call("v6/members/login", JsonObject().apply {
                addProperty("mobile", MEMBER_MOBILE)
                addProperty("otp", backend.lastOtp(MEMBER_MOBILE))
            })
            val member = login.getAsJsonObject("user")
            user = UserResponse(
                null, null, null, false, member.get("identifier").asString, login.get("token").asString, null,
                member.get("firstName").asString, member.get("lastName").asString, MEMBER_MOBILE, null, null, null
            )
        }.join()
        G3CommunityCore.instance.loginUser(user!!)
    }

    /** A POST of the body to the backend, or a GET without one. */
    private fun call(path: String, body: JsonObject? = null): JsonObject {
        val connection = URL(backend.baseUrl() + "/ecom/" + path).openConnection() as HttpURLConnection
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** Taps the view signed out (the SDK asks for a member), then again as the signed-in member. */
    private fun tapAsMember(view: () -> View) {
        view().performClick()
        waitUntil { G3CommunityCore.instance.isLoggedIn() }
        // A screen loads again for the signed-in member; the member taps once it has.
        waitUntil { FragmentManager.findFragment<Fragment>(view()).loadsLanded() }
        view().performClick()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun openPost(slug: String): View {
        val activity = open(PostDetailDestination(slug))
        waitUntil { activity.findViewById<TextView>(R.id.tv_post_text)?.text?.isNotEmpty() == true }
        return activity.window.decorView
    }

    @Test
    fun commentPostedToAPostShowsUnderIt() {
        val post = openPost("post-2")
        post.findViewById<EditText>(R.id.et_comment_text).setText("Mornings, under sunscreen.")

        tapAsMember { post.findViewById(R.id.iv_send) }

        val comments = post.findViewById<RecyclerView>(R.id.rv_comment)
        waitUntil { comments.rowTexts(R.id.tv_comment_text).contains("Mornings, under sunscreen.") }
    }

    /** Makes a poll of the question and two options on the create-poll screen; the feed then opens. */
    private fun createPollThenOpenTheFeed(question: String, answers: List<String>): Pair<G3CommunityActivity, RecyclerView> {
        val create = open(CreatePollDestination(false))
        waitUntil { (create.findViewById<RecyclerView>(R.id.rv_topics)?.adapter?.itemCount ?: 0) >= 1 }
        create.findViewById<EditText>(R.id.et_poll_question).setText(question)
        val options = create.findViewById<RecyclerView>(R.id.rv_poll_options)
        options.layOut()
        assertEquals(listOf("Option 1", "Option 2"), (0..1).map { options.getChildAt(it).findViewById<EditText>(R.id.et_poll_option).hint.toString() })
        answers.forEachIndexed { i, text ->
            options.getChildAt(i).findViewById<EditText>(R.id.et_poll_option).setText(text)
        }
        val topics = create.findViewById<RecyclerView>(R.id.rv_topics)
        topics.layOut()
        topics.getChildAt(0).performClick()
        create.findViewById<View>(R.id.tv_create_post).performClick()
        // The backend answers on the poll socket; a made poll closes the screen.
        waitUntil { create.isFinishing }

        val screen = open(AllFeedDestination())
        val feed = screen.findViewById<RecyclerView>(R.id.rv_feed)
        waitUntil { feed.rowTexts(R.id.tv_post_text).firstOrNull() == question }
        return screen to feed
    }

    @Test
    fun pollIsCreatedThenVoted() {
        val (screen, feed) = createPollThenOpenTheFeed("Matte or dewy?", listOf("Matte", "Dewy"))
        feed.getChildAt(0).performClick()
        // The poll opens on its own page, which lays out its options.
        fun options(): ViewGroup? = screen.findViewById<RecyclerView>(R.id.rv_poll_details)
            ?.also { it.layOut() }?.findViewById(R.id.layout_poll_options)
        waitUntil { options()?.childCount == 2 }
        fun option(i: Int) = options()!!.getChildAt(i)

        tapAsMember { option(0) }

        waitUntil { option(0).findViewById<TextView>(R.id.tv_option_progress).text.toString() == "100%" }
        assertEquals("0%", option(1).findViewById<TextView>(R.id.tv_option_progress).text.toString())
    }

    @Test
    fun likeAndFollowChangeTheirCounts() {
        val profile = open(UserProfileDestination("m-1")).window.decorView
        waitUntil { profile.findViewById<TextView>(R.id.tv_follower_count).text.toString() == "0" }
        val post = openPost("post-1")
        val likes = post.findViewById<TextView>(R.id.tv_like_count)
        waitUntil { likes.text.toString() == "3" }

        tapAsMember { post.findViewById(R.id.iv_like) }
        waitUntil { likes.text.toString() == "4" }
        post.findViewById<View>(R.id.iv_following).performClick()
        waitUntil {
            val filter = "{\"where\":{\"entityId\":\"m-1\",\"entityType\":\"user\"}}"
            call("follows/count?filter=" + URLEncoder.encode(filter, "UTF-8")).getAsJsonObject("data").get("count").asInt == 1
        }

        val followers = open(UserProfileDestination("m-1")).findViewById<TextView>(R.id.tv_follower_count)
        waitUntil { followers.text.toString() == "1" }
    }

    @Test
    fun profileListsItsMembersPosts() {
        val profile = open(UserProfileDestination("m-2"))
        waitUntil { profile.findViewById<TextView>(R.id.tv_name)?.text.toString() == "Ravi Menon" }

        // Its posts show in the feed tabs under the profile (posts, questions, polls).
        fun feeds(): List<RecyclerView> =
            profile.supportFragmentManager.all().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv_feed) }.distinct()
        waitUntil { feeds().any { (it.adapter?.itemCount ?: 0) >= 1 } }
        val posts = feeds().flatMap { it.rowTexts(R.id.tv_post_text) }
        assertEquals(listOf("Vitamin C serum: when do you use it?"), posts)
    }

    @Test
    fun serverErrorShowsTheErrorMessage() {
        val screen = open(PostDetailDestination("post-404"))

        // The backend's own message, as the SDK shows a failed request (with its Retry).
        waitUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "Post not found" }
    }

    @Test
    fun pollIsVotedFromTheFeed() {
        val (_, feed) = createPollThenOpenTheFeed("Kohl or liner?", listOf("Kohl", "Liner"))
        fun option(i: Int): View = feed.also { it.layOut() }.getChildAt(0).findViewById<ViewGroup>(R.id.layout_poll_options).getChildAt(i)

        tapAsMember { option(1) }

        // the row shows the member's vote: all of the poll's one vote on Liner
        waitUntil { option(1).findViewById<TextView>(R.id.tv_option_progress).text.toString() == "100%" }
        assertEquals("0%", option(0).findViewById<TextView>(R.id.tv_option_progress).text.toString())
    }
}
