/*
 * Bundles the details of one share action, such as category, platform, post, page and topic,
 * together with the analytics route, so they can travel through a Parcel as one object.
 */
package com.ixdaro.ecommerce.product.response

import android.os.Parcelable
import com.ixdaro.ecommerce.common.analytics.AnalyticsEventParams
import kotlinx.android.parcel.Parcelize

/**
 * Every String defaults to empty rather than null, the two community post types default to null,
 * and analyticRoute defaults to DO_NOT_SEND_TO_ANALYTICS, so callers set only the fields they
 * need.
 */
@Parcelize
data class ShareData(
    val category: String = "",
    val productString: String = "",
    val analyticRoute: ANALYTICS = ANALYTICS.DO_NOT_SEND_TO_ANALYTICS,
    val sharingProperty: String = "",
    val propertyName: String = "",
    val sharingPlatorm: String = "",
    val message: String = "",
    val byteTag: String = "",
    val byteCardDescription: String = "",
    val postType: String = "",
    val postId: String = "",
    val pageType: String = "",
    val cta: String = "",
    val typeOfActionCommunityXoPost: AnalyticsEventParams.TypeOfActionCommunityXoPost? = null,
    val typeOfCommunityXoPost: AnalyticsEventParams.TypeOfCommunityXoPost? = null,
    val postCategory: String = "",
    val topic: String = "",
    val from: String = ""
) : Parcelable
