/*
 * Builds analytics payloads for the "big boss" contest screens and buttons and hands each one to
 * AdobeAnalytics. Every method fills a fresh HashMap and derives a pipe-delimited page name that
 * starts with AdobeAnalytics.pageNamePrefix. Most methods then merge getCommonParams("big boss",
 * ""). Screen views go out through sendEvent(pageName, params), and button taps through
 * sendTrackEvent("myapp.ctaclick", params, clickCode). Nothing is stored between calls, so the
 * methods can be called in any order; the only shared inputs are pageNamePrefix, clickCode and
 * getCommonParams.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

/**
 * A stateless singleton: each call builds its own map, so no call sees or changes another call's
 * data.
 */
object ContestAnalytics {


    /**
     * Reports the add-to-bag tap on a contest reward as a click action, not a page view.
     * productTag becomes the first segment of the link page name, and from is recorded as the page
     * location.
     */
    fun trackRewardAddToBag(
        productTag: String,
        from: String
    ) {
        val params = HashMap<String, String>()
        // This page-style name is stored under the lowercase "myapp.ctaname" key, not
        // "myapp.pageName"; with a prefix P it reads "P|big boss|claim your reward".
        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|big boss|claim your reward"
        // For example, a productTag of "lipstick" gives "lipstick|Mini PDP".
        val linkPageName = "$productTag|Mini PDP"

        params["myapp.ctaname"] = pageNameFormat
        params["myapp.linkpagename"] = "big boss rewards"
        // HashMap keys are case-sensitive, so "myapp.ctaName" here and "myapp.ctaname" above are
        // two separate entries, and both are sent.
        params["myapp.ctaName"] = "big boss Add to Bag"
        params["myapp.newLinkPageName"] = linkPageName
        params["myapp.subSection"] = "big boss rewards"
        params["myapp.newAssetType"] = "big boss"
        // "&&events" is the context-data key that Adobe's mobile SDK maps onto the events
        // variable; scAdd is its standard cart-addition event.
        params["&&events"] = "scAdd"
        params["myapp.pageLocation"] = from
        // putAll runs after the explicit keys, so if the common map holds any of the same keys,
        // its values replace the ones set above.
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        // Sent as a tracked action under "myapp.ctaclick" with the shared click code, unlike the
        // page views below, which use sendEvent.
        AdobeAnalytics.sendTrackEvent(
            "myapp.ctaclick",
            params,
            AdobeAnalytics.clickCode
        )
    }

    /**
     * Reports the landing screen, and repeatUser picks which variant of the name is sent.
     */
    fun trackLanding(
        repeatUser: Boolean,
        from: String
    ) {

        val params = HashMap<String, String>()


        // repeatUser = true gives "P|big boss|landing repeat user"; false gives "P|big
        // boss|landing new user".
        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "${if (repeatUser) "landing repeat user" else "landing new user" }"

        params["myapp.pageName"] = pageNameFormat
        // The readable name follows the same flag, so the two names always describe the same
        // variant.
        params["myapp.newPageName"] = if (repeatUser) "big boss landing page repeat user" else "big boss landing page new user"
        params["myapp.subSection"] = "big boss landing"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        // The page name is both the event name and the "myapp.pageName" value in the map.
        AdobeAnalytics.sendEvent(pageNameFormat, params)

    }

    /**
     * Reports a contestant's profile view, with the slug as the last name segment: slug "asha"
     * gives "P|big boss|profile|asha". A slug that itself contains "|" adds further segments to
     * the name.
     */
    fun trackProfile(
        contestantSlug: String,
        from: String
    ) {

        val params = HashMap<String, String>()

        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "profile" + "|" + contestantSlug

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss profile"
        params["myapp.subSection"] = "big boss profile"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)

    }

    /**
     * Reports the voting screen as "P|big boss|contestant voting"; the same name is reused as the
     * CTA name by trackContestantSelect and trackContestantSubmit.
     */
    fun trackContestantVoting(
        from: String
    ) {

        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "contestant voting"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss contestant voting"
        params["myapp.subSection"] = "big boss voting"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)

    }

    /**
     * Reports the leaderboard view; trackLeaderboardShare extends this name with "|share".
     */
    fun trackLeaderboard(
        from: String
    ) {

        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "leaderboard"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss leaderboard"
        params["myapp.subSection"] = "big boss leaderboard"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * First of six login and registration page views that share one shape. They differ only in the
     * last name segment, the readable name and the event code. Unlike the contest screens, they
     * also set "myapp.assetType" and "myapp.platform".
     */
    fun trackLoginEnterDetails(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "enter details"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "login enter details"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        // A null location is sent as an empty string, because the map holds only non-null String
        // values.
        params["myapp.pageLocation"] = pageLocation ?: ""
        // The platform key receives the same prefix that opens the page name.
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event103"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Login failure page view; its shape matches trackLoginEnterDetails, with the event code
     * event43.
     */
    fun trackLoginFailure(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "failure"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "login failure"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = pageLocation ?: ""
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event43"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Login success page view with the event code event42.
     */
    fun trackLoginSuccess(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "success"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "login success"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = pageLocation ?: ""
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event42"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * OTP entry page view with the event code event104; its readable name keeps the upper-case
     * "OTP".
     */
    fun trackLoginEnterOtp(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "enter otp"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "login enter OTP"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = pageLocation ?: ""
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event104"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Registration failure page view with the event code event72; it stays under the "simplified
     * login" name segment.
     */
    fun trackRegistrationFailure(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "registration failure"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "registration failure"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = pageLocation ?: ""
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event72"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Registration success page view with the event code event71.
     */
    fun trackRegistrationSuccess(pageLocation: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "simplified login" + "|" + "registration success"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "registration success"
        params["myapp.subSection"] = "big boss login"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = pageLocation ?: ""
        params["myapp.platform"] = AdobeAnalytics.pageNamePrefix
        params["&&events"] = "event71"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Reports the rewards screen. The string template builds the same shape of name as the
     * concatenations elsewhere: "P|big boss|rewards".
     */
    fun trackRewards(from: String) {


        val params = HashMap<String, String>()

        val pageNameFormat = "${AdobeAnalytics.pageNamePrefix}|big boss|rewards"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss rewards"
        params["myapp.subSection"] = "big boss rewards"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Reports sharing a contestant profile; slug "asha" gives "P|big boss|profile|asha|share".
     * This method, trackLeaderboardShare and trackThankYouShare all send event52 under the
     * subsection "big boss share".
     */
    fun trackProfileShare(contestantSlug: String, from: String) {

        val params = HashMap<String, String>()

        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "profile" + "|" + contestantSlug +"|"+ "share"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss profile share"
        params["myapp.subSection"] = "big boss share"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        // Share views carry this event code, while plain screen views such as trackProfile send no
        // "&&events" entry.
        params["&&events"] = "event52"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)

    }

    /**
     * Leaderboard share: "P|big boss|leaderboard|share", with the same event code as the other
     * share methods.
     */
    fun trackLeaderboardShare(from: String) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "leaderboard" +"|"+ "share"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss leaderboard share"
        params["myapp.subSection"] = "big boss share"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params["&&events"] = "event52"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Thank-you share: "P|big boss|thank you|share". Its readable name has no "big boss" prefix,
     * unlike trackThankYou.
     */
    fun trackThankYouShare(from: String){
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "thank you" +"|"+ "share"
        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "thank you share"
        params["myapp.subSection"] = "big boss share"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params["&&events"] = "event52"
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Reports the thank-you screen as a plain page view, with no events entry.
     */
    fun trackThankYou(from: String) {
        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" +
                "thank you"
        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss thank you"
        params["myapp.subSection"] = "big boss thank you"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }


    /**
     * Reports the landing screen shown after voting has closed; it shares the "big boss landing"
     * subsection with trackLanding.
     */
    fun trackLandingVotingClosed(from: String) {


        val params = HashMap<String, String>()

        val pageNameFormat = AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "landing voting closed"

        params["myapp.pageName"] = pageNameFormat
        params["myapp.newPageName"] = "big boss landing page voting closed"
        params["myapp.subSection"] = "big boss landing"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params.putAll(AdobeAnalytics.getCommonParams("big boss", ""))

        AdobeAnalytics.sendEvent(pageNameFormat, params)
    }

    /**
     * Reports a claim-reward tap as a click action, and the reward text becomes the last segment
     * of the name. This method does not merge getCommonParams, so only the keys set here are sent.
     */
    fun trackClaimReward(reward: String?) {

        val params = HashMap<String, String>()


        // A null reward is interpolated as the text "null", giving "P|big boss|null".
        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "$reward"


        params["myapp.ctaname"] = pageNameFormat
        params["myapp.linkpagename"] = "big boss claim reward"
        params["myapp.ctaName"] = "Big Boss Claim Reward"
        params["myapp.newLinkPageName"] = "Big Boss rewards"
        params["myapp.subSection"] = "Big Boss rewards"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        // The reward also fills the page-location key, falling back to empty on null, so the
        // location can be empty even when the name ends in "null".
        params["myapp.pageLocation"] = reward?:""
        params["&&events"] = "event151"

        AdobeAnalytics.sendTrackEvent(
            "myapp.ctaclick",
            params,
            AdobeAnalytics.clickCode
        )
    }

    /**
     * Reports picking a contestant on the voting screen as a click, with event144. It reuses the
     * voting page name as its CTA name and, like the other three click methods after
     * trackRewardAddToBag, skips the common parameters.
     */
    fun trackContestantSelect(contestant: String?, from: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "contestant voting"


        params["myapp.ctaname"] = pageNameFormat
        params["myapp.linkpagename"] = "big boss contestant voting"
        // The contestant is appended after a pipe: "Big Boss Contestant select|asha", or "…|null"
        // when contestant is null.
        params["myapp.ctaName"] = "Big Boss Contestant select|$contestant"
        params["myapp.newLinkPageName"] = "big boss contestant voting"
        params["myapp.subSection"] = "big boss voting"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        // A null from becomes an empty location.
        params["myapp.pageLocation"] = from?:""
        params["&&events"] = "event144"

        AdobeAnalytics.sendTrackEvent(
            "myapp.ctaclick",
            params,
            AdobeAnalytics.clickCode
        )
    }

    /**
     * Submit counterpart of trackContestantSelect, with identical keys; only the word "submit" in
     * the CTA name and the event code event145 differ.
     */
    fun trackContestantSubmit(contestant: String?, from: String?) {
        val params = HashMap<String, String>()

        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "contestant voting"

        params["myapp.ctaname"] = pageNameFormat
        params["myapp.linkpagename"] = "big boss contestant voting"
        params["myapp.ctaName"] = "Big Boss Contestant submit|$contestant"
        params["myapp.newLinkPageName"] = "big boss contestant voting"
        params["myapp.subSection"] = "big boss voting"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from?:""
        params["&&events"] = "event145"

        AdobeAnalytics.sendTrackEvent(
            "myapp.ctaclick",
            params,
            AdobeAnalytics.clickCode
        )
    }

    /**
     * Reports the Vote Now tap on the landing screen as a click, with event143. Its CTA name is
     * "P|big boss|landing", and it takes a non-null from, so no fallback is needed.
     */
    fun trackLandingVoteNow(from: String) {

        val params = HashMap<String, String>()


        val pageNameFormat =
            AdobeAnalytics.pageNamePrefix + "|" + "big boss" + "|" + "landing"


        params["myapp.ctaname"] = pageNameFormat
        params["myapp.linkpagename"] = "big boss landing"
        params["myapp.ctaName"] = "Big Boss Vote Now"
        params["myapp.newLinkPageName"] = "big boss landing"
        params["myapp.subSection"] = "big boss landing"
        params["myapp.assetType"] = "big boss"
        params["myapp.newAssetType"] = "big boss"
        params["myapp.pageLocation"] = from
        params["&&events"] = "event143"

        AdobeAnalytics.sendTrackEvent(
            "myapp.ctaclick",
            params,
            AdobeAnalytics.clickCode
        )
    }
}
