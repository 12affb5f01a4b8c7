package com.ixdaro.ecommerce.common.utility

import android.net.Uri
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.request.UTMParameters
import org.json.JSONObject
import java.util.Date

/**
 * Keeps the UTM values a Branch link was opened with, so the install and the later sign-up are
 * attributed to that campaign. Params without UTM keys leave the stored values as they are.
 */
fun handleBranchParams(params: JSONObject) {
    if (!params.hasUtmKeys()) return
    App.sharedPreferencesManager?.setUtmParameters(
        UTMParameters(
            params.extractUtmSourceFromJson(),
            params.extractUtmMediumFromJson(),
            params.extractUtmCampaignFromJson(),
            params.extractUtmContentFromJson(),
            params.extractUtmTermFromJson(),
            Date()
        )
    )
}

/** A link to the web site (http or https) rather than an app-scheme link. */
val Uri?.isAppWebLink: Boolean
    get() = this?.scheme.equals("http", ignoreCase = true) || this?.scheme.equals("https", ignoreCase = true)
