/*
 * Builds Adobe state and action events for community profile screens and the interest-tag
 * onboarding sheet. Each object turns a few caller values or fixed labels into an
 * AdobeTrackStateEvent or AdobeTrackActionEvent. Page names are joined with
 * Analytics.joinEventData from a list of path parts, and the remaining fields are literal strings.
 * The sealed outer classes only group the objects and are never instantiated. Some builders take
 * the page location from the caller, while others hard-code it.
 */
package com.g3.community_core.analytics

sealed class Profile private constructor() {

    sealed class Adobe private constructor() {

        sealed class OnLoad private constructor() {

             /**
              * Takes no input, so every profile load produces the same event, with an event code
              * as the last field.
              */
             object ProfileLoaded {

                private fun buildName(): String {
                    return Analytics.joinEventData(true, listOf("community", "community profile"))
                }

                fun createEvent(): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildName(),
                        "community profile",
                        "community",
                        "community",
                        "community",
                        "community feed",
                        "event126"
                    )
            }

             object ProfileTabLoaded {

                private fun buildTabName(tabName: String): String {
                    return Analytics.joinEventData(true, listOf("Community Profile", tabName))
                }

                /**
                 * Passes six arguments and no event code, so AdobeTrackStateEvent must allow its
                 * last field to be left out. For tabName "Posts", the name joins "Community
                 * Profile" and "Posts", the second field is "Community Profile Posts" and the
                 * fourth is "Profile Posts".
                 */
                fun createEvent(tabName: String, pageLocation: String): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildTabName(tabName),
                        "Community Profile $tabName",
                        "Community Profile",
                        "Profile $tabName",
                        "community",
                        pageLocation
                    )
            }

            object EditProfileLoaded

             object InterestedTagsBottomSheetLoaded {

                private fun buildName(): String {
                    return Analytics.joinEventData(true, listOf("Community Profile", "Edit Interests"))
                }

                /**
                 * Like the tab event, this one sends no event code and takes its page location
                 * from the caller.
                 */
                fun createEvent(pageLocation: String): AdobeTrackStateEvent =
                    AdobeTrackStateEvent(
                        buildName(),
                        "Edit Interests",
                        "Community Profile",
                        "Edit Interests",
                        "community",
                        pageLocation
                    )
            }
        }

        sealed class OnClick private constructor() {

             /**
              * Builds two joined names: the full path ending in "submit interests", and the parent
              * onboarding path without it.
              */
             object InterestedTagsSubmitClicked {

                private fun buildSubmitName(): String {
                    return Analytics.joinEventData(
                        true,
                        listOf(
                            "community",
                            "community onboarding",
                            "submit interests"
                        )
                    )
                }

                private fun buildOnboardingName(): String {
                    return Analytics.joinEventData(
                        true,
                        listOf(
                            "community",
                            "community onboarding"
                        )
                    )
                }

                fun createEvent(): AdobeTrackActionEvent =
                    AdobeTrackActionEvent(
                        buildSubmitName(),
                        buildOnboardingName(),
                        "submit interests",
                        "community onboarding",
                        "community",
                        "community",
                        "community",
                        "community onboarding",
                        "event204"
                    )
            }

             /**
              * Mirrors the submit event and uses the same event code, so a skip and a submit
              * differ only in their names and the "skip interests" label.
              */
             object InterestedTagsSkipped {

                private fun buildSkipName(): String {
                    return Analytics.joinEventData(
                        true,
                        listOf(
                            "community",
                            "community onboarding",
                            "skip interests"
                        )
                    )
                }

                private fun buildOnboardingName(): String {
                    return Analytics.joinEventData(
                        true,
                        listOf(
                            "community",
                            "community onboarding"
                        )
                    )
                }

                fun createEvent(): AdobeTrackActionEvent =
                    AdobeTrackActionEvent(
                        buildSkipName(),
                        buildOnboardingName(),
                        "skip interests",
                        "community onboarding",
                        "community",
                        "community",
                        "community",
                        "community onboarding",
                        "event204"
                    )
            }
        }
    }
}
