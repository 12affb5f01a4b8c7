/*
 * Turns deep-link URLs and router JSON into NavigationDestination objects. parseUrlToJson reduces
 * a URL to a route JSONObject, built either from its path and query or from remote config.
 * routeToDestination then reads that route's keys and chooses a destination by postType and by
 * whether a slug or identifier is present. Routes whose destination is not "community" become
 * NoDestination.
 */
package com.g3.community_core.navigation

import android.net.Uri
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.R
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_core.util.extensions.isValidJsonObject
import com.g3.community_core.util.remoteconfig.RemoteConfig
import org.json.JSONObject

object NavigationUtil {

    /**
     * If the remote-config route string parses as a JSON object, it is used whole. Otherwise a
     * route is built with a fixed destination and a slug from a second setting.
     */
    private fun getDefaultRouteJson(): JSONObject {
        val remoteConfig = RemoteConfig
        val remoteRoute = remoteConfig.resolveString(
            remoteConfig.config.defaultCommunityRoute, R.string.default_community_route
        )

        return if (remoteRoute.isValidJsonObject()) {
            JSONObject(remoteRoute)
        } else {
            val slug = remoteConfig.resolveString(
                remoteConfig.config.defaultCommunityRouteSlug, R.string.default_community_route_slug
            )
            JSONObject().apply {
                put("destination", "myglammxo-wall")
                put("slug", slug)
            }
        }
    }

    /**
     * Path segments, not the URI scheme, drive parsing: for .../community/posts/abc?name=X the
     * segments are [community, posts, abc], giving postType "post", slug "abc" and name "X".
     * Opaque URIs have no segments and so take the default route.
     */
    fun parseUrlToJson(url: String): JSONObject {
        val uri = Uri.parse(url)
        val pathSegments: List<String> =
            if (uri.isHierarchical) uri.pathSegments else emptyList()
        G3CommunityCore.instance.logger.debug("=> Path Segments : $pathSegments")

        // getOrNull keeps short paths from throwing. A missing segment stays null, and putOpt
        // leaves that key out of the route.
        val scheme = pathSegments.getOrNull(0)
        val identifier = pathSegments.getOrNull(1)
        val value = pathSegments.getOrNull(2)
        val name = uri.getQueryParameter("name")

        // Non-community links fall back to the default route from remote config.
        return if (scheme.equals("community", ignoreCase = true)) {
            JSONObject().apply {
                put("destination", scheme)
                // An unknown type word yields null, so no postType key is written and
                // routeToDestination takes its user-profile branch.
                putOpt("postType", NavigationPostType.fromValue(identifier)?.value)
                putOpt("slug", value)
                putOpt("name", name)
                put("shouldAddBottomPadding", false)
                put("from_url", true)
            }
        } else getDefaultRouteJson()
    }

    /**
     * The JSONObject constructor is reached only for strings that pass isValidJsonObject; anything
     * else gives NoDestination.
     */
    fun parseRouterJson(routerJSON: String): NavigationDestination {
        return if (routerJSON.isValidJsonObject())
            routeToDestination(JSONObject(routerJSON))
        else
            NoDestination()
    }

    fun routeToDestination(route: JSONObject): NavigationDestination {

        // optString and optBoolean return "" and false for missing keys, so blank checks below
        // stand in for presence checks.
        val scheme = route.optString("destination")
        if (scheme != "community") {
            return NoDestination()
        }

        val slug = route.optString("slug")
        val screenName = route.optString("name")
        val identifier = route.optString("identifier")
        val shouldAddBottomPadding = route.optBoolean("shouldAddBottomPadding")
        val index = route.optString("tab")
        val topicSlug = route.optString("topicSlug")
        val hashtag = route.optString("hashTag")
        val postType = NavigationPostType.fromValue(route.optString("postType"))

        // Example: {"destination":"community","postType":"questions","slug":""} maps to QUESTION,
        // and the blank slug gives an AllFeedDestination filtered to PostType.QUESTION. With slug
        // "abc", it gives a QuestionDetailDestination instead.
        return when (postType) {
            // For topics, the route's slug becomes topicSlug and its "name" becomes the topic
            // name. The "topicSlug" key is read only by the feed branches.
            NavigationPostType.TOPIC -> FeedTabsDestination(
                topicName = screenName,
                topicSlug = slug,
                tab = index,
                shouldAddBottomPadding = shouldAddBottomPadding
            )

            NavigationPostType.HASHTAG -> FeedTabsDestination(
                hashTagName = slug,
                tab = index,
                shouldAddBottomPadding = shouldAddBottomPadding
            )

            // With no slug, the route opens a feed filtered by topicSlug, hashTag and identifier,
            // each passed through ifBlankOrDefault with a null default. With a slug, it opens that
            // one post.
            NavigationPostType.POST -> {
                if (slug.isNullOrBlank())
                    AllFeedDestination(
                        topicSlug = topicSlug.ifBlankOrDefault { null },
                        hashTagName = hashtag.ifBlankOrDefault { null },
                        userIdentifier = identifier.ifBlankOrDefault { null },
                        postType = PostType.POST,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
                else
                    PostDetailDestination(postSlug = slug, shouldAddBottomPadding = shouldAddBottomPadding)
            }

            NavigationPostType.QUESTION -> {
                if (slug.isNullOrBlank())
                    AllFeedDestination(
                        topicSlug = topicSlug.ifBlankOrDefault { null },
                        hashTagName = hashtag.ifBlankOrDefault { null },
                        userIdentifier = identifier.ifBlankOrDefault { null },
                        postType = PostType.QUESTION,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
                else
                    QuestionDetailDestination(
                        postSlug = slug,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
            }

            // Polls use their own list destination without a PostType. A slug becomes pollId and
            // is passed without the padding flag.
            NavigationPostType.POLL -> {
                if (slug.isNullOrBlank())
                    PollDestination(
                        topicSlug = topicSlug.ifBlankOrDefault { null },
                        hashTagName = hashtag.ifBlankOrDefault { null },
                        userIdentifier = identifier.ifBlankOrDefault { null },
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
                else
                    PollDetailsDestination(pollId = slug)
            }

            NavigationPostType.LIVE_VIDEO -> {
                if (slug.isNullOrBlank())
                    AllFeedDestination(
                        topicSlug = topicSlug.ifBlankOrDefault { null },
                        hashTagName = hashtag.ifBlankOrDefault { null },
                        userIdentifier = identifier.ifBlankOrDefault { null },
                        postType = PostType.LIVE_VIDEO,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
                else
                    PostDetailDestination(
                        postSlug = slug,
                        shouldAddBottomPadding = shouldAddBottomPadding
                    )
            }

            // With no recognised postType, a non-blank "identifier" opens that user's profile;
            // otherwise the route resolves to NoDestination.
            null -> {
                if (identifier.isNullOrBlank())
                    NoDestination()
                else
                    UserProfileDestination(identifier, shouldAddBottomPadding)
            }
        }
    }
}
