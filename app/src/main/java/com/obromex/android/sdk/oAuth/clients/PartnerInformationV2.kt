package com.obromex.android.sdk.oAuth.clients

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Who asks and for what, sent to the caller-id app with the OAuth request.
 */
@Parcelize
class PartnerInformationV2(
    val sdkVersion: String,
    val clientId: String,
    val packageName: String,
    val appKeyHash: String,
    val locale: Locale?,
    val sdkVariant: String,
    val sdkVariantVersion: String,
    val codeChallenge: String?,
    val scopes: Array<String>?,
    val state: String?
) : Parcelable
