/*
 * Reports page views and outcomes of the simplified login and registration steps shown from the
 * shopping bag during checkout. Each method builds a fresh map under the order checkout|simplified
 * login page-name path. It tags the map with subSection "checkout step1", asset type "login" and
 * an event code under "&&events". It then merges the common params for "login" last and sends the
 * map with the page name.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import java.util.Locale

object SurveyAuthenticationAnalytics {

    /**
     * Page view for the OTP entry step, sent with its own event code.
     */
    fun trackEnterOtpPage() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|enter otp"
        map["myapp.pageName"] = pageName
        // newPageName is lowercased with the device's default locale, turning "login enter OTP"
        // into "login enter otp".
        map["myapp.newPageName"] = "login enter OTP".lowercase(Locale.getDefault())
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        // The "&&events" value differs per method and is the only key here that names an event
        // rather than a page or section.
        map["&&events"] = "event104"
        // Merged after the fixed keys, so any common param with the same key overrides the value
        // set above.
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Page view for the details entry step, built exactly like trackEnterOtpPage apart from its
     * names and event code.
     */
    fun trackEnterDetailsPage() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|enter details"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "login enter details"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event103"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Login failure and login success share every key except the page-name suffix, newPageName and
     * the event code.
     */
    fun trackLoginFailure() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|failure"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "login failure"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event43"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    fun trackLoginSuccess() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|success"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "login success"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event42"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Registration outcomes reuse the login asset type and the simplified login path; only the
     * names and event codes set them apart from the login methods.
     */
    fun trackRegistrationFailure() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|registration failure"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "registration failure"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event72"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }

    fun trackRegistrationSuccess() {
        val map = HashMap<String, String>()
        val pageName = "${AdobeAnalytics.pageNamePrefix}|order checkout|simplified login|registration success"
        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] = "registration success"
        map["myapp.subSection"] = "checkout step1"
        map["myapp.newAssetType"] = "login"
        map["myapp.pageLocation"] = "shopping bag"
        map["&&events"] = "event71"
        map.putAll(AdobeAnalytics.getCommonParams("login", ""))
        AdobeAnalytics.sendEvent(pageName, map)
    }
}
