/*
 * Passes router JSON to NavigationUtil.routeToDestination and checks the class and fields of the
 * destination it returns. parseRouterJson covers text that is not JSON.
 */
package com.g3.community_core.navigation

import android.app.Application
import com.g3.community_core.data.model.post.PostType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Routes the app hands the community (router JSON and links) and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationUtilTest {

    /**
     * Builds the JSONObject first, so these cases test routing only. Malformed input goes through
     * parseRouterJson instead.
     */
    private fun route(json: String) = NavigationUtil.routeToDestination(JSONObject(json))

    @Test
    fun postWithSlugOpensItsDetailAndWithoutSlugTheFilteredFeed() {
        val detail = route("""{"destination":"community","postType":"post","slug":"my-post"}""")
        assertEquals("my-post", (detail as PostDetailDestination).postSlug)

        // Without a slug, a question opens the feed filtered by topic. The empty hashTag comes
        // back as null, not as an empty name.
        val feed = route("""{"destination":"community","postType":"question","topicSlug":"skin","hashTag":""}""")
        feed as AllFeedDestination
        assertEquals(PostType.QUESTION, feed.postType)
        assertEquals("skin", feed.topicSlug)
        assertEquals(null, feed.hashTagName)
    }

    @Test
    fun topicPollAndMemberRoutes() {
        val topic = route("""{"destination":"community","postType":"topic","slug":"hair","name":"Hair","tab":"polls"}""")
        // Compared with equals, so all five fields must match, with the two unset ones null.
        assertEquals(FeedTabsDestination("Hair", "hair", null, null, "polls"), topic)

        val poll = route("""{"destination":"community","postType":"poll","slug":"p-1"}""")
        assertEquals(PollDetailsDestination("p-1"), poll)

        // With no postType, an identifier routes to that member's profile.
        val member = route("""{"destination":"community","identifier":"u1"}""")
        assertEquals("u1", (member as UserProfileDestination).identifier)
    }

    @Test
    fun otherDestinationsAndBadJsonGoNowhere() {
        // A destination other than community, or community with neither postType nor identifier,
        // gives NoDestination instead of throwing.
        assertTrue(route("""{"destination":"shop","postType":"post","slug":"x"}""") is NoDestination)
        assertTrue(route("""{"destination":"community"}""") is NoDestination)
        assertTrue(NavigationUtil.parseRouterJson("not json") is NoDestination)
    }
}
