/*
 * Holds an optional id and tag as parcelable router data, passing vendorCode up to RouterData.
 */
package com.ixdaro.ecommerce.common.router

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RouterTag(
    val id: String? = null,
    val tag: String? = null,
    override val vendorCode: String? = null
):RouterData(vendorCode), Parcelable
