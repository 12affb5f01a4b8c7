/*
 * Handles SMS Retriever broadcasts and hands their results to an optional Listener. On a SUCCESS
 * status, it reads the message text and reports the first four-digit code it finds. On TIMEOUT, it
 * calls onTimeout. Other actions and status codes are ignored, and results are dropped if no
 * listener is set.
 */
package com.ixdaro.ecommerce.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class SMSBroadcastReceiver : BroadcastReceiver() {
   var listener: Listener? = null

   override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
         val extras = intent.extras
         val status = extras!![SmsRetriever.EXTRA_STATUS] as Status?
         when (status!!.statusCode) {
            CommonStatusCodes.SUCCESS -> {
               // Get SMS message contents
               val smsMessage = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?

               val matcher = Pattern.compile("\\d{4}").matcher(smsMessage!!)
               // find takes the first run of four digits, so "code 4821 expires" gives "4821" and
               // "123456" gives "1234".
               if (matcher.find()) {
                  listener?.onCodeReceived(matcher.group(0))
               }

            }
            CommonStatusCodes.TIMEOUT ->                     // Waiting for SMS timed out
               listener?.onTimeout()
         }
      }
   }

   interface Listener {
      fun onCodeReceived(code: String)
      fun onTimeout()
   }
}
