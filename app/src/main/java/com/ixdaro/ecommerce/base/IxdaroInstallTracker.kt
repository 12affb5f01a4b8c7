/*
 * Forwards each received broadcast intent to WebEngage analytics as an install event, without
 * inspecting it first.
 */
package com.ixdaro.ecommerce.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.webengage.sdk.android.WebEngage

class IxdaroInstallTracker : BroadcastReceiver() {
   override fun onReceive(context: Context, intent: Intent) {
      WebEngage.get().analytics().installed(intent)
   }
}
