/*
 * Reports Truecaller-based sign-up and login steps in checkout, each as a page-view event sent
 * through AdobeAnalytics.sendEvent. Methods build a fresh map per call, with page names under
 * order checkout|register for sign-up and under order checkout|login for login. Sign-up methods
 * use asset type "registration" with common params for "checkout signup", and login methods use
 * asset type "login". Success and failure methods carry an event code under "&&events", while the
 * load and profile-requested methods send none.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

object TruecallerAdobeAnalytics {
    /**
     * Keeps the register path and the registration asset type, but asks getCommonParams for
     * "checkout signup" rather than the asset type set in the map.
     */
    fun trackSignupFailure() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|register|truecallerfailure"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "signup failure"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "registration"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event72"
        map.putAll(AdobeAnalytics.getCommonParams("checkout signup", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Mirrors trackSignupFailure, changing only the page-name suffix, newPageName and event code.
     */
    fun trackSignupSuccess() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|register|truecallersuccess"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "signup success"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "registration"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event71"
        map.putAll(AdobeAnalytics.getCommonParams("checkout signup", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Passes an empty asset type to getCommonParams, whereas trackTruecallerOnLoad and
     * trackProfileRequested pass "login".
     */
    fun trackTruecallerLoginFailure() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|login|truecallerfailure"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "truecaller login failure"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event43"
        map.putAll(AdobeAnalytics.getCommonParams("", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Mirrors trackTruecallerLoginFailure, changing only the suffix, newPageName and event code,
     * and likewise passes an empty asset type.
     */
    fun trackTruecallerLoginSuccess() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|login|truecallersuccess"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "truecaller login success"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event42"
        map.putAll(AdobeAnalytics.getCommonParams("", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Builds pageName before the map; the order has no effect, since both are only read by the
     * send at the end.
     */
    fun trackTruecallerSignupPage() {
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|register|truecaller enter details"
        val map = HashMap<String, String>()
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "truecaller signup"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "registration"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event105"
        map.putAll(AdobeAnalytics.getCommonParams("checkout signup", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Load event only: no "&&events" key is set, so just the page-level keys and the common params
     * are sent.
     */
    fun trackTruecallerOnLoad() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|login|truecaller load"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "truecaller onload"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /** The member's Truecaller profile was asked for, to log in with it. */
    fun trackProfileRequested() {
        // Unlike the other methods here, it sets neither pageLocation nor "&&events", so the
        // payload carries only the page names, subSection, asset type and common params.
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|login|truecaller profile requested"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] = "truecaller profile requested"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }
}
