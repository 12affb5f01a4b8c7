/*
 * Builds the intent that asks an installed app to share the user's profile through OAuth, with the
 * partner information and option flags as extras.
 */
package com.obromex.android.sdk.oAuth

import android.content.Context
import android.content.Intent
import com.obromex.android.sdk.oAuth.clients.PartnerInformationV2

object ShareProfileHelperV2 {
    /**
     * Null when no installed app answers the OAuth request.
     */
    @JvmStatic
    fun getShareProfileIntent(context: Context, partnerInformation: PartnerInformationV2, sdkOptionsEvaluator: SdkOptionsEvaluator): Intent? {
        val intent = Intent("com.obromex.android.sdk.oAuth.SHARE_PROFILE")
            .putExtra("PARTNERINFO_TRUESDK", partnerInformation)
            .putExtra("SDK_OPTIONS", sdkOptionsEvaluator.sdkOptions)
        // Checking resolveActivity first lets the caller handle a missing app instead of starting
        // an intent that nothing receives.
        return if (intent.resolveActivity(context.packageManager) == null) null else intent
    }
}
