/*
 * Receives Xiaomi push callbacks and passes their data to WebEngage and CleverTap. Pass-through
 * payloads go to WebEngage first, then may be rendered as a CleverTap notification. A successful
 * register command gives the registration id to WebEngage and, when push is enabled, to CleverTap
 * along with the app region. The other callbacks only log their message.
 */
package com.ixdaro.ecommerce.richpn

import android.content.Context
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.utility.isPushEnabled
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.PushUtils
import com.webengage.sdk.android.WebEngage
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import org.json.JSONException

class XiaomiPushReceiver : PushMessageReceiver(){

    /**
     * WebEngage always receives the message; the CleverTap notification is built only when
     * isPushEnabled() returns non-null.
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        Logger.d("XiaomiPushReceiver onReceivePassThroughMessage: " + message)
        // This runs before and outside the try, so the JSONException catch below does not cover
        // it, and WebEngage gets the payload even if the CleverTap parsing later fails.
        WebEngage.get().receive(PushUtils.prepareMap(message.content))
        try {
            isPushEnabled()?.let {
                ClevertapAnalytics.createNotificationFromJson(context, message.content)
            }
        } catch (exception: JSONException) {
            Logger.d("XiaomiPushReceiver onReceivePassThroughMessage: Error: " + exception.message)
        }
    }


    /**
     * Arrival, click and register-result callbacks are only logged; nothing here forwards them.
     */
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        Logger.d("XiaomiPushReceiver onNotificationMessageArrived: " + message)
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        Logger.d("XiaomiPushReceiver onNotificationMessageClicked: " + message)
    }

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        Logger.d("XiaomiPushReceiver onReceiveRegisterResult: " + message)
    }

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Logger.d("XiaomiPushReceiver onCommandResult: " + message)
        val command: String? = message.command
        // Acts only on a successful register command (result code 0); other commands and failed
        // registrations are just logged.
        if (MiPushClient.COMMAND_REGISTER == command && message.resultCode == 0L) {
            // The id is read back from MiPushClient, not taken from the command message.
            val regId = MiPushClient.getRegId(context)
            WebEngage.get().setXiaomiRegistrationID(regId)
            // WebEngage gets the registration id regardless; CleverTap is updated only when push
            // is enabled.
            isPushEnabled()?.let {
                // The app region is passed to setUserProperty as the second argument, after regId.
                val iid = MiPushClient.getAppRegion(context)
                ClevertapAnalytics.setUserProperty(regId, iid)
            }
            Logger.d("XiaomiPushReceiver WebEngage Xiaomi regId " + regId + " set.")
        }
    }
}
