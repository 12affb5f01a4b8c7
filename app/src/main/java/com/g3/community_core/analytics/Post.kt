/*
 * Builds the Adobe state event for a loaded community post. The page name joins "community", the
 * topic and "community post" through Analytics.joinEventData, and the other fields are fixed
 * strings plus a fixed event code. The sealed classes with private constructors serve only as
 * namespaces for the nested object.
 */
package com.g3.community_core.analytics

sealed class Post private constructor() {

    sealed class Adobe private constructor() {

        sealed class OnLoad private constructor() {

             object PostLoaded {

                private fun buildTopicName(topicName: String): String {
                    return Analytics.joinEventData(true, listOf("community", topicName, "community post"))
                }

                fun createEvent(topic: String): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildTopicName(topic),
                        "community post",
                        "community",
                        "community",
                        "community",
                        "community feed",
                        "event127"
                    )
            }
        }
    }
}
