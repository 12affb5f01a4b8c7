package com.obromex.android.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The profile the caller-id app shares, signed so the backend can verify it.
 */
@Parcelize
class TrueProfile(
    @JvmField var firstName: String? = null,
    @JvmField var lastName: String? = null,
    @JvmField var phoneNumber: String? = null,
    @JvmField var email: String? = null,
    @JvmField var payload: String? = null,
    @JvmField var signature: String? = null,
    @JvmField var signatureAlgorithm: String? = null
) : Parcelable
