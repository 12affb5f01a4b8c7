/*
 * Handles taps on WebEngage in-app notifications. The click callback looks up the tapped action id
 * in the notification's "actions" JSON array, and the matching action's link is reduced to its
 * last path segment. That segment is routed from the current activity, either as a URL or as a
 * JSON object, with any UTM data saved first. The dismiss, prepare and show callbacks pass data
 * through or do nothing.
 */
package com.ixdaro.ecommerce.common.analytics

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.containsUtmParam
import com.ixdaro.ecommerce.common.utility.hasUtmKeys
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.webengage.sdk.android.actions.render.InAppNotificationData
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks
import org.json.JSONObject

class IxdaRoInAppNotificationCallback: InAppNotificationCallbacks {
    companion object {
        private const val ACTIONS = "actions"
        private const val ACTION_ID = "actionEId"
        private const val ACTION_LINK = "actionLink"
    }

    override fun onInAppNotificationDismissed(context: Context?, data: InAppNotificationData?) {
        // Do Nothing
    }

    override fun onInAppNotificationPrepared(context: Context?, inAppNotificationData: InAppNotificationData): InAppNotificationData {
        return inAppNotificationData
    }

    override fun onInAppNotificationClicked(context: Context?, data: InAppNotificationData?, s: String?): Boolean {
        return try {
            // A null action id becomes an empty string, which matches only actions whose id is
            // empty or missing, since optString returns "" for absent keys. Any exception is
            // logged and reported as not handled.
            handleInAppNotificationClick(s ?: "", data)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            false
        }
    }

    override fun onInAppNotificationShown(context: Context?, data: InAppNotificationData?) {
        // Do Nothing
    }

    /**
     * Returns true on every path that does not throw, whether or not an action matched, so only
     * the caller's catch ever yields false.
     */
    private fun handleInAppNotificationClick(s: String, data: InAppNotificationData?): Boolean {
        val jsonData = data?.data
        val actions = jsonData?.optJSONArray(ACTIONS)
        if (actions != null) {
            for (i in 0 until actions.length()) {
                val action = actions.getJSONObject(i)
                if (s == action.optString(ACTION_ID)) {
                    // Only the last path segment of the link is passed on; for example, a link
                    // ending in /sale/summer yields "summer".
                    val uri = Uri.parse(action.optString(ACTION_LINK))
                    // If there is no current activity, the click is still reported as handled,
                    // with no routing.
                    App.instance?.currentActivity()?.let {
                        handleInAppActionClick(it, uri.lastPathSegment)
                        return true
                    }
                    return true
                }
            }
        }
        return true
    }
    private fun handleInAppActionClick(activity: Activity, s: String?) {
        // Activities that are not BaseActivityCustomer are ignored, and so are strings that are
        // neither a URL nor valid JSON.
        if (activity is BaseActivityCustomer) {
            if (s.isUrl()) {
                if (containsUtmParam(s)){
                    val uri = Uri.parse(s)
                    IxdaRoUtility.saveUtmFromUri(uri)
                }
                // resolveRouterDestination decides both whether to route and which URL is passed
                // to the router alongside the original string.
                val (shouldRoute, url) = s.resolveRouterDestination()
                if (shouldRoute) {
                    Router2.checkRouter(activity, s, url)
                }
            } else if (s.isValidJson()) {
                val jsonObject = JSONObject(s ?: "")
                if (jsonObject.hasUtmKeys()) {
                    IxdaRoUtility.saveUtmFromJson(jsonObject)
                }
                Router2.routeFromJson(activity, jsonObject)
            }
        }
    }
}
