/*
 * Runs two of the app's broadcast receivers under Robolectric and checks what each passes on. The
 * install-referrer test finds its receiver through the package manager. That tests the manifest
 * registration as well as the receiver, and it expects WebEngage's analytics to end up holding the
 * very intent delivered. The SMS test drives SMSBroadcastReceiver directly with hand-built
 * SmsRetriever intents and records the listener's callbacks in the order they fire.
 */
package com.ixdaro.ecommerce.base

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.webengage.sdk.android.WebEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BroadcastReceiversTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun installBroadcastFromTheManifestReachesWebEngage() {
        val install = Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ad")
        // Resolving through the package manager makes the test fail when the manifest declares no
        // receiver, or more than one, for this action.
        val receivers = context.packageManager.queryBroadcastReceivers(install, 0)
        assertEquals(1, receivers.size)
        // The receiver is built reflectively from its declared class name, so it needs a public
        // no-argument constructor.
        val receiver = Class.forName(receivers[0].activityInfo.name).getDeclaredConstructor().newInstance()
        (receiver as BroadcastReceiver).onReceive(context, install)
        // assertSame rather than assertEquals: the receiver must hand on the same Intent object,
        // not a copy.
        assertSame(install, WebEngage.get().analytics().installIntent)
    }

    /**
     * Builds the intent the SMS retriever delivers: a Status under EXTRA_STATUS and the message
     * text, which may be null.
     */
    private fun smsIntent(statusCode: Int, message: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        })

    @Test
    fun smsCodeIsTheFirstFourDigitsAndATimeoutIsReported() {
        val heard = mutableListOf<String>()
        val receiver = SMSBroadcastReceiver().apply {
            listener = object : SMSBroadcastReceiver.Listener {
                override fun onCodeReceived(code: String) { heard += code }
                override fun onTimeout() { heard += "timeout" }
            }
        }
        receiver.onReceive(context, smsIntent(CommonStatusCodes.SUCCESS, "Your code is 123456"))
        receiver.onReceive(context, smsIntent(CommonStatusCodes.SUCCESS, "no code here"))
        receiver.onReceive(context, smsIntent(CommonStatusCodes.TIMEOUT, null))
        receiver.onReceive(context, smsIntent(CommonStatusCodes.ERROR, "4821"))
        // Only two of the four deliveries reach the listener: the first four digits of 123456
        // (1234) and the timeout. A success without digits is dropped, and so is an error status
        // even though it carries a code-like 4821.
        assertEquals(listOf("1234", "timeout"), heard)
    }
}
