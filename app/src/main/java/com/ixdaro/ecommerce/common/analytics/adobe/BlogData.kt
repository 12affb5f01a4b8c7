/*
 * Carries an optional blog name and category as a Parcelable, both null by default.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogData(val blogName: String? = null, val blogCategoryName: String? = null) : Parcelable
