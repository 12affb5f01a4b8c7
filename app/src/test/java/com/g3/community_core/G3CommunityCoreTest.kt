/*
 * Runs the community core singleton against an in-process HttpServer. The server answers the
 * config, feed, follow, comment, reaction and poll endpoints from data held in memory, so writes
 * made through the core show up in later reads. The first test to run creates the server,
 * initialises the core with its base URL and waits for the config callback. Later tests see
 * isConfigFetched and reuse both, because the server lives in the companion object. Flows are read
 * with result(), which blocks until the first Success or Error, while the poll test drives a
 * FeedVM and idles the main looper until its state changes.
 */
package com.g3.community_core

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.g3.community_core.data.model.comment.PostCommentRequest
import com.g3.community_core.data.model.follow.FollowRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.viewmodel.FeedVM
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The community core, initialised as the app does, against the test's own HTTP server that keeps
 * the feed's posts and the follows it is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class G3CommunityCoreTest {

    /** The community API over data it keeps: two posts, a follower list per member. */
    private class CommunityServer {
        /**
         * Maps a member id to its followers. The POST branch adds or removes only the follower
         * "me", so each member's count is 0 or 1.
         */
        val followers = mutableMapOf<String, MutableSet<String>>()
        /**
         * Newest first: a posted comment goes in at index 0 with id c plus the new size, so the
         * first comment posted after this seed is c2.
         */
        val comments = mutableListOf(
            """{"id":"c1","commentText":"Nice post","identifier":"u1","entityId":"p1","entityType":"post","reactions":{"count":2,"statusId":2}}"""
        )
        /**
         * Switches /feed to a 500 with a message body. Tests that set it must reset it, because
         * the server is shared.
         */
        var feedFails = false
        /**
         * Seeded with 3 and 1, a total of 4. Each vote adds 1 to the chosen option.
         */
        val pollVotes = mutableMapOf("o1" to 3, "o2" to 1)
        /**
         * Port 0 picks a free port. One context on / sends every path to handle, which dispatches
         * on the path itself.
         */
        private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        val baseUrl = "http://localhost:${server.address.port}/"

        private fun handle(exchange: HttpExchange) {
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Branch order matters: the failing feed branch comes before the normal one, and each
            // POST branch comes before the plain branch for the same path.
            val (code, json) = when {
                path == "/vendor/config" -> 200 to """{"code":200,"data":{"retry":"Retry"}}"""
                path == "/feed" && feedFails -> 500 to """{"message":"Feed is down"}"""
                path == "/feed" -> 200 to """{"code":200,"data":{"count":2,"data":[
                    {"id":"p1","identifier":"u1","text":"Hello community","postType":"post"},
                    {"id":"p2","identifier":"u2","text":"Second post","postType":"post"}],
                    "relationalData":{"identifiers":{"u1":{"firstname":"Ana"}}}}}"""
                path == "/follows" && exchange.requestMethod == "POST" -> {
                    // The member and status are read by regex from the raw JSON. Status 1 adds
                    // "me" and any other single digit, such as 2, removes it.
                    val member = Regex("\"entityId\":\"([^\"]+)\"").find(body)!!.groupValues[1]
                    val status = Regex("\"statusId\":(\\d)").find(body)!!.groupValues[1].toInt()
                    val set = followers.getOrPut(member) { mutableSetOf() }
                    if (status == 1) set.add("me") else set.remove("me")
                    200 to """{"data":{"data":{"entityId":"$member","entityType":"user","statusId":$status}}}"""
                }
                path == "/comments" && exchange.requestMethod == "POST" -> {
                    val text = Regex("\"commentText\":\"([^\"]*)\"").find(body)!!.groupValues[1]
                    val comment = """{"id":"c${comments.size + 1}","commentText":"$text","identifier":"me","entityId":"p1","entityType":"post"}"""
                    comments.add(0, comment)
                    200 to """{"data":{"data":$comment}}"""
                }
                // Returns every stored comment whatever entity is asked for. Only u1 is given a
                // name in the relational data.
                path == "/comments" -> 200 to """{"data":{"count":${comments.size},"data":[${comments.joinToString(",")}],
                    "relationalData":{"identifiers":{"u1":{"firstname":"Ana"}}}}}"""
                // The signed-in member likes c1 only.
                path == "/reactions" -> 200 to (if (exchange.requestURI.query.orEmpty().contains("c1"))
                    """{"data":[{"reactionsType":{"like":1}}]}""" else """{"data":[]}""")
                path == "/polls/vote" -> {
                    val option = Regex("\"optionId\":\"([^\"]+)\"").find(body)!!.groupValues[1]
                    // A missing option starts at 0, so a vote for an unknown id adds that id with
                    // 1.
                    pollVotes[option] = (pollVotes[option] ?: 0) + 1
                    200 to """{"data":{"data":{"optionId":"$option"}}}"""
                }
                // totalVotes is the sum of the stored counts, and each option's label equals its
                // id. After a vote for o2 the total is 3 + 2 = 5.
                path == "/polls" -> 200 to """{"data":{"data":[{"id":"poll1","text":"Best lipstick?","totalVotes":${pollVotes.values.sum()},
                    "pollOptions":[${pollVotes.entries.joinToString(",") { """{"optionId":"${it.key}","option":"${it.key}","voteCount":${it.value}}""" }}]}]}}"""
                path == "/follows/count" -> {
                    val filter = exchange.requestURI.query.orEmpty()
                    // Takes the first followed member whose id appears anywhere in the query
                    // string. If none matches, the count is 0.
                    val member = followers.keys.firstOrNull { filter.contains(it) }
                    200 to """{"data":{"count":${followers[member]?.size ?: 0}}}"""
                }
                else -> 404 to """{"message":"no such endpoint"}"""
            }
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count of the encoded JSON.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * A getter, so every test reads the same process-wide instance.
     */
    private val core get() = G3CommunityCore.instance

    @Before
    fun startCore() {
        // A core configured by an earlier test keeps the server it was bound to, so neither one is
        // rebuilt.
        if (core.isConfigFetched) return
        server = CommunityServer()
        val started = CountDownLatch(1)
        // The callback counts the latch down once. If that does not happen within the budget,
        // await returns false and the assert fails with its message.
        core.initialize(
            ApplicationProvider.getApplicationContext(),
            com.g3.community_ui.appCommunityConfig(server.baseUrl),
        ) { started.countDown() }
        assertTrue("config fetched from the server", started.await(com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS, TimeUnit.MILLISECONDS))
    }

    /**
     * Skips loading and initial states by taking the first Success or Error. The 20 s timeout
     * throws if neither arrives.
     */
    private fun <T> Flow<NetworkResult<T>>.result(): NetworkResult<T> = runBlocking {
        withTimeout(20_000) { first { it is NetworkResult.Success || it is NetworkResult.Error } }
    }

    @Test
    fun feedListsPostsFromTheServerWithTheirAuthors() {
        server.feedFails = false
        val result = core.getFeedPage(0, 20, null, null, null, null).result()

        assertTrue(result is NetworkResult.Success)
        val posts = result.data!!.post!!
        assertEquals(listOf("Hello community", "Second post"), posts.map { it.text })
        // Authors come from the feed's relational data; a member it doesn't carry stays unset.
        assertEquals("Ana", posts[0].userResponse?.displayName)
        assertEquals(null, posts[1].userResponse)
    }

    @Test
    fun serverErrorGivesTheErrorStateWithTheServerMessage() {
        server.feedFails = true
        try {
            // finally resets the flag even when an assert fails, so later tests that share the
            // server still get the normal feed.
            val result = core.getFeedPage(0, 20, null, null, null, null).result()
            assertTrue(result is NetworkResult.Error)
            assertEquals("Feed is down", result.message)
        } finally {
            server.feedFails = false
        }
    }

    @Test
    fun followNeedsSignInThenChangesTheFollowerCount() {
        // Signs out first so the check does not depend on what an earlier test left behind.
        core.saveUser(null)
        // Signed out: nothing is sent and the count stays as it was.
        val signedOut = runBlocking {
            // Reads only the first value, expected to be InitialState when signed out; result()
            // would skip past that state while waiting.
            withTimeout(20_000) { core.followUser(FollowRequest("u7", "user", 1)).first() }
        }
        assertTrue(signedOut is NetworkResult.InitialState)
        // No entry means the server never got a follow request for u7.
        assertEquals(null, server.followers["u7"])

        core.saveUser(UserResponse(null, null, "me", false, "me", "token", null, "Me", null, null, null, null, null))
        assertTrue(core.followUser(FollowRequest("u7", "user", 1)).result() is NetworkResult.Success)
        // Following with status 1 gives a count of 1. Unfollowing with status 2 below gives 0,
        // both read back from the server's set.
        assertEquals(1, core.followRepository.fetchFollowersCount("u7").result().data?.count)

        assertTrue(core.followUser(FollowRequest("u7", "user", 2)).result() is NetworkResult.Success)
        assertEquals(0, core.followRepository.fetchFollowersCount("u7").result().data?.count)
        core.saveUser(null)
    }

    @Test
    fun postShowsItsCommentsAndANewCommentPosts() {
        core.saveUser(UserResponse(null, null, "me", false, "me", "token", null, "Me", null, null, null, null, null))
        // The seed comment c1 is by u1, the only member the server names, and /reactions reports a
        // like for c1.
        val shown = core.commentRepository.getComments("p1", "post").result().data!!
        assertEquals(listOf("Nice post"), shown.map { it.commentText })
        assertEquals("Ana", shown[0].userResponse?.displayName)
        // The member's own like of the comment is read from the server, not from the first
        // (loading) state of the reaction request.
        assertTrue(shown[0].reactions!!.isStatusActive())

        // The server echoes the text back. The next getComments lists it first because posted
        // comments go to the front.
        val posted = core.commentRepository.postComment(
            PostCommentRequest("Great tips", "p1", "post", false, null, emptyList())
        ).result()
        assertTrue(posted is NetworkResult.Success)
        assertEquals("Great tips", posted.data?.commentText)
        assertEquals(
            listOf("Great tips", "Nice post"),
            core.commentRepository.getComments("p1", "post").result().data!!.map { it.commentText }
        )
        core.saveUser(null)
    }

    /** Runs the main looper, where the view models collect, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + com.ixdaro.ecommerce.common.splash.WAIT_BUDGET_MS
        // Checks the budget after each idle, so a condition that never holds fails the test with
        // "timed out" instead of hanging.
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun pollIsVotedAndItsCountsChange() {
        core.saveUser(UserResponse(null, null, "me", false, "me", "token", null, "Me", null, null, null, null, null))
        // Made by the core component's own factory, the way the app obtains it.
        val feed = core.g3CommunityCoreComponent.viewModelFactory().create(FeedVM::class.java)
        // The server answers /polls with poll1 whatever slug is sent.
        feed.fetchPollDetails("best-lipstick")
        waitUntil { feed.pollPosts.value is NetworkResult.Success }
        val poll = feed.pollPosts.value.data!!.single()
        assertEquals(PostType.POLL, poll.postType)
        // The seeded 3 + 1.
        assertEquals(4, poll.totalVotes)

        feed.submitPoll("poll1", "o2")
        // Waits for the voted option rather than any Success, because the earlier Success is still
        // the current value.
        waitUntil { feed.pollPosts.value.data?.single()?.votedOptionId == "o2" }
        val voted = feed.pollPosts.value.data!!.single()
        assertEquals(5, voted.totalVotes)
        // o1 stays at 3 and o2 rises from 1 to 2. The server's own count confirms the vote
        // arrived.
        assertEquals(listOf(3, 2), voted.pollOptions!!.map { it.voteCount })
        assertEquals(2, server.pollVotes["o2"])
        core.saveUser(null)
    }

    private companion object {
        // One server for the whole run: the core is a process-wide singleton bound to one base URL.
        lateinit var server: CommunityServer
    }
}
