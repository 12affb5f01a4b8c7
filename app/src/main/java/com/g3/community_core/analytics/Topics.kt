/*
 * Builds the Adobe state event for a loaded topic. The topic is prefixed with "community " inside
 * the joined name, so topicName "Fitness" gives the parts "community" and "community Fitness". The
 * other fields are fixed labels and a fixed event code.
 */
package com.g3.community_core.analytics

sealed class Topics private constructor() {

    sealed class Adobe private constructor() {

        sealed class OnLoad private constructor() {

            object TopicsLoaded {

                private fun buildName(topicName: String): String {
                    return Analytics.joinEventData(true, listOf("community", "community $topicName"))
                }

                fun createEvent(topicName: String): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildName(topicName),
                        "community $topicName",
                        "community",
                        "community",
                        "community",
                        "community feed",
                        "event128"
                    )
            }
        }
    }
}
