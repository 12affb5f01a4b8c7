/*
 * Builds the Adobe state event for a community tab load from the tab name and a page location
 * supplied by the caller. For tabName "Feed", the joined name uses "Community" and "Feed", the
 * second field is "community Feed", and the tab name alone fills the fourth field.
 */
package com.g3.community_core.analytics

sealed class Tab private constructor() {

    sealed class Adobe private constructor() {

        sealed class OnLoad private constructor() {

            object TabLoaded {

                private fun buildName(tabName: String): String {
                    return Analytics.joinEventData(true, listOf("Community", tabName))
                }

                fun createEvent(tabName:String, pageLocation: String): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildName(tabName),
                        "community $tabName",
                        "community",
                        tabName,
                        "community",
                        pageLocation,
                        "event44"
                    )
            }
        }
    }
}
